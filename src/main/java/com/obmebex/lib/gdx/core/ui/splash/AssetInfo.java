/*
 * Declares the splash screen's single image asset, splash.png, under the type key that
 * UiSplashGame reports.
 */
package com.obmebex.lib.gdx.core.ui.splash;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {
    public static String TYPE = "ui.splash";

    public AssetInfo() {
        super();
        data = new JadeAssetInfo[] {
                new JadeAssetInfo("splash", "IMAGE", "splash.png", "600c", "400c"), };
    }
}
