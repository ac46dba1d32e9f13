/*
 * Lists the assets of the location-grid game as JadeAssetInfo entries, each giving a name, a kind
 * (image, spine or position), a file and two coordinate strings. The world looks entries up by
 * name. It takes the centres of the position entries "normal_init", "normal_size" and "car_relate"
 * as the grid origin, the cell size and the car offset, and it reads the five arrow_position
 * entries by index.
 */
package com.obmebex.lms.math.position.location.grid;

import com.obmebex.gdx.jade.JadeAssetInfo;

/**
 * 资源配置。主要包括如游戏地图坐标、素材坐标等信息
 */
public class AssetInfo extends JadeAssetInfo {

	/**
	 * Returned by the game's getType, tying the game to this asset list.
	 */
	public static String TYPE = "position.location.grid";

	public AssetInfo() {
		// The five arrow_position entries, a to e, match the five arrow and light slots that the
		// world places with getIndexedEntity for i from 0 to 4.
		data = new JadeAssetInfo[] {
				new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "601c", "399c"),
				new JadeAssetInfo("wheel", "SPINE", "", "0", "0"),
				new JadeAssetInfo("frame", "IMAGE", "", "661c", "340c"),
				new JadeAssetInfo("normal_init", "POSITION", "", "253c", "133c"),
				new JadeAssetInfo("normal_size", "POSITION", "", "!205", "!204"),

				new JadeAssetInfo("switch", "SPINE", "", "0", "0"),
				new JadeAssetInfo("board", "IMAGE", "", "550c", "743c"),

				new JadeAssetInfo("arrow_position_a", "POSITION", "", "268c", "743c"),
				new JadeAssetInfo("arrow_position_b", "POSITION", "", "406c", "743c"),
				new JadeAssetInfo("arrow_position_c", "POSITION", "", "545c", "743c"),
				new JadeAssetInfo("arrow_position_d", "POSITION", "", "686c", "743c"),
				new JadeAssetInfo("arrow_position_e", "POSITION", "", "826c", "743c"),

				new JadeAssetInfo("car_relate", "POSITION", "", "!0", "!5"),
				new JadeAssetInfo("car", "SPINE", "", "", ""),

				new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "64c", "740c"),
				
				new JadeAssetInfo("fairy1", "POSITION", "", "1078c", "106c"),
				new JadeAssetInfo("fairy2", "POSITION", "", "1006c", "672c"),
				new JadeAssetInfo("fairy3", "POSITION", "", "71c", "232c"),
				
				new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "569c", "293c"),

				new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "71c", "232c"),
				 };
	}
}
