/*
 * Base for dialog assets, loading them with the same asset file type that BaseMathAsset reports
 * for math games.
 */
package com.obmebex.lms.math.ui.dialog;

import com.obmebex.lib.gdx.core.dialog.DialogAsset;
import com.obmebex.lib.gdx.core.dialog.DialogGame;
import com.obmebex.lms.math.BaseMathAsset;

/**
 * Base asset class for dialogs
 * 
 */

public class BaseDialogAsset extends DialogAsset {

	public BaseDialogAsset(DialogGame<?, ?> game) {
		super(game, BaseMathAsset.getAssetFileType());
	}
}
