package com.obmebex.lib.gdx.core.bundle;

import app.storage.local.LocalStore;
import core.lib.app.plugin.Modules;

/**
 * The app's downloadable bundles. The shared INSTANCE holds the bundle config set at start; an
 * instance made over an app's preferences store answers whether a bundle is bought (enabled),
 * downloaded (unlocked) and whether one of its units can be played (available).
 *
 * A bundle is bought as a whole (the payment server's product of that id for the app) and
 * downloaded unit by unit; the first unit downloaded also installs the bundle's dependencies.
 */
public class BundleManager {

    public static final BundleManager INSTANCE = new BundleManager(null);

    private static BundleConfig config;

    private final LocalStore store;

    public BundleManager(LocalStore store) {
        this.store = store;
    }

    public void setConfig(BundleConfig config) {
        BundleManager.config = config;
    }

    /**
     * @param name a bundle's name, or an app's name (the config's root path), which stands for the
     *             app's first bundle
     */
    public Bundle getBundle(String name) {
        String bundle = name.equals(config.getRootPath()) ? config.getBundleNames()[0] : name;
        return new Bundle(bundle);
    }

    /**
     * Bought: the purchases hold the bundle's product for this app.
     */
    public boolean isEnabled(String bundle) {
        return Modules.purchases != null
                && Modules.purchases.isPurchased(store.getName(), getBundle(bundle).getId());
    }

    /**
     * Downloaded: the bundle (with its dependencies) has been installed.
     */
    public boolean isUnlocked(String bundle) {
        return isInstalled(bundle);
    }

    public boolean isAvailable(String bundle, String unitId) {
        return isEnabled(bundle) && isUnlocked(bundle) && isInstalled(unitKey(bundle, unitId));
    }

    public boolean isInstalled(String packageName) {
        return store.contains(packageName);
    }

    /**
     * Records a package (a dependency, a bundle, or a bundle's unit) as installed, at the version
     * it was installed in.
     */
    public void setInstalled(String packageName, String version) {
        store.put(packageName, version == null ? "" : version);
    }

    public static String unitKey(String bundle, String unitId) {
        return bundle + "/" + unitId;
    }

    public static class Bundle {

        private final String name;

        Bundle(String name) {
            this.name = name;
        }

        /**
         * The bundle's product id on the payment server.
         */
        public String getId() {
            return config.getMappedName(name);
        }

        public String getName() {
            return name;
        }

        public String getVersion() {
            return config.getVersion(name);
        }

        public String[] getDependencies() {
            return config.getDependencies(name);
        }

        /**
         * A file's path under the CDN root: prefix, app, bundle, then the file.
         */
        public String getPath(String file) {
            return config.getBundlePrefix() + "/" + config.getRootPath() + "/" + name + "/" + file;
        }
    }
}
