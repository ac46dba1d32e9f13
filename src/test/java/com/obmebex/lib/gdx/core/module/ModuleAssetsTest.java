/*
 * Runs a bought lesson's tap end to end against a local CdnServer serving zip files from a
 * temporary folder. setUp registers the default plugins, points ModuleResources at the CDN, makes
 * every purchase count as bought and registers a DLCListener that records install events and
 * download progress. The test taps once when only the shared dependency archive exists, checks
 * that it alone is unpacked and nothing is reported installed, then adds the unit archive and taps
 * again. The second tap is expected to download with rising progress, install unit 4, report it
 * once and enter it.
 */
package com.obmebex.lib.gdx.core.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.obmebex.gdx.event.DLCListener;
import com.obmebex.gdx.event.object.DLCInstallEvent;
import com.obmebex.gdx.event.object.DownloadEvent;
import com.obmebex.lib.gdx.core.bundle.BundleManager;
import com.obmebex.lib.gdx.core.iap.IapUnit;
import com.obmebex.lms.math.session.MathBundleConfig;

import app.engine.core.plugin.ModuleResource;
import app.engine.core.plugin.ModuleResources;
import app.engine.core.plugin.Services;
import app.net.http.HttpClientFactory;
import app.plugin.DefaultPlugins;
import core.lib.app.callback.ActionCallback;
import core.lib.app.plugin.Modules;
import core.lib.app.plugin.PurchaseStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubs.cdn.CdnServer;

/** A bought lesson is downloaded from the CDN, installed and entered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ModuleAssetsTest {
    /**
     * Temporary folder the CDN serves from; zip writes archives under it at the paths the client
     * requests.
     */
    private File cdnRoot;
    private CdnServer cdn;
    /**
     * Unit codes from DLCInstallEvent, in arrival order; the test expects exactly one entry, "4".
     */
    private final List<String> installed = new ArrayList<String>();
    /**
     * Progress values from DownloadEvent; the test expects the first below 1 and the last exactly
     * 1.
     */
    private final List<Float> progress = new ArrayList<Float>();
    private DLCListener listener;

    @Before
    public void setUp() throws IOException {
        // No game runs here (an earlier test's may have stopped): events are delivered at once.
        Gdx.app = null;
        // Registers the app's plugins against the Robolectric application, giving
        // Services.resources and Services.events for the rest of setup and the test.
        DefaultPlugins.register(RuntimeEnvironment.getApplication());
        BundleManager.INSTANCE.setConfig(new MathBundleConfig());
        cdnRoot = Files.createTempDirectory("cdn").toFile();
        cdn = new CdnServer(cdnRoot);
        // Must be set before any download starts, so requests go to the local CDN.
        ModuleResources.cdnUrl = cdn.getUrl();
        // Only a test makes the lesson bought.
        Modules.purchases = new PurchaseStore() {
            @Override
            public void refresh(ActionCallback callback) {
            }

            @Override
            public boolean isPurchased(String moduleId, String productId) {
                return true;
            }

            @Override
            public void purchase() {
            }
        };
        listener = new DLCListener() {
            @Override
            public void onEvent(DLCInstallEvent event) {
                installed.add(event.unitCode);
            }

            @Override
            public void onEvent(DownloadEvent event) {
                progress.add(event.progress);
            }
        };
        // Registered here and unregistered in tearDown; a listener left registered would keep
        // recording events from later tests.
        Services.events.register(listener);
    }

    @After
    public void tearDown() {
        Services.events.unregister(listener);
        Modules.purchases = null;
        cdn.stop();
    }

    /**
     * The path is relative to cdnRoot; parent folders are created because paths such as
     * "v1/math/bundle/4.zip" are nested.
     */
    private void zip(String path, String entry) throws IOException {
        File file = new File(cdnRoot, path);
        file.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry(entry));
            // Seeding Random with 1 gives the same bytes each run, and random bytes barely
            // compress, so each archive stays near 50000 bytes, enough for the test to expect a
            // first progress value between 0 and 1.
            byte[] data = new byte[50000];
            new java.util.Random(1).nextBytes(data);
            out.write(data);
            out.closeEntry();
        }
    }

    /**
     * Polls the shared HTTP client's dispatcher every 10 ms, at most 500 times (about 5 seconds),
     * until it has no running calls; it returns quietly on timeout, so the assertions that follow
     * report any failure.
     */
    private static void awaitNetwork() throws InterruptedException {
        for (int i = 0; i < 500 && HttpClientFactory.getClient(null).dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void aFailedDownloadLeavesTheLessonDownloadableAndASuccessfulOneInstallsAndEntersIt() throws Exception {
        // Counted down once by onEnter; the second tap's whole download and install happen off the
        // test thread, so the test waits on this latch.
        final CountDownLatch entered = new CountDownLatch(1);
        ModuleResource math = Services.resources.get("math");
        // ModuleAssets for the "math" resource is the payment listener, so a tap on this paid unit
        // leads to its download path.
        IapUnit unit = new IapUnit("math", "bundle", "4", new ModuleAssets(math)) {
            @Override
            public void onEnter(String unitCode, String packageCode) {
                entered.countDown();
            }
        };
        // Only the shared dependency archive exists at first; the unit archive
        // "v1/math/bundle/4.zip" is missing, so the first download fails.
        zip("v1/math/math_bundle/math_bundle.zip", "math_bundle/common.atlas");
        assertTrue(unit.isPaid());
        assertFalse(unit.isAvailable());

        // The CDN lacks the unit: the dependency installs, the unit does not.
        unit.handleClick();
        awaitNetwork();
        assertFalse(unit.isAvailable());
        assertTrue(installed.isEmpty());
        // The dependency is expected unpacked into the module directory even though the unit
        // itself failed.
        assertTrue(new File(math.getDirectory(), "math_bundle/common.atlas").isFile());

        zip("v1/math/bundle/4.zip", "bundle/4/lesson.atlas");
        // Cleared so the progress checks below see only the second download's events.
        progress.clear();
        unit.handleClick();
        // Waits up to 10 seconds for onEnter; a false result means the unit was never entered.
        assertTrue(entered.await(10, TimeUnit.SECONDS));
        assertTrue(unit.isAvailable());
        assertEquals("[4]", installed.toString());
        assertEquals(1f, progress.get(progress.size() - 1), 0f);
        assertTrue(progress.get(0) > 0f && progress.get(0) < 1f);
        assertTrue(new File(math.getDirectory(), "bundle/4/lesson.atlas").isFile());
    }
}
