/*
 * Lists the lion scene's named assets as JadeAssetInfo records of name, kind, file, two coordinate
 * strings and a sixth field. The world looks them up by name: the numberN positions place the five
 * lights, gong_init and gong_center with the gong_size step place the gong spines and their
 * entities, and lion, lamp and treasure are driven directly.
 */
package com.obmebex.lms.math.pattern.number.lion;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

	public static String TYPE = "pattern.number.lion";

	public AssetInfo() {
		// number_a to number_e share the number file and gong_a to gong_c share gong; the sixth
		// field of number1 to number5 repeats the world's NUMBER_ANGLE values, which are the ones
		// the world applies.
		data = new JadeAssetInfo[] {
				new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0", ""),
				new JadeAssetInfo("treasure", "SPINE", "", "0", "0", ""),
				new JadeAssetInfo("lamp", "SPINE", "", "0", "0", ""),
				new JadeAssetInfo("number_a", "SPINE", "number", "0", "0", ""),
				new JadeAssetInfo("number_b", "SPINE", "number", "0", "0", ""),
				new JadeAssetInfo("number_c", "SPINE", "number", "0", "0", ""),
				new JadeAssetInfo("number_d", "SPINE", "number", "0", "0", ""),
				new JadeAssetInfo("number_e", "SPINE", "number", "0", "0", ""),
				new JadeAssetInfo("number1", "POSITION", "", "!243c", "!72c", "334"),
				new JadeAssetInfo("number2", "POSITION", "", "!229c", "!163c", "0"),
				new JadeAssetInfo("number3", "POSITION", "", "!263c", "!276c", "36"),
				new JadeAssetInfo("number4", "POSITION", "", "!300c", "!358c", "12"),
				new JadeAssetInfo("number5", "POSITION", "", "!301c", "!459c", "322"),
				new JadeAssetInfo("lion", "SPINE", "", "0", "0", ""),
				new JadeAssetInfo("gong_a", "SPINE", "gong", "0", "0", ""),
				new JadeAssetInfo("gong_b", "SPINE", "gong", "0", "0", ""),
				new JadeAssetInfo("gong_c", "SPINE", "gong", "0", "0", ""),
				new JadeAssetInfo("gong_init", "POSITION", "", "420", "535", ""),
				new JadeAssetInfo("gong_size", "POSITION", "", "!216", "!0", ""),
				new JadeAssetInfo("rocks_l", "IMAGE", "", "96.5c", "725c", ""),
				new JadeAssetInfo("rocks_r", "IMAGE", "", "1156.5c", "722.5c", ""),
				new JadeAssetInfo("gong_center", "POSITION", "", "523c", "629c", ""),
				new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "552c", "151c", ""),
				new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1124c", "652c", ""),
				new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "422c", "80.5c", ""),
				new JadeAssetInfo("fairy1", "POSITION", "", "422c", "80.5c", ""),
				new JadeAssetInfo("fairy2", "POSITION", "", "869c", "139c", ""),
				new JadeAssetInfo("fairy3", "POSITION", "", "255c", "605c", ""),
				};
	}
}
