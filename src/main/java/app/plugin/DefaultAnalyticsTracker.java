/*
 * Forwards each tracking call to the analytics SDK as a kind, a name and a map of values. The SDK
 * is started once per tracker, in the constructor.
 */
package app.plugin;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.analytics.AnalyticsSdk;

/**
 * 统计插件: sends events, timings and errors to the analytics SDK started with the app's key.
 */
public class DefaultAnalyticsTracker implements AnalyticsTracker {

    public DefaultAnalyticsTracker(String appKey) {
        AnalyticsSdk.start(appKey);
    }

    @Override
    public void trackEvent(String event) {
        AnalyticsSdk.send("event", event, Collections.<String, Object>emptyMap());
    }

    @Override
    public void trackTiming(String category, String variable, String value, long duration) {
        // A LinkedHashMap keeps the values in the order they are put.
        Map<String, Object> values = new LinkedHashMap<String, Object>();
        values.put("variable", variable);
        values.put("value", value);
        values.put("duration", duration);
        AnalyticsSdk.send("timing", category, values);
    }

    @Override
    public void trackProperties(String event, Map<String, String> properties) {
        AnalyticsSdk.send("event", event, properties);
    }

    @Override
    public void trackError(Throwable error) {
        // String.valueOf turns a null message into the text "null", so the map always holds a
        // string.
        AnalyticsSdk.send("error", error.getClass().getName(),
                Collections.singletonMap("message", String.valueOf(error.getMessage())));
    }
}
