/*
 * Declares the scene's images, animations and named positions for the repeat-equation game under
 * the TYPE key that the game's getType returns.
 */
package com.obmebex.lms.math.addition.repeat.equation;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

	public static String TYPE = "addition.repeat.equation";

	public AssetInfo() {
		// AdditionRepeatEquationWorld looks up door, block_init and block_size by these names,
		// reading the centre of block_size as block width and height.
		JadeAssetInfo[] myDataInfo = { new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "t-150", "-38.5"),
				new JadeAssetInfo("wallon", "IMAGE", "", "658c", "359c"),
				new JadeAssetInfo("door", "SPINE", "", "0", "0"),
				new JadeAssetInfo("block_init", "POSITION", "", "392c", "95c"),
				new JadeAssetInfo("block_size", "POSITION", "", "!134", "!134"),
				new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1110.5c", "750c"),
				new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "239c", "95.5c"),
				new JadeAssetInfo("fairy1", "POSITION", "", "239c", "95.5c"),
				new JadeAssetInfo("fairy2", "POSITION", "", "173c", "565.5c"),
				new JadeAssetInfo("fairy3", "POSITION", "", "1098c", "359.5c"),
				new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "658c", "400c") };

		data = myDataInfo;
	}

}
