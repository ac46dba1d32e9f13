/*
 * Lists the resources that the color symmetry statue scene loads, each with a key, a resource kind
 * (IMAGE, SPINE or POSITION), an optional file and two coordinate strings. The world finds entries
 * by key, so the appear_N and select_N entries must stay numbered 1 to 4 to match the four answer
 * slots. The six color image keys must also match the names in the world's COLOR_CHOICE_NAMES.
 */
package com.obmebex.lms.math.color.symmetry.statue3;

import com.obmebex.gdx.jade.JadeAssetInfo;

/**
 * 游戏资源配置
 */
public class AssetInfo extends JadeAssetInfo {

	/**
	 * Type key that the game returns from getType.
	 */
	public static String TYPE = "color.symmetry.statue3";

	public AssetInfo() {
		data = new JadeAssetInfo[] {
				new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "!-150", "0"),
				new JadeAssetInfo("appear_4", "SPINE", "", "0", "0"),
				new JadeAssetInfo("appear_3", "SPINE", "", "0", "0"),
				new JadeAssetInfo("appear_2", "SPINE", "", "0", "0"),
				new JadeAssetInfo("appear_1", "SPINE", "", "0", "0"),
				new JadeAssetInfo("select_4", "SPINE", "", "0", "0"),
				new JadeAssetInfo("select_3", "SPINE", "", "0", "0"),
				new JadeAssetInfo("select_2", "SPINE", "", "0", "0"),
				new JadeAssetInfo("select_1", "SPINE", "", "0", "0"),
				new JadeAssetInfo("face", "IMAGE", "", "598c", "403c"),
				new JadeAssetInfo("stone", "SPINE", "", "0", "0"),
				new JadeAssetInfo("palette", "IMAGE", "", "174c", "686c"),
				new JadeAssetInfo("red", "IMAGE", "", "183c", "663c"),
				new JadeAssetInfo("blue", "IMAGE", "", "252c", "715c"),
				new JadeAssetInfo("purple", "IMAGE", "", "260c", "611c"),
				new JadeAssetInfo("yellow", "IMAGE", "", "161c", "577c"),
				new JadeAssetInfo("green", "IMAGE", "", "87c", "642c"),
				new JadeAssetInfo("orange", "IMAGE", "", "120c", "725c"),
				new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1085c", "687c"),
				new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "80.5c", "278.5c"),
				new JadeAssetInfo("fairy1", "POSITION", "", "80.5c", "278.5c"),
				new JadeAssetInfo("fairy2", "POSITION", "", "1092.5c", "97.5c"),
				new JadeAssetInfo("fairy3", "POSITION", "", "1135.5c", "685.5c"),
				new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "608c", "681c"),
				new JadeAssetInfo("particular", "SPINE", "", "0", "0"),
		};
	}

}
