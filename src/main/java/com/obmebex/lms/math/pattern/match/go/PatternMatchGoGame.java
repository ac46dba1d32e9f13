/*
 * Lazily created singleton game that binds this world and asset type; entities fetch their world
 * through getInstance(), so newInstance() changes which world later entities see.
 */
package com.obmebex.lms.math.pattern.match.go;

import com.obmebex.lms.math.BaseMathGame;

public class PatternMatchGoGame extends BaseMathGame<PatternMatchGoWorld, PatternMatchGoAsset> {

	private static PatternMatchGoGame instance;

	public static PatternMatchGoGame getInstance() {
		if (instance == null) {
			instance = new PatternMatchGoGame();
		}
		return instance;
	}

	public static PatternMatchGoGame newInstance() {
		return instance = new PatternMatchGoGame();
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}
}
