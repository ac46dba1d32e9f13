/*
 * Lists every asset of the bottle sorting scene, each as a name, a kind, a file path and two
 * further strings. The world fetches the door, the bottle_ sprites and the indexed shape sets by
 * these names, so renaming an entry breaks those lookups. Each shape set has three round, four
 * square and four triangle entries, matching SHAPE_NUMBERS in the world.
 */
package com.obmebex.lms.math.shape.classify.bottle;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

	/**
	 * Returned by the game's getType, which ties the game to this asset table.
	 */
	public static String TYPE = "shape.classify.bottle";

	public AssetInfo() {
		// Coloured shapes and white _w_ shapes share the same suffixes; at init the world hides
		// the coloured ones and builds one bottle entity from each white one.
		data = new JadeAssetInfo[] {
				// 场景
				new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "t-150", "-38.5"),

				new JadeAssetInfo("board", "IMAGE", "", "601c", "224c"),
				new JadeAssetInfo("door", "SPINE", "", "0", "0"),

				new JadeAssetInfo("round_w_c", "IMAGE", "", "168.5c", "81c"),
				new JadeAssetInfo("round_w_b", "IMAGE", "", "553.5c", "355.5c"),
				new JadeAssetInfo("round_w_a", "IMAGE", "", "804c", "82.5c"),
				new JadeAssetInfo("square_w_d", "IMAGE", "", "577.5c", "142c"),
				new JadeAssetInfo("square_w_c", "IMAGE", "", "1053c", "317c"),
				new JadeAssetInfo("square_w_b", "IMAGE", "", "1019.5c", "87.5c"),
				new JadeAssetInfo("square_w_a", "IMAGE", "", "146c", "330.5c"),
				new JadeAssetInfo("triangle_w_d", "IMAGE", "", "748c", "346.5c"),
				new JadeAssetInfo("triangle_w_c", "IMAGE", "", "889c", "211.5c"),
				new JadeAssetInfo("triangle_w_b", "IMAGE", "", "381c", "106.5c"),
				new JadeAssetInfo("triangle_w_a", "IMAGE", "", "334c", "353.5c"),

				new JadeAssetInfo("bottle_round", "IMAGE", "", "259c", "641.5c"),
				new JadeAssetInfo("bottle_triangle", "IMAGE", "", "608c", "642.5c"),
				new JadeAssetInfo("bottle_square", "IMAGE", "", "977.5c", "638c"),

				new JadeAssetInfo("round_c", "IMAGE", "", "201.5c", "725.5c"),
				new JadeAssetInfo("round_b", "IMAGE", "", "277.5c", "742.5c"),
				new JadeAssetInfo("round_a", "IMAGE", "", "257.5c", "684.5c"),
				new JadeAssetInfo("square_d", "IMAGE", "", "906.5c", "730.5c"),
				new JadeAssetInfo("square_c", "IMAGE", "", "972c", "742.5c"),
				new JadeAssetInfo("square_b", "IMAGE", "", "1044.5c", "743.5c"),
				new JadeAssetInfo("square_a", "IMAGE", "", "993.5c", "676.5c"),
				new JadeAssetInfo("triangle_d", "IMAGE", "", "513c", "738.5c"),
				new JadeAssetInfo("triangle_c", "IMAGE", "", "583.5c", "723.5c"),
				new JadeAssetInfo("triangle_b", "IMAGE", "", "692c", "741.5c"),
				new JadeAssetInfo("triangle_a", "IMAGE", "", "642c", "680.5c"),

				// 扭蛋
				new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "600.5c", "340c"),
				new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "58.5c", "667c"),
				new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "1153c", "86.5c"),

				new JadeAssetInfo("fairy1", "POSITION", "", "1153c", "86.5c"),
				new JadeAssetInfo("fairy2", "POSITION", "", "674c", "524.5c"),
				new JadeAssetInfo("fairy3", "POSITION", "", "48c", "225.5c"), };
	}
}
