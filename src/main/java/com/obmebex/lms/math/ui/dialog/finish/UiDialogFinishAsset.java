package com.obmebex.lms.math.ui.dialog.finish;

import com.obmebex.lib.gdx.core.dialog.DialogGame;
import com.obmebex.lms.math.ui.dialog.BaseDialogAsset;

/**
 * Asset class for the finish dialog
 */
public class UiDialogFinishAsset extends BaseDialogAsset {

	/**
	 * Adds nothing beyond BaseDialogAsset.
	 */
	public UiDialogFinishAsset(DialogGame<?, ?> game) {
		super(game);
	}
}
