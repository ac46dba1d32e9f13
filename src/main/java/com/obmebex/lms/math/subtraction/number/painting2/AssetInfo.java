/*
 * Declares the layout of named elements for the painting2 subtraction game, one JadeAssetInfo row
 * each. A row gives the element's name, its kind (IMAGE, LIST, POSITION or SPINE), an optional
 * file path and x/y strings. The world looks these elements up by name: color_choice1..4 become
 * the tappable blocks, and minus1..4 anchor the four expressions. color1..4 and number1..4 give
 * the rows for hint swatches and hint numbers, while lamp, fairy and egg are decor and animation
 * pieces.
 */
package com.obmebex.lms.math.subtraction.number.painting2;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {
	/**
	 * Key returned by the game's getType, which ties the game to this layout.
	 */
	public static String TYPE = "subtraction.number.painting2";


	public AssetInfo() {
		// The world reads number_l1, number_l2, number_r1 and number_r2 as offsets added to or
		// subtracted from each minus anchor, not as absolute spots. Changing them moves every
		// expression's digits at once. Entries with kind POSITION serve only as reference points
		// for placing other sprites.
		data = new JadeAssetInfo[] {
				new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "t-150", "-38.5"),
				new JadeAssetInfo("drawing_board", "IMAGE", "", "615c", "313c"),
				new JadeAssetInfo("color_choice1", "LIST", "", "494.5c", "227c"),
				new JadeAssetInfo("color_choice2", "LIST", "", "728.5c", "227c"),
				new JadeAssetInfo("color_choice3", "LIST", "", "609.5c", "442.5c"),
				new JadeAssetInfo("color_choice4", "LIST", "", "617.5c", "528c"),
				new JadeAssetInfo("line", "IMAGE", "", "617.5c", "307c"),
				new JadeAssetInfo("picture", "IMAGE", "", "617.5c", "330c"),//图片

				new JadeAssetInfo("minus1", "POSITION", "", "490c", "309.5c"),
				new JadeAssetInfo("minus2", "POSITION", "", "729c", "309.5c"),
				new JadeAssetInfo("minus3", "POSITION", "", "611c", "438.5c"),
				new JadeAssetInfo("minus4", "POSITION", "", "611c", "548.5c"),

				new JadeAssetInfo("number_l1", "POSITION", "", "!75", "!5"),//十位
				new JadeAssetInfo("number_l2", "POSITION", "", "!40", "!5"),//个位
				new JadeAssetInfo("number_r1", "POSITION", "", "!40", "!5"),
				new JadeAssetInfo("number_r2", "POSITION", "", "!75", "!5"),

				//颜色 数字提示纸
				new JadeAssetInfo("paper", "IMAGE", "", "847c", "718c"),

				new JadeAssetInfo("color1", "POSITION", "", "857c", "662.5c"),
				new JadeAssetInfo("color2", "POSITION", "", "868c", "696c"),
				new JadeAssetInfo("color3", "POSITION", "", "876.5", "731c"),
				new JadeAssetInfo("color4", "POSITION", "", "884.5c", "766c"),


				new JadeAssetInfo("number1", "POSITION", "", "788c", "665.5c"),
				new JadeAssetInfo("number2", "POSITION", "", "799.5c", "700c"),
				new JadeAssetInfo("number3", "POSITION", "", "808.5c", "735c"),
				new JadeAssetInfo("number4", "POSITION", "", "817.5c", "770c"),

				new JadeAssetInfo("door", "SPINE", "", "0", "0"),//门
				new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1114c", "749c"),//羊羊
				new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "102c", "292.5c"),
				new JadeAssetInfo("fairy1", "POSITION", "", "102c", "292.5c"),
				new JadeAssetInfo("fairy2", "POSITION", "", "232c", "447c"),
				new JadeAssetInfo("fairy3", "POSITION", "", "1021c", "267c"),

				new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "411c", "400c"),
				new JadeAssetInfo("lamp", "IMAGE", "", "1070c", "92c"),
				new JadeAssetInfo("lamp1", "POSITION", "", "1070c", "92c"),
				new JadeAssetInfo("lamp2", "POSITION", "", "151c", "92c"),

				new JadeAssetInfo("star", "SPINE", "", "-1", "-1")//星光特效

		};

	}
}
