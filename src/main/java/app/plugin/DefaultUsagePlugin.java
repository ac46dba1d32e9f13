/*
 * Keeps usage minutes per href for each day in memory and saves each day's map in
 * PluginRegistry.storage under an eight-digit yyyyMMdd key. The constructor records the current
 * day and loads today's map on a background thread. Until that thread assigns the map, add does
 * nothing and getUsage for today returns null. add switches to a fresh map when the date has
 * changed, saving a copy of the old day first; save writes a copy of the current map, also on a
 * new thread.
 */
package app.plugin;

import app.model.usage.UsageEntry;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DefaultUsagePlugin implements UsageStore {

    public static final String TAG = "DefaultUsagePlugin";

    /**
     * Written by the loader thread and read by callers; volatile makes the assignment visible to
     * them.
     */
    private volatile Map<String, UsageEntry> usageMap;
    /**
     * The day that usageMap belongs to; add compares it with today() to notice a change of date.
     */
    private String currentDay;

    public DefaultUsagePlugin() {

        currentDay = today();
        loadUsage();
    }

    private static String today() {

        // A new SimpleDateFormat on each call, because instances are not thread-safe and today()
        // also runs on background threads.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        return df.format(System.currentTimeMillis());
    }

    private void loadUsage() {

        new Thread(new Runnable() {
			
			@Override
			public void run() {

                // Load today's usage
                if (PluginRegistry.storage.contains(today())) {
                    // Stored maps come back as a raw HashMap, so their values are not guaranteed
                    // to be UsageEntry objects.
                    usageMap = PluginRegistry.storage.get(today(), HashMap.class);
                }
                // New usage of today
                if (usageMap == null) {
                    usageMap = new HashMap<String, UsageEntry>();
                }
			}
		}).start();
    }

    private static String formatDay(Date date) {

        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        return df.format(date);
    }

    @Override
    public Map<String, UsageEntry> getUsage(Date day) {

        String d = formatDay(day);
        // Only today's map is kept in memory; any other day is read from storage on every call,
        // and a missing or null entry gives an empty map.
        if (d.equals(today())) {
            return usageMap;

        } else {
            Map<String, UsageEntry> map = new HashMap<String, UsageEntry>();
            if (PluginRegistry.storage.contains(d)) {
                map = PluginRegistry.storage.get(d, HashMap.class);
            }

            if (map == null) {
                return new HashMap<String, UsageEntry>();
            }
            return map;
        }
    }

    @Override
    public void add(String href, float minutes) {

        if (usageMap != null) {
            // After midnight, currentDay still holds the previous day's key, so that day's map is
            // saved and a new map is started before this add is counted.
            if (currentDay != null && !currentDay.equals(today())) {
                // Save old usage data
                saveAsync(currentDay, new HashMap<String, UsageEntry>(usageMap));
                currentDay = today();
                usageMap = new HashMap<String, UsageEntry>();
            }

            if (!usageMap.containsKey(href)) {
                usageMap.put(href, new UsageEntry());

            } else if (((Map) usageMap).get(href) instanceof Float) { // fix old data
                Map rawUsage = usageMap;
                rawUsage.put(href, new UsageEntry(((Float) rawUsage.get(href)).floatValue()));
            }

            // Minutes add up: calling add("a", 1.5f) twice on the same day leaves 3.0 for "a".
            usageMap.get(href).minutes += minutes;
            usageMap.put(href, usageMap.get(href));
        }
    }

    @Override
    public void save() {

        // Writes a copy of the in-memory map under the day it belongs to.
        Map<String, UsageEntry> current = usageMap;
        // If the map has not loaded yet, null is passed and nothing is written.
        saveAsync(currentDay, current == null ? null : new HashMap<String, UsageEntry>(current));
    }

    /**
     * Each save starts its own thread, so two saves for the same day may finish in either order.
     */
    private void saveAsync(final String day, final Map<String, UsageEntry> usage) {

        new Thread(new Runnable() {

            @Override
            public void run() {

                if (usage != null) {
                    PluginRegistry.storage.put(day, usage);
                }
            }
        }).start();
    }
}
