/*
 * Asset table for the second bottle sorting game. TYPE names the game, and the constructor fills
 * data with one entry per item: a name, a kind (IMAGE, SPINE or POSITION), a file path and two
 * coordinates. The world looks items up by these names. It finds the door as "door" and the
 * bottles as "bottle_" plus a shape name. It looks up the draggable pieces and the slot pieces
 * through indexed lookups on the shape name, with "_w" added for the draggable pieces. The
 * lettered entries per shape are heart a–d, oval a–f and pentagon a–e.
 */
package com.obmebex.lms.math.shape.classify.bottle2;

import com.obmebex.gdx.jade.JadeAssetInfo;

/**
 * 资源路径信息
 */
public class AssetInfo extends JadeAssetInfo {

	/**
	 * Returned by ShapeClassifyBottle2Game.getType to identify this game's assets.
	 */
	public static String TYPE = "shape.classify.bottle2";

	public AssetInfo() {
		super();
		// The world reads indices 0 up to SHAPE_NUMBERS minus one for both the plain and the "_w"
		// names of each shape. Adding or removing a lettered entry here therefore needs the
		// matching count in ShapeClassifyBottle2World changed too: four hearts, six ovals, five
		// pentagons.
		data = new JadeAssetInfo[]{
			new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "t-150", "-38.5"),
			new JadeAssetInfo("board", "IMAGE", "", "601c", "224c"),
			new JadeAssetInfo("door", "SPINE", "", "0", "0"),
			new JadeAssetInfo("heart_w_d", "IMAGE", "", "167.5c", "88c"),
			new JadeAssetInfo("heart_w_c", "IMAGE", "", "514.5c", "362c"),
			new JadeAssetInfo("heart_w_b", "IMAGE", "", "868.5c", "221c"),
			new JadeAssetInfo("heart_w_a", "IMAGE", "", "322.5c", "362c"),
			new JadeAssetInfo("pentagon_w_e", "IMAGE", "", "496.5c", "189.5c"),
			new JadeAssetInfo("pentagon_w_d", "IMAGE", "", "991.5c", "74.5c"),
			new JadeAssetInfo("pentagon_w_c", "IMAGE", "", "1044.5c", "350.5c"),
			new JadeAssetInfo("pentagon_w_b", "IMAGE", "", "144.5c", "345.5c"),
			new JadeAssetInfo("pentagon_w_a", "IMAGE", "", "716.5c", "354.5c"),
			new JadeAssetInfo("oval_w_f", "IMAGE", "", "249c", "211c"),
			new JadeAssetInfo("oval_w_e", "IMAGE", "", "751c", "63c"),
			new JadeAssetInfo("oval_w_d", "IMAGE", "", "1053c", "221c"),
			new JadeAssetInfo("oval_w_c", "IMAGE", "", "896c", "386c"),
			new JadeAssetInfo("oval_w_b", "IMAGE", "", "398c", "59c"),
			new JadeAssetInfo("oval_w_a", "IMAGE", "", "691c", "208c"),
			new JadeAssetInfo("bottle_oval", "IMAGE", "", "259c", "682c"),
			new JadeAssetInfo("bottle_heart", "IMAGE", "", "609c", "652.5c"),
			new JadeAssetInfo("bottle_pentagon", "IMAGE", "", "978c", "638c"),
			new JadeAssetInfo("heart_d", "IMAGE", "", "607c", "741.5c"),
			new JadeAssetInfo("heart_c", "IMAGE", "", "565c", "704.5c"),
			new JadeAssetInfo("heart_b", "IMAGE", "", "650c", "702.5c"),
			new JadeAssetInfo("heart_a", "IMAGE", "", "606c", "659.5c"),
			new JadeAssetInfo("pentagon_e", "IMAGE", "", "936.5c", "745c"),
			new JadeAssetInfo("pentagon_d", "IMAGE", "", "1032.5c", "748c"),
			new JadeAssetInfo("pentagon_c", "IMAGE", "", "985.5c", "714c"),
			new JadeAssetInfo("pentagon_b", "IMAGE", "", "1048.5c", "674c"),
			new JadeAssetInfo("pentagon_a", "IMAGE", "", "924.5c", "683c"),
			new JadeAssetInfo("oval_f", "IMAGE", "", "305c", "753c"),
			new JadeAssetInfo("oval_e", "IMAGE", "", "219c", "752c"),
			new JadeAssetInfo("oval_d", "IMAGE", "", "264c", "714c"),
			new JadeAssetInfo("oval_c", "IMAGE", "", "185c", "707c"),
			new JadeAssetInfo("oval_b", "IMAGE", "", "340c", "715c"),
			new JadeAssetInfo("oval_a", "IMAGE", "", "243c", "674c"),

			// Spine
			new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "600.5c", "340c"),
			new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "58.5c", "667c"),
			new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "1153c", "86.5c"),
			
			new JadeAssetInfo("fairy1", "POSITION", "", "1153c", "86.5c"),
			new JadeAssetInfo("fairy2", "POSITION", "", "674c", "524.5c"),
			new JadeAssetInfo("fairy3", "POSITION", "", "48c", "225.5c"),
			};
	}

}
