/*
 * Lists this game's assets as JadeAssetInfo entries holding a name, a kind, an optional file path
 * and two coordinate strings, and holds the type key the game reports. The world looks up entries
 * such as "treasure" and "wall" by name.
 */
package com.obmebex.lms.math.addition.number.rule;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {
	/**
	 * AdditionNumberRuleGame.getType returns this value.
	 */
	public static String TYPE = "addition.number.rule";
	
	public AssetInfo() {
		super();
		
		// By their second coordinate, the six position_ entries form rows of three, two and one
		// points, the same three-two-one shape as the six numbers.
		data = new JadeAssetInfo[]{
				
				// 背景
				new JadeAssetInfo("cave", "IMAGE", "", "608.5c", "401c"), // 背景
				new JadeAssetInfo("treasure", "SPINE", "", "t0", "0"),
				new JadeAssetInfo("lamp", "IMAGE", "", "599c", "171c"),


				new JadeAssetInfo("wall", "SPINE", "", "t0", "0"),



				//block - position
				new JadeAssetInfo("position_a", "POSITION", "", "396c", "205c"),
				new JadeAssetInfo("position_b", "POSITION", "", "600c", "205c"),
				new JadeAssetInfo("position_c", "POSITION", "", "805c", "205c"),
				new JadeAssetInfo("position_d", "POSITION", "", "496c", "409c"),
				new JadeAssetInfo("position_e", "POSITION", "", "701c", "409c"),
				new JadeAssetInfo("position_f", "POSITION", "", "597c", "614c"),

				// 前景
				new JadeAssetInfo("light", "SPINE", "", "0", "0"),
				new JadeAssetInfo("fg", "IMAGE", "", "t600c", "t400c"),
				new JadeAssetInfo("hint", "IMAGE", "", "1071c", "117.5c"),
				new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1129.5c", "750c"),


				// 仙女
				new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "252c", "92.5c"),
				new JadeAssetInfo("fairy1", "POSITION", "", "252c", "92.5c"),
				new JadeAssetInfo("fairy2", "POSITION", "", "142c", "596.5c"),
				new JadeAssetInfo("fairy3", "POSITION", "", "1058c", "477.5c"),

                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "606.5c", "345c"),
		};
	}
}
