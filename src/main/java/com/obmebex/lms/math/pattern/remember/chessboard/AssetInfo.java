/*
 * Lists the named layout entries for the memory chessboard scene. The eight positions surf_a to
 * surf_h are the centres of the tiles that the world builds and finds by index, while box and
 * light are the Spine entities it animates at the end.
 */
package com.obmebex.lms.math.pattern.remember.chessboard;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

	/**
	 * Scene key returned by PatternRememberChessboardGame.getType().
	 */
	public static String TYPE = "pattern.remember.chessboard";

	public AssetInfo() {
		// The number of surf_ positions here must match NUM_CLICK_ENTITIES in the world.
		data = new JadeAssetInfo[] {
				new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),
				new JadeAssetInfo("box", "SPINE", "", "0", "0"),
				new JadeAssetInfo("surf_a", "POSITION", "", "681.5c", "539.5c"),
				new JadeAssetInfo("surf_b", "POSITION", "", "472.5c", "539.5c"),
				new JadeAssetInfo("surf_c", "POSITION", "", "577.5c", "430.5c"),
				new JadeAssetInfo("surf_d", "POSITION", "", "773.5c", "360.5c"),
				new JadeAssetInfo("surf_e", "POSITION", "", "379.5c", "360.5c"),
				new JadeAssetInfo("surf_f", "POSITION", "", "577.5c", "281.5c"),
				new JadeAssetInfo("surf_g", "POSITION", "", "681.5c", "171.5c"),
				new JadeAssetInfo("surf_h", "POSITION", "", "471.5c", "171.5c"),
				new JadeAssetInfo("light", "SPINE", "", "0", "0"),
				new JadeAssetInfo("lamp_r", "IMAGE", "", "162c", "63c"),
				new JadeAssetInfo("lamp_l", "IMAGE", "", "1021c", "63c"),

				new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1074.5c", "719c"),
				new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "110c", "263.5c"),
				new JadeAssetInfo("fairy1", "POSITION", "", "110c", "263.5c"),
				new JadeAssetInfo("fairy2", "POSITION", "", "182c", "591.5c"),
				new JadeAssetInfo("fairy3", "POSITION", "", "1028c", "302.5c"),

				new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "577.5c", "418c"),
		};
	}

}
