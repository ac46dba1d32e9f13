/*
 * Names this level's type and lists its assets in load order. Each entry gives a name, a kind
 * (IMAGE, SPINE or POSITION), a path and two coordinate strings. The POSITION entries are layout
 * values rather than drawable assets: the world reads their centres to place windows, labels and
 * shelf items.
 */
package com.obmebex.lms.math.position.grid.window2;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {
	
	/** 关卡类型 */
	public static String TYPE = "position.grid.window2";

	/** 所有游戏资源 (按加载顺序排) */
	public AssetInfo() {
		// window_init is the grid origin and window_size the step between cells; label_offset,
		// shelf_init, shelf_size and shelf_offset are read the same way by the world. The animal
		// and window Spine entries have empty paths because the world builds its own entities from
		// them.
		JadeAssetInfo[] array = new JadeAssetInfo[] {
				new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "!-150", "0"),
				new JadeAssetInfo("img_row_a", "IMAGE", "", "59.5c", "242c"),
				new JadeAssetInfo("img_row_b", "IMAGE", "", "64.5c", "552c"),
				new JadeAssetInfo("house", "SPINE", "", "0", "0"),
				new JadeAssetInfo("window_init", "POSITION", "", "250c", "316c"),
				new JadeAssetInfo("window_size", "POSITION", "", "!303.5", "!297"),
				new JadeAssetInfo("label_offset", "POSITION", "", "!0", "!65"),
				new JadeAssetInfo("shelf_init", "POSITION", "", "982.5c", "267.5c"),
				new JadeAssetInfo("shelf_size", "POSITION", "", "!0", "!140"),
				new JadeAssetInfo("shelf_offset", "POSITION", "", "!0", "!38"),
				new JadeAssetInfo("roof", "IMAGE", "", "400c", "90c"),

				new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "763c", "747c"),
			new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "185c", "91.5c"),
			new JadeAssetInfo("fairy1", "POSITION", "", "185c", "91.5c"),
			new JadeAssetInfo("fairy2", "POSITION", "", "754c", "107c"),
			new JadeAssetInfo("fairy3", "POSITION", "", "966c", "64c"),
			new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "403c", "610c"),



				new JadeAssetInfo("animal", "SPINE", "", "", ""),
				new JadeAssetInfo("window", "SPINE", "", "", ""),
		};
		// The descriptors reach the base class by being assigned to its inherited data field.
		data = array;
	}

}
