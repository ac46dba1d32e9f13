/*
 * Per-day usage minutes keyed by href: read the map for a day, add minutes, and save.
 */
package app.plugin;

import app.model.usage.UsageEntry;

import java.util.Date;
import java.util.Map;

public interface UsageStore {

    Map<String, UsageEntry> getUsage(Date day);

    void add(String href, float minutes);

    void save();
}
