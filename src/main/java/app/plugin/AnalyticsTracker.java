/*
 * Declares the analytics hooks: single events, timed measurements with a category, variable and
 * value, events with string properties, and caught errors.
 */
package app.plugin;

import java.util.Map;

/**
 * 统计插件
 *
 *
 */
public interface AnalyticsTracker {

    /**
     * 记录此次事件
     *
     * @param event 事件ID
     */
    void trackEvent(String event);
    void trackTiming(String category, String variable, String value, long duration);
    void trackProperties(String event, Map<String, String> properties);
    void trackError(Throwable error);
}
