/*
 * Lists the resources for the spot-the-difference game: the scene, the mirror, egg and helper
 * spines, four light entries, and four differences for each of three levels, a, b and c. Each
 * difference has an _l and an _r position for its left and right copies. A _size entry gives two
 * values that the world reads as width and height. The world builds these keys from a level prefix
 * taken from the game arguments (for example "b_difference3_l"), so the prefixes and the numbering
 * 1 to 4 must match.
 */
package com.obmebex.lms.math.comparing.match.difference;

import com.obmebex.gdx.jade.JadeAssetInfo;

/**
 * 游戏资源配置
 */
public class AssetInfo extends JadeAssetInfo {

	/**
	 * Type key that the game returns from getType.
	 */
	public static String TYPE = "comparing.match.difference";

	public AssetInfo() {
		// Within every difference, the _l and _r entries share the same y value and differ only in
		// x; for example, b_difference3 sits at y 386 on both sides, with x 417 on the left and
		// 662 on the right. The four light entries share the static.txt/light list, and the world
		// fetches them with getIndexedEntity("light", i) for i from 0 to 3. The fairy entry starts
		// at the same coordinates as fairy1.
		data = new JadeAssetInfo[] {
				new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "t-150", "-38.5"),
				new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "601c", "505c"),
				new JadeAssetInfo("mirror", "SPINE", "", "0", "0"),
				new JadeAssetInfo("light_a", "LIST", "static.txt/light", "288c", "70c"),
				new JadeAssetInfo("light_b", "LIST", "static.txt/light", "486c", "70c"),
				new JadeAssetInfo("light_c", "LIST", "static.txt/light", "688c", "70c"),
				new JadeAssetInfo("light_d", "LIST", "static.txt/light", "900c", "70c"),
				new JadeAssetInfo("a_difference1_r", "POSITION", "", "1009", "184"),
				new JadeAssetInfo("a_difference1_l", "POSITION", "", "103", "184"),
				new JadeAssetInfo("a_difference1_size", "POSITION", "", "!88", "!154"),
				new JadeAssetInfo("a_difference2_r", "POSITION", "", "961", "599"),
				new JadeAssetInfo("a_difference2_l", "POSITION", "", "111", "599"),
				new JadeAssetInfo("a_difference2_size", "POSITION", "", "!128", "!78"),
				new JadeAssetInfo("a_difference3_r", "POSITION", "", "622", "537"),
				new JadeAssetInfo("a_difference3_l", "POSITION", "", "484", "537"),
				new JadeAssetInfo("a_difference3_size", "POSITION", "", "!94", "!117"),
				new JadeAssetInfo("a_difference4_r", "POSITION", "", "969", "431"),
				new JadeAssetInfo("a_difference4_l", "POSITION", "", "169", "431"),
				new JadeAssetInfo("a_difference4_size", "POSITION", "", "!62", "!74"),
				new JadeAssetInfo("b_difference1_r", "POSITION", "", "882", "191"),
				new JadeAssetInfo("b_difference1_l", "POSITION", "", "144", "191"),
				new JadeAssetInfo("b_difference1_size", "POSITION", "", "!174", "!200"),
				new JadeAssetInfo("b_difference2_r", "POSITION", "", "944", "587"),
				new JadeAssetInfo("b_difference2_l", "POSITION", "", "133", "587"),
				new JadeAssetInfo("b_difference2_size", "POSITION", "", "!123", "!86"),
				new JadeAssetInfo("b_difference3_r", "POSITION", "", "662", "386"),
				new JadeAssetInfo("b_difference3_l", "POSITION", "", "417", "386"),
				new JadeAssetInfo("b_difference3_size", "POSITION", "", "!121", "!127"),
				new JadeAssetInfo("b_difference4_r", "POSITION", "", "779", "440"),
				new JadeAssetInfo("b_difference4_l", "POSITION", "", "340", "440"),
				new JadeAssetInfo("b_difference4_size", "POSITION", "", "!81", "!136"),
				new JadeAssetInfo("c_difference1_r", "POSITION", "", "874", "190"),
				new JadeAssetInfo("c_difference1_l", "POSITION", "", "148", "190"),
				new JadeAssetInfo("c_difference1_size", "POSITION", "", "!178", "!90"),
				new JadeAssetInfo("c_difference2_r", "POSITION", "", "1008", "452"),
				new JadeAssetInfo("c_difference2_l", "POSITION", "", "143", "452"),
				new JadeAssetInfo("c_difference2_size", "POSITION", "", "!49", "!79"),
				new JadeAssetInfo("c_difference3_r", "POSITION", "", "898", "600"),
				new JadeAssetInfo("c_difference3_l", "POSITION", "", "122", "600"),
				new JadeAssetInfo("c_difference3_size", "POSITION", "", "!180", "!75"),
				new JadeAssetInfo("c_difference4_r", "POSITION", "", "672", "545"),
				new JadeAssetInfo("c_difference4_l", "POSITION", "", "439", "545"),
				new JadeAssetInfo("c_difference4_size", "POSITION", "", "!89", "!60"),
				new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1141c", "729c"),
				new JadeAssetInfo("fairy1", "POSITION", "", "57c", "750.5c"),
				new JadeAssetInfo("fairy2", "POSITION", "", "515c", "730c"),
				new JadeAssetInfo("fairy3", "POSITION", "", "993c", "126c"),
				new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "57c", "750.5c"),
				new JadeAssetInfo("circle", "ANIMATION", "", "", ""),
		};
	}

}
