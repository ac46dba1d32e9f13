/*
 * Registers the default plugins with the analytics id from AppConfig, then calls each analytics
 * and wallet method once. It compares, by their string form, only the records the stub SDK
 * received after registration.
 */
package app.plugin;

import static org.junit.Assert.assertEquals;

import com.obmebex.lib.gdx.core.SdkKeys;
import com.obmebex.lms.math.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import stubs.analytics.AnalyticsSdk;

/** Analytics and stats calls reach the analytics SDK through the registered trackers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrackersTest {

    @Test
    public void analyticsAndStatsEventsReachTheSdk() {
        SdkKeys.analyticsId = AppConfig.analyticsId;
        DefaultPlugins.register(RuntimeEnvironment.getApplication());
        // The slice starts here, so records left by earlier tests or by registration are ignored.
        int before = AnalyticsSdk.records().size();

        Plugins.analytics().trackEvent("lesson_open");
        Plugins.analytics().trackProperties("lesson_done", Collections.singletonMap("lesson", "count/a"));
        Plugins.analytics().trackTiming("lesson", "count/a", "play", 1500L);
        Plugins.analytics().trackError(new IllegalStateException("no asset"));
        // The count's 5 is recorded as ts=5.
        Plugins.wallet().count("home", 5);
        Plugins.wallet().start("lesson", 100);
        // Start at 100 and stop at 160 give one flow record with duration 160 − 100 = 60.
        Plugins.wallet().stop("lesson", 160);
        Plugins.wallet().event("pay", "channel", "mipay");

        List<AnalyticsSdk.Record> records = AnalyticsSdk.records();
        assertEquals("[event lesson_open {}, event lesson_done {lesson=count/a},"
                + " timing lesson {variable=count/a, value=play, duration=1500},"
                + " error java.lang.IllegalStateException {message=no asset}, count home {ts=5},"
                + " flow lesson {duration=60}, event pay {channel=mipay}]",
                records.subList(before, records.size()).toString());
    }
}
