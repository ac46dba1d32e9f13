package com.obmebex.lms.math;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lib.gdx.core.CoreConfig;
import com.obmebex.lms.math.session.GameInfo;

import app.engine.core.plugin.ModuleResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubs.cdn.CdnServer;
import stubs.payserver.PayServer;

/**
 * Starts the program as Android would, with the stand-ins, and runs it; the program's log goes to
 * the console. System properties: run.seconds (default 5) and run.actions, a list separated by
 * ";" of "tap:x,y", "drag:x0,y0,x1,y1", "back" and "wait:seconds", in screen pixels (y down) of
 * the 1200x800 screen. The payment server and the bundle CDN stand-ins run on loopback; the CDN
 * serves the placeholder art as bundles. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramRun {

    /** The placeholder art under a folder of assets/math, zipped as a download unpacks it into the module. */
    private static void zip(File zip, String folder) throws IOException {
        Path art = Paths.get("../assets/math");
        if (!Files.isDirectory(art.resolve(folder))) {
            return;
        }
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip)); Stream<Path> files = Files.walk(art.resolve(folder))) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                out.putNextEntry(new ZipEntry(art.relativize(file).toString()));
                Files.copy(file, out);
                out.closeEntry();
            }
        }
    }

    /** Opens the Android screens the program started (login, pay), as Android would. */
    private static void openStartedScreens() throws ClassNotFoundException {
        Intent intent;
        shadowOf(Looper.getMainLooper()).idle();
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            Gdx.app.log("ProgramRun", "screen opened: " + intent.getComponent().getClassName());
            Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void run() throws Exception {
        // The shared art is the math_bundle every unit depends on; a lesson's unit is its game's art.
        File bundles = Files.createTempDirectory("cdn").toFile();
        zip(new File(bundles, AppConfig.apiVersion + "/" + AppConfig.appName + "/math_bundle/math_bundle.zip"), "shared");
        for (int i = 0; i < GameInfo.count(); i++) {
            zip(new File(bundles, AppConfig.apiVersion + "/" + AppConfig.appName + "/bundle/" + i + ".zip"),
                    GameInfo.getGame(i).modulePath.replace('.', '/'));
        }
        PayServer server = new PayServer();
        CdnServer cdn = new CdnServer(bundles);
        CoreConfig.serverUrl = server.getUrl();
        ModuleResources.cdnUrl = cdn.getUrl();
        Device device = Device.fresh().start();
        device.host.runFor(Float.parseFloat(System.getProperty("run.seconds", "5")));
        for (String action : System.getProperty("run.actions", "").split(";")) {
            String[] parts = action.trim().split("[:,]");
            if (parts[0].equals("tap")) {
                device.host.tap(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            } else if (parts[0].equals("drag")) {
                device.host.drag(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]),
                        Integer.parseInt(parts[4]), 5);
            } else if (parts[0].equals("back")) {
                device.host.back();
            } else if (parts[0].equals("wait")) {
                device.host.runFor(Float.parseFloat(parts[1]));
                continue;
            } else {
                continue;
            }
            Gdx.app.log("ProgramRun", action.trim());
            device.host.runFor(1f);
            openStartedScreens();
        }
        JadeGame<?, ?> game = GameNavigator.getInstance().getCurrentGame();
        Gdx.app.log("ProgramRun", "on screen: " + game.getType());
        for (Entity entity : game.getWorld().getRootEntity().getChildren()) {
            if (entity.getVisibility() == Entity.VISIBLE) {
                Gdx.app.log("ProgramRun", "  " + (entity.getName() != null ? entity.getName() : entity.getClass().getSimpleName())
                        + " at " + entity.getCenter());
            }
        }
        device.stop();
        server.stop();
        cdn.stop();
    }
}
