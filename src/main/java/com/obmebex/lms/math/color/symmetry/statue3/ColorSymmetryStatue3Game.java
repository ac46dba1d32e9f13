/*
 * Keeps one shared game object: getInstance creates it on the first call, and newInstance replaces
 * it. After that, later getInstance calls, including the ones the statue slot entities make to
 * reach the world, return the new one.
 */
package com.obmebex.lms.math.color.symmetry.statue3;

import com.obmebex.lms.math.BaseMathGame;

public class ColorSymmetryStatue3Game extends BaseMathGame<ColorSymmetryStatue3World, ColorSymmetryStatue3Asset> {

	private static ColorSymmetryStatue3Game instance;

	public static ColorSymmetryStatue3Game getInstance() {
		if (instance == null) {
			instance = new ColorSymmetryStatue3Game();
		}

		return instance;
	}

	public static ColorSymmetryStatue3Game newInstance() {
		instance = new ColorSymmetryStatue3Game();

		return instance;
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}

}
