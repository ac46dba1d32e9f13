/*
 * Declares the domino scene's asset layout. TYPE is the key the domino game returns from getType,
 * and the instance initializer fills data with one descriptor per entity, giving its name, kind,
 * file and two coordinate strings.
 */
package com.obmebex.lms.math.addition.object.domino;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

	public static String TYPE = "addition.object.domino";

	{
		// The world looks these entries up by name: "hole" as its spine animation, "number_offset"
		// as the offset added to groove centers, and the groove, select, sign and equal entries
		// through getIndexedEntity. Renaming an entry here breaks those lookups.
		data = new JadeAssetInfo[] {
				new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "t-150", "-38.5"),
				new JadeAssetInfo("board", "IMAGE", "", "622.5c", "288.5c"),

				new JadeAssetInfo("hole", "SPINE", "", "t0", "0"),

				new JadeAssetInfo("numb_a", "POSITION", "", "293c", "73c"),
				new JadeAssetInfo("numb_b", "POSITION", "", "613c", "74c"),
				new JadeAssetInfo("numb_c", "POSITION", "", "948c", "75.5"),

				new JadeAssetInfo("sign_a", "POSITION", "", "453c", "113c"),
				new JadeAssetInfo("sign_b", "POSITION", "", "453c", "322"),

				new JadeAssetInfo("select_a", "POSITION", "", "350c", "702c"),
				new JadeAssetInfo("select_b", "POSITION", "", "609c", "702c"),
				new JadeAssetInfo("select_c", "POSITION", "", "865c", "702c"),

				new JadeAssetInfo("plant", "IMAGE", "", "42c", "431c"),
				new JadeAssetInfo("lamp_l", "IMAGE", "", "147c", "79.5c"),
				new JadeAssetInfo("lamp_r", "IMAGE", "", "1096c", "79.5c"),

				new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1139.5c", "529c"),
				new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "105c", "324.5c"),

				new JadeAssetInfo("fairy1", "POSITION", "", "105c", "324.5c"),
				new JadeAssetInfo("fairy2", "POSITION", "", "117c", "665.5c"),
				new JadeAssetInfo("fairy3", "POSITION", "", "783c", "486.5c"),
				new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "616c", "347c"),

				new JadeAssetInfo("number_offset", "POSITION", "", "!0", "!-244"),

				new JadeAssetInfo("groove_a", "POSITION", "", "296.5c", "322c"),
				new JadeAssetInfo("groove_b", "POSITION", "", "619.5c", "322c"),
				new JadeAssetInfo("groove_c", "POSITION", "", "952.5c", "322c"),

				new JadeAssetInfo("equal_a", "POSITION", "", "773c", "113c"),
				new JadeAssetInfo("equal_b", "POSITION", "", "773c", "322"), };
	}
}
