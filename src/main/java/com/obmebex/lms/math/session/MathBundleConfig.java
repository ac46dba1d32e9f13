/*
 * Describes the two bundles to the bundle framework: names, versions from BundleVersions, prefix
 * and root from AppConfig, and a dependency of "bundle" on "math_bundle". The flag and debug
 * queries ignore the bundle name and return AppConfig switches.
 */
package com.obmebex.lms.math.session;

import com.obmebex.lms.math.AppConfig;

import com.obmebex.lib.gdx.core.bundle.BundleConfig;

public class MathBundleConfig implements BundleConfig {

    public static final String BUNDLE = "bundle";
    public static final String MATH_BUNDLE = "math_bundle";

    public static final String[] BUNDLES = { BUNDLE,
            MATH_BUNDLE };

    @Override
    public String[] getBundleNames() {
        return BUNDLES;
    }

    @Override
    public String getVersion(String bundleName) {
        // BundleVersions has an entry only for "bundle", so "math_bundle" gives null.
        return BundleVersions.getVersion(bundleName);
    }

    @Override
    public String getBundlePrefix() {
        return AppConfig.apiVersion;
    }

    @Override
    public String getRootPath() {
        return AppConfig.appName;
    }

    @Override
    public String[] getDependencies(String bundle) {
        // Only BUNDLE has a dependency; any other name gets the EMPTY array.
        if (bundle.equals(BUNDLE)) {
            return new String[] { MATH_BUNDLE };
        }
        else {
            return BundleConfig.EMPTY;
        }
    }

    @Override
    public boolean isFlagSet(String bundleName) {
        return AppConfig.debugEnabled;
    }

    @Override
    public boolean isBelowMaxVersion(String bundleName, String versionString) {
        // versionString must be a decimal integer, or parseInt throws. For example, with maxCount
        // 5, "4" gives true and "5" gives false.
        int maxCount = AppConfig.maxCount;
        int count = Integer.parseInt(versionString);
        return count < maxCount;
    }

    @Override
    public boolean isDebugMode(String bundleName) {
        return AppConfig.analyticsEnabled;
    }

    @Override
    public String getMappedName(String key) {
        return key;
    }

}
