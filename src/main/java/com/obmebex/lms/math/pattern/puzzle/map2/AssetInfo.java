/*
 * Declares the asset table for the map2 puzzle; each entry gives a name, a kind (IMAGE, POSITION
 * or SPINE), a file path and two coordinate strings. PatternPuzzleMap2World looks entries up by
 * name: appear_a to appear_i are the nine target sprites, select_1 to select_6 give the start
 * spots of the draggable pieces, and light and garret are the Spine animations shown when the
 * puzzle is done.
 */
package com.obmebex.lms.math.pattern.puzzle.map2;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

	/**
	 * PatternPuzzleMap2Game.getType returns this value.
	 */
	public static String TYPE = "pattern.puzzle.map2";

	public AssetInfo() {
		// The piece images named select_a to select_i are not listed here; the world loads them
		// from the static.txt atlas under the asset path.
		data = new JadeAssetInfo[] { new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "t-150", "-38.5"),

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

				new JadeAssetInfo("appear_i", "IMAGE", "", "529.5c",
						"394.5c"), new JadeAssetInfo("appear_h", "IMAGE",
						"", "864.5c", "227.5c"), new JadeAssetInfo(
						"appear_g", "IMAGE", "", "522c", "96c"),
				new JadeAssetInfo("appear_f", "IMAGE", "", "792c", "405c"),
				new JadeAssetInfo("appear_e", "IMAGE", "", "658c", "240.5c"),
				new JadeAssetInfo("appear_d", "IMAGE", "", "772.5c", "93.5c"),
				new JadeAssetInfo("appear_c", "IMAGE", "", "373c", "404c"),
				new JadeAssetInfo("appear_b", "IMAGE", "", "401c", "247c"),
				new JadeAssetInfo("appear_a", "IMAGE", "", "367c", "105c"),
				new JadeAssetInfo("garret", "SPINE", "", "0", "0"),

				new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "1075c",
						"350c"), new JadeAssetInfo("yangyang", "SPINE",
						"[spine]/yangyang.skel", "1125c", "750c"),

				new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel",
						"90c", "257c"), new JadeAssetInfo("fairy1",
						"POSITION", "", "90c", "257c"), new JadeAssetInfo(
						"fairy2", "POSITION", "", "172c", "610c"),
				new JadeAssetInfo("fairy3", "POSITION", "", "997c", "330c") };
	}
}
