/*
 * Declares the named scene entries of the subtraction painting game. Each entry has a name, a kind
 * (IMAGE, LIST, POSITION or SPINE), a file path that is often empty, and two coordinate strings.
 * The world fetches these entries by name, so renaming one here needs the same change in the
 * getEntity call that uses it.
 */
package com.obmebex.lms.math.subtraction.number.painting;

import com.obmebex.gdx.jade.JadeAssetInfo;

/**
 * TYPE is the id that SubtractionNumberPaintingGame.getType returns.
 */
public class AssetInfo extends JadeAssetInfo {

	// 游戏唯一ID
	public static String TYPE = "subtraction.number.painting";

	public AssetInfo() {
		// The world uses color_choiceN and minusN for question N - 1, places the two hints at
		// color1/2 and number1/2, and reads number_l1, number_l2, number_r1 and number_r2 as
		// offsets from a minus marker's center. It casts the LIST entries color_choice1 to 6 to
		// LevelListEntity.
		data = new JadeAssetInfo[] {
				// 背景
				new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "t-150", "-38.5"),
				new JadeAssetInfo("drawing_board", "IMAGE", "", "615c", "313c"),

				new JadeAssetInfo("color_choice5", "LIST", "", "496c", "462c"),
				new JadeAssetInfo("color_choice6", "LIST", "", "740c", "459.5c"),
				new JadeAssetInfo("color_choice3", "LIST", "", "466c", "173c"),
				new JadeAssetInfo("color_choice4", "LIST", "", "771c", "173c"),
				new JadeAssetInfo("color_choice1", "LIST", "", "468c", "292c"),
				new JadeAssetInfo("color_choice2", "LIST", "", "768c", "292c"),
				new JadeAssetInfo("line", "IMAGE", "", "617c", "318c"),
				new JadeAssetInfo("picture", "IMAGE", "", "617c", "318c"),
				
				new JadeAssetInfo("minus1", "POSITION", "", "467c", "304c"),
				new JadeAssetInfo("minus2", "POSITION", "", "768c", "301c"),
				new JadeAssetInfo("minus3", "POSITION", "", "432c", "183c"),
				new JadeAssetInfo("minus4", "POSITION", "", "801c", "181c"),
				new JadeAssetInfo("minus5", "POSITION", "", "494c", "469c"),
				new JadeAssetInfo("minus6", "POSITION", "", "738c", "478c"),

				new JadeAssetInfo("number_l1", "POSITION", "", "!75", "!5"),
				new JadeAssetInfo("number_l2", "POSITION", "", "!40", "!5"),
				new JadeAssetInfo("number_r1", "POSITION", "", "!40", "!5"),
				new JadeAssetInfo("number_r2", "POSITION", "", "!75", "!5"),
				
				new JadeAssetInfo("paper", "IMAGE", "", "847c", "718c"),
				new JadeAssetInfo("color1", "POSITION", "", "868c", "678c"),
				new JadeAssetInfo("color2", "POSITION", "", "889c", "746c"),
				new JadeAssetInfo("number1", "POSITION", "", "778c", "684c"),
				new JadeAssetInfo("number2", "POSITION", "", "796c", "750c"),

				// 动画
				new JadeAssetInfo("door", "SPINE", "", "0", "0"),
				new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel",
						"1114c", "749c"),

				// 精灵
				new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "102c",
						"292.5c"),

				// 精灵坐标
				new JadeAssetInfo("fairy1", "POSITION", "", "102c", "292.5c"),
				new JadeAssetInfo("fairy2", "POSITION", "", "232c", "447c"),
				new JadeAssetInfo("fairy3", "POSITION", "", "1021c", "267c"),

				// 小彩蛋
				new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "411c",
						"400c"),

				// 灯
				new JadeAssetInfo("lamp", "IMAGE", "", "1070c", "92c"),
				new JadeAssetInfo("lamp1", "POSITION", "", "1070c", "92c"),
				new JadeAssetInfo("lamp2", "POSITION", "", "151c", "92c"),

				// 星星
				new JadeAssetInfo("star", "SPINE", "", "-1", "-1") };
	}
}
