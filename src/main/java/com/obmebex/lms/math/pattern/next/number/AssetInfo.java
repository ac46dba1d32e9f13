/*
 * Lists every named asset of the next-number scene as a JadeAssetInfo record: name, kind (IMAGE,
 * SPINE or POSITION), file and two coordinate strings. The world fetches entries by name: door
 * carries the digit slots, grid_init and grid_size give the first cell and the step between cells,
 * and grid is the spine laid over each blank cell.
 */
package com.obmebex.lms.math.pattern.next.number;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

	public static String TYPE = "pattern.next.number";

	public AssetInfo() {
		data = new JadeAssetInfo[] {
				new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "t-150", "-38.5"),
				new JadeAssetInfo("door", "SPINE", "", "0", "0"),
				new JadeAssetInfo("grid_init", "POSITION", "", "403c", "285c"),
				new JadeAssetInfo("grid_size", "POSITION", "", "!99", "!105"),
				new JadeAssetInfo("table", "IMAGE", "", "1084.5c", "673.5c"),
				new JadeAssetInfo("plant", "IMAGE", "", "1081.5c", "547.5c"),
				new JadeAssetInfo("lamp_l", "IMAGE", "", "104.5c", "175c"),
				new JadeAssetInfo("lamp_r", "IMAGE", "", "1099c", "175c"),
				new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "132.5c", "729c"),
				new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "1121c", "92.5c"),
				new JadeAssetInfo("fairy1", "POSITION", "", "1121c", "92.5c"),
				new JadeAssetInfo("fairy2", "POSITION", "", "1048c", "480c"),
				new JadeAssetInfo("fairy3", "POSITION", "", "156c", "373.5c"),
				new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "608.5c", "497.5c"),
				new JadeAssetInfo("grid", "SPINE", "", "", ""),
				};
	}
}
