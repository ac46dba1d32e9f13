/*
 * Contract for counting and timing named flows, tracking keyed counts with a completion callback,
 * sending named events with string properties, and giving an id.
 */
package app.plugin;

import java.util.Map;

public interface StatsTracker {

	public void count(String flow, int ts);

	public void countWithProps(String membership, int event, Map<String, Object> ts);

	public void start(String flow, int ts);

	public void stop(String flow, int ts);

	public <T> void track(T key, int cnt, Runnable callback);

	public void event(String name, String... properties);

	public String getId();
}
