/*
 * Provides the finish dialog game through a weakly held instance. getInstance returns the live
 * instance, or builds a new one once the old one has been collected. Every instance is made
 * non-cancelable and loads from the math asset root.
 */
package com.obmebex.lms.math.ui.dialog.finish;

import com.obmebex.lib.gdx.core.dialog.DialogGame;

import java.lang.ref.WeakReference;

/**
 * Game class for the finish dialog
 */
public class UiDialogFinishGame extends DialogGame<UiDialogFinishWorld, UiDialogFinishAsset> {

	private static WeakReference<UiDialogFinishGame> instanceRef;

	public static UiDialogFinishGame getInstance() {
		UiDialogFinishGame instance = instanceRef == null ? null : instanceRef.get();
		if (instance == null) {
			instance = new UiDialogFinishGame();
			instanceRef = new WeakReference<UiDialogFinishGame>(instance);
		}
		return instance;
	}

	public UiDialogFinishGame() {
		setCancelable(false);
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}

	@Override
	public String getAssetRoot() {
		return "math";
	}
}
