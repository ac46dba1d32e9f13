/*
 * Sends counts, events and timed flows to the analytics SDK, and keeps the id the SDK returns on
 * start for getId. start and stop share a map from flow name to start time, guarded by the
 * instance lock, and stop sends the difference.
 */
package app.plugin;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.analytics.AnalyticsSdk;

/**
 * Counts, timed flows and events, sent to the analytics SDK. A flow's stop sends the time since
 * its start.
 */
public class DefaultStatsTracker implements StatsTracker {

    private final String id;
    private final Map<String, Integer> started = new HashMap<String, Integer>();

    public DefaultStatsTracker(String appKey) {
        this.id = AnalyticsSdk.start(appKey);
    }

    @Override
    public void count(String flow, int ts) {
        AnalyticsSdk.send("count", flow, Collections.singletonMap("ts", ts));
    }

    @Override
    public void countWithProps(String membership, int event, Map<String, Object> ts) {
        // Copies the given properties, so adding the event leaves the caller's map unchanged.
        Map<String, Object> values = new LinkedHashMap<String, Object>(ts);
        values.put("event", event);
        AnalyticsSdk.send("count", membership, values);
    }

    @Override
    public synchronized void start(String flow, int ts) {
        started.put(flow, ts);
    }

    @Override
    public synchronized void stop(String flow, int ts) {
        // remove pairs each start with one stop, and a stop without a start sends nothing; a start
        // at 100 and a stop at 160 send duration 60.
        Integer start = started.remove(flow);
        if (start != null) {
            AnalyticsSdk.send("flow", flow, Collections.singletonMap("duration", ts - start));
        }
    }

    @Override
    public <T> void track(T key, int cnt, Runnable callback) {
        AnalyticsSdk.send("track", String.valueOf(key), Collections.singletonMap("count", cnt));
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * @param properties names and values in turn
     */
    @Override
    public void event(String name, String... properties) {
        Map<String, Object> values = new LinkedHashMap<String, Object>();
        // The i + 1 < length test skips a trailing name that has no value.
        for (int i = 0; i + 1 < properties.length; i += 2) {
            values.put(properties[i], properties[i + 1]);
        }
        AnalyticsSdk.send("event", name, values);
    }

    @Override
    public String getId() {
        return id;
    }
}
