/*
 * Serves as the PaymentListener of one module. onPurchase hands the tap to the purchase module.
 * onDownload queues each missing bundle dependency and then the unit itself, as a triple of store
 * key, CDN path and version. next then downloads, unpacks and records one package at a time
 * through the shared task. When the queue is empty, it records the bundle, clears the task, posts
 * DLCInstallEvent and replays the tap on the game thread. The task field is non-null for the whole
 * chain, which blocks a second download from starting.
 */
package com.obmebex.lib.gdx.core.module;

import com.badlogic.gdx.Gdx;
import com.obmebex.gdx.event.object.DLCInstallEvent;
import com.obmebex.gdx.event.object.DownloadEvent;
import com.obmebex.lib.gdx.core.bundle.BundleManager;
import com.obmebex.lib.gdx.core.iap.IapUnit;
import com.obmebex.lib.gdx.core.iap.PaymentListener;

import app.common.core.plugin.AppPlugins;
import app.engine.core.plugin.ModuleResource;
import app.engine.core.plugin.Services;
import app.net.download.FileDownloadTask;
import app.plugin.DownloadTask;
import core.lib.app.plugin.Modules;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The downloadable assets of one module. For a tapped unit that is not bought it starts the
 * purchase; for one bought but not downloaded it downloads the unit's zip (and first any bundle
 * dependency not installed yet) from the CDN, unpacks it into the module's directory, records it
 * installed, posts DLCInstallEvent and enters the unit. Progress is posted as DownloadEvent.
 */
public class ModuleAssets implements PaymentListener {

    /**
     * Its name selects the preferences store, its directory is where zips are unpacked, and getUrl
     * turns a CDN path into a download address.
     */
    private final ModuleResource resource;
    /**
     * Guarded by this; set when a chain starts, cleared when it finishes or is cancelled.
     */
    private DownloadTask task;

    public ModuleAssets(ModuleResource resource) {
        this.resource = resource;
    }

    @Override
    public void onPurchase(IapUnit unit) {
        // Modules.purchases stays null until PaymentManager.addPayment runs, and until then a tap
        // does nothing.
        if (Modules.purchases != null) {
            Modules.purchases.purchase();
        }
    }

    @Override
    public synchronized void onDownload(IapUnit unit) {
        // One download at a time: taps during a download are ignored.
        if (task != null) {
            return;
        }
        // Installed flags live in the module's own store, while bundle names, paths and versions
        // come from the shared config.
        BundleManager bundles = new BundleManager(AppPlugins.preferences.get(resource.getName()));
        BundleManager.Bundle bundle = BundleManager.INSTANCE.getBundle(unit.getProductType());
        // Each entry is {store key, CDN path, version}; for example, bundle "b" and unit "u3" give
        // {"b/u3", prefix/root/b/u3.zip, b's version}.
        List<String[]> packages = new ArrayList<String[]>();
        for (String dependency : bundle.getDependencies()) {
            if (!bundles.isInstalled(dependency)) {
                BundleManager.Bundle dep = BundleManager.INSTANCE.getBundle(dependency);
                // Installed dependencies are skipped, so a retry after a failure does not download
                // them again.
                packages.add(new String[] {dependency, dep.getPath(dependency + ".zip"), dep.getVersion()});
            }
        }
        // The unit goes last so that everything it depends on is installed before it.
        packages.add(new String[] {BundleManager.unitKey(bundle.getName(), unit.getUnitCode()),
                bundle.getPath(unit.getUnitCode() + ".zip"), bundle.getVersion()});
        task = new FileDownloadTask();
        next(bundles, bundle, unit, packages);
    }

    private void next(final BundleManager bundles, final BundleManager.Bundle bundle, final IapUnit unit,
                      final List<String[]> packages) {
        if (packages.isEmpty()) {
            // The bundle is marked installed only after every package succeeded, and isUnlocked
            // reads that mark.
            bundles.setInstalled(bundle.getName(), bundle.getVersion());
            synchronized (this) {
                task = null;
            }
            Services.events.post(new DLCInstallEvent(unit.getUnitCode()));
            runOnGame(new Runnable() {
                @Override
                public void run() {
                    // Replaying the tap enters the unit if it is now available; otherwise
                    // handleClick routes it to purchase or download again.
                    unit.handleClick();
                }
            });
            return;
        }
        // Taking from the front keeps the dependencies-first order.
        final String[] pkg = packages.remove(0);
        // Slashes become underscores, so "b/u3" is saved flat as .download/b_u3.zip inside the
        // module directory.
        final File zip = new File(resource.getDirectory(), ".download/" + pkg[0].replace('/', '_') + ".zip");
        zip.getParentFile().mkdirs();
        task.run(zip.getPath(), resource.getUrl(pkg[1]), new DownloadTask.ProgressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(float progress) {
                // Progress for dependencies is also reported under the unit's code, so the tapped
                // unit shows the whole chain.
                Services.events.post(new DownloadEvent(unit.getUnitCode(), progress));
            }

            @Override
            public void onCancel() {
                synchronized (ModuleAssets.this) {
                    // Clearing the task lets a later tap start over, and packages already recorded
                    // stay installed.
                    task = null;
                }
            }

            @Override
            public void onSuccess() {
                // An unpack failure ends the chain like a cancel. The finally block deletes the
                // zip whether the unpack worked or not.
                try {
                    unpack(zip, resource.getDirectory());
                } catch (IOException e) {
                    if (Gdx.app != null) {
                        Gdx.app.error("ModuleAssets", "Unpacking " + pkg[0] + " failed", e);
                    } else {
                        e.printStackTrace();
                    }
                    onCancel();
                    return;
                } finally {
                    zip.delete();
                }
                // Recording after a successful unpack means a failed package is not marked and is
                // fetched again on retry.
                bundles.setInstalled(pkg[0], pkg[2]);
                next(bundles, bundle, unit, packages);
            }
        });
    }

    /**
     * Extracts every entry relative to the directory. Directory entries are created, parents are
     * made for files, and file contents are copied in 8 KB chunks over any existing file.
     */
    private static void unpack(File zip, File directory) throws IOException {
        try (ZipFile file = new ZipFile(zip)) {
            for (ZipEntry entry : java.util.Collections.list(file.entries())) {
                File target = new File(directory, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (InputStream in = file.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    /**
     * Posts to the libGDX thread when an app is running, else runs the task right away on the
     * calling thread.
     */
    private static void runOnGame(Runnable runnable) {
        if (Gdx.app != null) {
            Gdx.app.postRunnable(runnable);
        } else {
            runnable.run();
        }
    }
}
