/*
 * Base scene for Dialog games: keeps the DialogAsset and the DialogGame taken from it, and returns
 * both from the generic getAsset and getGame overrides.
 */
package com.obmebex.lib.gdx.core.dialog;

import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lib.gdx.core.rad.RadWorld;

/**
 * Dialog 类型的游戏场景
 */
public abstract class DialogWorld extends RadWorld {
	protected DialogGame<?, ?> dialogGame;
	protected DialogAsset dialogAsset;

	public DialogWorld(DialogAsset asset, int worldWidth, int worldHeight) {
		super(asset, worldWidth, worldHeight);
		this.dialogAsset = asset;
		// Throws ClassCastException if the asset's game is not a DialogGame.
		this.dialogGame = (DialogGame<?, ?>) asset.getGame();
	}

	@Override
	public JadeAsset getAsset() {
		return getDialogAsset();
	}

	@Override
	public JadeGame getGame() {
		return getDialogGame();
	}

	public DialogGame<?, ?> getDialogGame() {
		return dialogGame;
	}

	public DialogAsset getDialogAsset() {
		return dialogAsset;
	}
}
