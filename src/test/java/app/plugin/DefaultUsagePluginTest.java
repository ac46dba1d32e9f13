/*
 * Exercises the usage plugin through Plugins. It seeds today's storage in the older bare-minutes
 * shape, registers the plugins, adds minutes and saves. It then registers again to simulate a
 * restart, and sets the plugin's private currentDay back one day by reflection so that the next
 * add archives. Storage writes are asynchronous, so the helpers poll for up to 5 s.
 */
package app.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.model.usage.UsageEntry;
import common.util.app.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Minutes per lesson per day, kept in storage across a restart and archived at a day change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DefaultUsagePluginTest {

    /**
     * Waits until today's usage is non-null, i.e. the plugin has loaded. It returns the store even
     * if loading never finishes, so the asserts fail instead of the wait.
     */
    private static UsageStore started() throws InterruptedException {
        UsageStore usage = Plugins.get(UsageStore.class);
        for (int i = 0; i < 500 && usage.getUsage(new Date()) == null; i++) {
            Thread.sleep(10);
        }
        return usage;
    }

    /**
     * Polls the day's key in PluginRegistry.storage until the map has exactly size entries. It
     * returns the last read, which may be null or the wrong size after 5 s.
     */
    private static Map<?, ?> awaitStored(String day, int size) throws InterruptedException {
        Map<?, ?> map = null;
        for (int i = 0; i < 500 && (map == null || map.size() != size); i++) {
            Thread.sleep(10);
            map = PluginRegistry.storage.get(day, HashMap.class);
        }
        return map;
    }

    private static float minutes(Map<String, UsageEntry> usage, String href) {
        return usage.get(href).minutes;
    }

    @Test
    public void minutesAreKeptPerLessonAcrossARestartAndArchivedAtADayChange() throws Exception {
        Date today = new Date();
        // Storage keys are days as yyyyMMdd.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(today);
        // Exactly 24 hours earlier, giving yesterday's key.
        Date yesterday = new Date(today.getTime() - 24L * 3600 * 1000);
        String dayBefore = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(yesterday);
        // Data of an older version kept bare minutes.
        AppContext.set(RuntimeEnvironment.getApplication());
        Map<String, Object> old = new HashMap<String, Object>();
        // 2 minutes stored as a bare Float. The later assert expects 2 + 1.5 = 3.5, so the plugin
        // must read this shape.
        old.put("count/a", 2f);
        new KeyValueStore().put(day, old);
        DefaultPlugins.register(RuntimeEnvironment.getApplication());

        UsageStore usage = started();
        usage.add("count/a", 1.5f);
        usage.add("shape/b", 1f);
        usage.save();
        // Two lessons give two entries stored under today.
        assertNotNull(awaitStored(day, 2));

        // A restart reads today's minutes back from storage.
        DefaultPlugins.register(RuntimeEnvironment.getApplication());
        usage = started();
        // 2 from the old data plus 1.5 added gives 3.5, read back after the restart.
        assertEquals(3.5f, minutes(usage.getUsage(today), "count/a"), 0f);
        assertEquals(1f, minutes(usage.getUsage(today), "shape/b"), 0f);

        // The day turns: the first add after it archives the old day and starts a new one.
        Field currentDay = DefaultUsagePlugin.class.getDeclaredField("currentDay");
        currentDay.setAccessible(true);
        // Makes the plugin believe its day is still yesterday, so the next add sees the date
        // change.
        currentDay.set(usage, dayBefore);
        usage.add("count/a", 4f);
        // The archived day keeps both lessons, count/a and shape/b.
        awaitStored(dayBefore, 2);
        assertEquals(3.5f, minutes(usage.getUsage(yesterday), "count/a"), 0f);
        assertEquals(4f, minutes(usage.getUsage(today), "count/a"), 0f);
        // Today starts fresh: only count/a, holding the 4 just added.
        assertEquals(1, usage.getUsage(today).size());
    }
}
