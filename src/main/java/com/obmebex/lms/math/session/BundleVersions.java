/*
 * Holds a static map of version strings by bundle name, filled once when the class loads; a name
 * with no entry gives null.
 */
package com.obmebex.lms.math.session;

import java.util.HashMap;

public class BundleVersions {
    static HashMap<String, String> versions = new HashMap<String, String>();

    static {

        versions.put("bundle", "1.4.3");

    }

    public static String getVersion(String bundleName) {
        return versions.get(bundleName);
    }
}
