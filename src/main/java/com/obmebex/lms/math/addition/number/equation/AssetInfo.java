/*
 * Declares the Jade asset table for the addition equation game. The constructor fills the
 * inherited data array with one entry per named resource, giving its kind (a background image,
 * plain positions or Spine skeletons), an optional file path and two coordinate strings. Grooves a
 * to e form one row of five positions at the same y. The select a to e and three fairy entries
 * give further spots, and entries with an empty path carry only a name and kind.
 */
package com.obmebex.lms.math.addition.number.equation;

import com.obmebex.gdx.jade.JadeAssetInfo;

/**
 * Jade资源文件加载配置。
 */
public class AssetInfo extends JadeAssetInfo {
	
	/**
	 * Type key for this asset set; it is public but not final, so any code can reassign it.
	 */
	public static String TYPE = "addition.number.equation";

	public AssetInfo() {
		data = new JadeAssetInfo[]{
				new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "t-150", "-38.5"),
				
				new JadeAssetInfo("groove_a", "POSITION", "", "197.5c", "200.5c"),
				new JadeAssetInfo("groove_b", "POSITION", "", "406.5c", "200.5c"),
				new JadeAssetInfo("groove_c", "POSITION", "", "615.5c", "200.5c"),
				new JadeAssetInfo("groove_d", "POSITION", "", "824.5c", "200.5c"),
				new JadeAssetInfo("groove_e", "POSITION", "", "1033.5c", "200.5c"),
				
				new JadeAssetInfo("display_rela", "POSITION", "", "!0", "!0"),				
					
				new JadeAssetInfo("select_a", "POSITION", "", "184.5c", "454c"),
				new JadeAssetInfo("select_b", "POSITION", "", "371c", "464.5c"),
				new JadeAssetInfo("select_c", "POSITION", "", "401c", "685.5c"),
				new JadeAssetInfo("select_d", "POSITION", "", "834.5c", "649c"),
				new JadeAssetInfo("select_e", "POSITION", "", "1033.5c", "487c"),
				
				new JadeAssetInfo("select_rela", "POSITION", "", "!0", "!0"),
				
				new JadeAssetInfo("plant", "IMAGE", "", "80.5c", "632c"),
				
				new JadeAssetInfo("door", "SPINE", "", "0", "0"),				
				new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1129.5c", "721c"),
				
				new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "220c", "656.5c"),						
				new JadeAssetInfo("fairy1", "POSITION", "", "220c", "656.5c"),
				new JadeAssetInfo("fairy2", "POSITION", "", "403c", "464.5c"),
				new JadeAssetInfo("fairy3", "POSITION", "", "846c", "428.5c"),
				
				new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "620c", "474.5c"),
				new JadeAssetInfo("card", "SPINE", "", "0", "0"),
		};
	}

}
