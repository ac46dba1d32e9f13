/*
 * Single shared entry point for this game, typed with its world and asset classes, reporting
 * AssetInfo.TYPE as its type.
 */
package com.obmebex.lms.math.position.symmetry.electrical;

import com.obmebex.lms.math.BaseMathGame;

public class PositionSymmetryElectricalGame extends BaseMathGame<PositionSymmetryElectricalWorld, PositionSymmetryElectricalAsset> {

	private static PositionSymmetryElectricalGame instance = null;

	public static PositionSymmetryElectricalGame getInstance() {
		if (instance == null) {
			instance = new PositionSymmetryElectricalGame();
		}

		return instance;
	}

	/**
	 * getInstance creates an instance only on its first call, while newInstance always replaces
	 * the stored instance. A later getInstance call returns the replacement.
	 */
	public static PositionSymmetryElectricalGame newInstance() {
		instance = new PositionSymmetryElectricalGame();
		return instance;
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}
}
