/*
 * Drives the whole lesson-grid purchase on a started Device with a local PayServer and CdnServer.
 * The test pages the grid to lesson 58, checks it shows a lock, taps it, passes through the MiPay
 * login and pay screens and waits for the download badge. A second tap is expected to download
 * both archives into device storage and enter PatternNextArrowGame. After a restart the lesson is
 * expected to show as a playable lesson again, so purchase, login and install state outlive the
 * first run.
 */
package com.obmebex.lib.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lib.gdx.core.CoreConfig;
import com.obmebex.lib.payment.view.login.MiPaymentLoginActivity;
import com.obmebex.lib.payment.view.pay.MiPaymentPayActivity;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.pattern.next.arrow.PatternNextArrowGame;
import com.obmebex.lms.math.ui.lesson.UiLessonGame;
import com.obmebex.lms.math.ui.lesson.UiLessonWorld;
import com.obmebex.lms.math.ui.lesson.entity.UiLessonEntity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import app.engine.core.plugin.ModuleResources;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubs.cdn.CdnServer;
import stubs.gdx.DeviceFiles;
import stubs.payserver.PayServer;

/** From the lesson grid: a locked lesson is bought with MiPay, then downloaded, installed and opened; it stays so. */
@RunWith(RobolectricTestRunner.class)
public class LessonGridPurchaseTest {
    /**
     * The lesson under test, used both to page the grid and to name its archive and unpacked
     * folder.
     */
    private static final int LESSON = 58;
    private final Device device = Device.fresh();
    /**
     * These three are created in the test, and stop() stops each of them, so stop() needs the test
     * to have created them first.
     */
    private PayServer server;
    private CdnServer cdn;
    private File cdnRoot;

    @After
    public void stop() {
        device.stop();
        server.stop();
        cdn.stop();
    }

    /**
     * Each round idles the main looper, steps the device host once and checks the condition,
     * sleeping 5 ms between rounds; after 1000 failed rounds it throws "timed out".
     */
    private void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            device.host.step(1);
            if (condition.call()) {
                return;
            }
            Thread.sleep(5);
        }
        throw new AssertionError("timed out");
    }

    /**
     * getNextStartedActivity takes the started intent off Robolectric's queue, so screens must be
     * opened in the order the app starts them; the class name check fails the test if a different
     * screen came first.
     */
    private <T extends Activity> T open(Class<T> type) throws Exception {
        final Intent[] started = new Intent[1];
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return started[0] != null;
            }
        });
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** What the grid draws over the lesson: its lock, the download badge, or the lesson itself. */
    private static String shown(UiLessonEntity lesson) throws Exception {
        Field available = UiLessonEntity.class.getDeclaredField("isAvailable");
        Field paid = UiLessonEntity.class.getDeclaredField("isPaid");
        available.setAccessible(true);
        paid.setAccessible(true);
        return available.getBoolean(lesson) ? "lesson" : paid.getBoolean(lesson) ? "download" : "lock";
    }

    /**
     * Each archive holds one entry whose content is its own name, enough for the file checks at
     * the end.
     */
    private void zip(String path, String entry) throws IOException {
        File file = new File(cdnRoot, path);
        file.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry(entry));
            out.write(entry.getBytes("UTF-8"));
            out.closeEntry();
        }
    }

    @Test
    public void aLockedLessonIsBoughtThenDownloadedAndOpens() throws Exception {
        server = new PayServer();
        cdnRoot = Files.createTempDirectory("cdn").toFile();
        cdn = new CdnServer(cdnRoot);
        // The shared math_bundle archive and the lesson's own archive are both served, since the
        // second tap is expected to install both.
        zip("v1/math/math_bundle/math_bundle.zip", "math_bundle/shared.txt");
        zip("v1/math/bundle/" + LESSON + ".zip", "bundle/" + LESSON + "/unit.txt");
        CoreConfig.serverUrl = server.getUrl();
        ModuleResources.cdnUrl = cdn.getUrl();
        // A preset device account, so the MiPay login screen has an account to use.
        MiCommplatform.deviceAccount = new MiAccountInfo("mi-4001", "session-4");
        // The MiPay payer marks the order id in the buy info as paid on the server and reports
        // success, so the server then counts the lesson as bought.
        MiCommplatform.payer = new MiCommplatform.Payer() {
            @Override
            public int pay(MiBuyInfo buyInfo) {
                server.markPaid(buyInfo.getCpOrderId());
                return MiCommplatform.PAY_SUCCESS;
            }
        };

        device.startHome();
        UiLessonWorld world = UiLessonGame.getInstance().getWorld();
        // Paging: LESSON / NUM_LESSONS_PER_PAGE right taps reach the page and LESSON %
        // NUM_LESSONS_PER_PAGE picks the entity; for instance, with 12 per page, 58 / 12 gives 4
        // taps and 58 % 12 gives index 10.
        for (int page = 0; page < LESSON / UiLessonWorld.NUM_LESSONS_PER_PAGE; page++) {
            device.tap(world.rightButton);
        }
        final UiLessonEntity lesson = (UiLessonEntity) world.pageSet.getEntities()
                .get(LESSON % UiLessonWorld.NUM_LESSONS_PER_PAGE);
        // Confirms the page arithmetic landed on lesson 58 before anything is tapped.
        assertEquals(LESSON, lesson.getDrawIndex());
        assertEquals("lock", shown(lesson));

        // The first tap on a locked lesson is expected to start the login screen and then the pay
        // screen; opening them in order lets each run.
        device.tap(lesson);
        open(MiPaymentLoginActivity.class);
        open(MiPaymentPayActivity.class);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return shown(lesson).equals("download");
            }
        });

        // The second tap on the paid lesson is expected to download, install and enter it, so the
        // test waits for the current game to become PatternNextArrowGame.
        device.tap(lesson);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return GameNavigator.getInstance().getCurrentGame() == PatternNextArrowGame.getInstance();
            }
        });
        assertEquals("lesson", shown(lesson));
        // The unit's and the shared bundle's files are expected under the device storage folder,
        // in the module's "math" directory.
        assertTrue(new File(DeviceFiles.storageDir(), "math/bundle/" + LESSON + "/unit.txt").isFile());
        assertTrue(new File(DeviceFiles.storageDir(), "math/math_bundle/shared.txt").isFile());

        // After a restart the user is still logged in and the lesson still bought and installed.
        device.stop();
        // A fresh start builds a new grid; the entity is fetched again because the old one belongs
        // to the stopped run.
        device.startHome();
        final UiLessonEntity again = (UiLessonEntity) UiLessonGame.getInstance().getWorld().pageSet.getEntities()
                .get(LESSON % UiLessonWorld.NUM_LESSONS_PER_PAGE);
        assertEquals(LESSON, again.getDrawIndex());
        // Waits instead of asserting at once, since the purchase state may still be loading when
        // the grid first shows.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return shown(again).equals("lesson");
            }
        });
    }
}
