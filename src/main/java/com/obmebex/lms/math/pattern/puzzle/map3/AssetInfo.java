/*
 * Declares the named layout entries for the puzzle scene: each JadeAssetInfo gives a name, a kind
 * (IMAGE, SPINE or POSITION), an optional file and two coordinate strings. PatternPuzzleMap3World
 * fetches these entries by name, so the six select_ positions and nine appear_ images must stay in
 * step with its SELECT_NUMBER and APPEAR_NUMBERS counts.
 */
package com.obmebex.lms.math.pattern.puzzle.map3;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

	/**
	 * Scene key returned by PatternPuzzleMap3Game.getType(), which ties the game to this table.
	 */
	public static String TYPE = "pattern.puzzle.map3";

	public AssetInfo() {
		// The select_1 to select_6 positions are only the starting centres of the draggable
		// pieces, while the appear_a to appear_i images are the sprites the pieces must land on.
		data = new JadeAssetInfo[] {
				new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "t-150", "-38.5"),
				new JadeAssetInfo("box", "IMAGE", "", "1091c", "532c"),
				new JadeAssetInfo("select_6", "POSITION", "", "727c", "601c"),
				new JadeAssetInfo("select_5", "POSITION", "", "469c", "723c"),
				new JadeAssetInfo("select_4", "POSITION", "", "74c", "517c"),
				new JadeAssetInfo("select_3", "POSITION", "", "922c", "730c"),
				new JadeAssetInfo("select_2", "POSITION", "", "118c", "726c"),
				new JadeAssetInfo("select_1", "POSITION", "", "1031c", "532c"),

				new JadeAssetInfo("guitar", "IMAGE", "", "885c", "706c"),
				new JadeAssetInfo("table", "IMAGE", "", "32c", "679c"),
				new JadeAssetInfo("plant", "IMAGE", "", "139c", "448c"),
				new JadeAssetInfo("light", "SPINE", "", "0", "0"),

				new JadeAssetInfo("appear_i", "IMAGE", "", "556.5c", "474c"),
				new JadeAssetInfo("appear_h", "IMAGE", "", "364c", "222c"),
				new JadeAssetInfo("appear_g", "IMAGE", "", "700.5c", "134.5c"),
				new JadeAssetInfo("appear_f", "IMAGE", "", "774c", "453.5c"),
				new JadeAssetInfo("appear_e", "IMAGE", "", "822c", "275.5c"),
				new JadeAssetInfo("appear_d", "IMAGE", "", "558.5c", "258.5c"),
				new JadeAssetInfo("appear_c", "IMAGE", "", "373.5c", "385c"),
				new JadeAssetInfo("appear_b", "IMAGE", "", "836c", "102c"),
				new JadeAssetInfo("appear_a", "IMAGE", "", "454.5c", "105c"),

				new JadeAssetInfo("garret", "SPINE", "", "0", "0"),

				new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "1075c", "350c"),
				new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1125c", "750c"),
				new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "90c", "257c"),
				new JadeAssetInfo("fairy1", "POSITION", "", "90c", "257c"),
				new JadeAssetInfo("fairy2", "POSITION", "", "172c", "610c"),
				new JadeAssetInfo("fairy3", "POSITION", "", "997c", "330c"),

		};
	}

}
