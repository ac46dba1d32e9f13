/*
 * Base for dialog worlds, sized to GdxConfig's width and height so a dialog covers the whole
 * configured screen.
 */
package com.obmebex.lms.math.ui.dialog;

import com.obmebex.gdx.config.GdxConfig;
import com.obmebex.lib.gdx.core.dialog.DialogAsset;
import com.obmebex.lib.gdx.core.dialog.DialogWorld;

/**
 * Base world class for dialogs
 * 
 */

public class BaseDialogWorld extends DialogWorld {

	public BaseDialogWorld(DialogAsset asset) {
		super(asset, GdxConfig.width, GdxConfig.height);
	}

}
