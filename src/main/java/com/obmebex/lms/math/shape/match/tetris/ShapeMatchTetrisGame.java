/*
 * Keeps one shared ShapeMatchTetrisGame. getInstance creates it on first use, newInstance always
 * replaces it, and getType reports AssetInfo.TYPE.
 */
package com.obmebex.lms.math.shape.match.tetris;

import com.obmebex.lms.math.BaseMathGame;

public class ShapeMatchTetrisGame extends BaseMathGame<ShapeMatchTetrisWorld, ShapeMatchTetrisAsset> {

	// 单例
	private static ShapeMatchTetrisGame instance;

	/**
	 * 获取当前单例
	 */
	public static ShapeMatchTetrisGame getInstance() {
		if (instance == null) {
			instance = new ShapeMatchTetrisGame();
		}
		return instance;
	}

	/**
	 * 创建并获取单例
	 * @return newly created instance
	 */
	public static ShapeMatchTetrisGame newInstance() {
		// Anyone still holding the previous instance keeps it; only later getInstance calls return
		// the new one.
		instance = new ShapeMatchTetrisGame();
		return instance;
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}
	
}
