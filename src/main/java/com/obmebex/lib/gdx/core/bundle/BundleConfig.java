package com.obmebex.lib.gdx.core.bundle;

/**
 * The downloadable bundles of an app: their names, versions, dependencies and where they live.
 */
public interface BundleConfig {
    String[] EMPTY = new String[0];

    String[] getBundleNames();

    String getVersion(String bundleName);

    String getBundlePrefix();

    String getRootPath();

    String[] getDependencies(String bundle);

    boolean isFlagSet(String bundleName);

    boolean isBelowMaxVersion(String bundleName, String versionString);

    boolean isDebugMode(String bundleName);

    String getMappedName(String key);
}
