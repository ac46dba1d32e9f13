/*
 * Resource loader for Dialog games; the constructor only passes its arguments to RadAsset.
 */
package com.obmebex.lib.gdx.core.dialog;

import com.badlogic.gdx.Files;
import com.obmebex.lib.gdx.core.rad.RadAsset;

/**
 * 提供 Dialog 类型的资源加载功能
 */
public class DialogAsset extends RadAsset {

	public DialogAsset(DialogGame<?, ?> game, Files.FileType fileType) {
		super(game, fileType);
	}
}
