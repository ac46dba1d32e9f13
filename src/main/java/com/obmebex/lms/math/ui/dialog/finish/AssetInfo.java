/*
 * Declares the finish dialog's next, repeat and home buttons, which UiDialogFinishWorld.init looks
 * up by these names. TYPE is returned by UiDialogFinishGame.getType.
 */
package com.obmebex.lms.math.ui.dialog.finish;

import com.obmebex.gdx.jade.JadeAssetInfo;

/**
 * Asset list
 */
public class AssetInfo extends JadeAssetInfo {

	public static String TYPE = "ui.dialog.finish";

	public AssetInfo() {
		super();

		// @formatter:off
		data = new JadeAssetInfo[] { 
				new JadeAssetInfo("next", "BUTTON", "", "800c", "600c"),
				new JadeAssetInfo("repeat", "BUTTON", "", "400c", "600c"),
				new JadeAssetInfo("home", "BUTTON", "", "600c", "600c") };
		// @formatter:on
	}

}
