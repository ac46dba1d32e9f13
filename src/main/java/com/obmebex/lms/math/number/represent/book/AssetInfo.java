/*
 * Declares the asset table for the book activity under the TYPE key that
 * NumberRepresentBookGame.getType returns, with each entry giving a name, a kind (IMAGE, SPINE or
 * POSITION), a source and two coordinate strings.
 */
package com.obmebex.lms.math.number.represent.book;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {
	
	public static String TYPE = "number.represent.book";

	public AssetInfo () {
		super();
		// NumberRepresentBookWorld reads ten position entries through indices 0 to 9, taking
		// indices below five as left-side slots and the rest as right-side slots.
		this.data = new JadeAssetInfo[] {
				// assets
				new JadeAssetInfo( "scene", "IMAGE", "scene.jpg", "-150", "0"),
				new JadeAssetInfo( "table", "IMAGE", "", "600c", "749c"),
				new JadeAssetInfo( "book", "SPINE", "", "0", "0"),
				new JadeAssetInfo( "position_a", "POSITION", "", "395c", "177c"),
				new JadeAssetInfo( "position_b", "POSITION", "", "235c", "500c"),
				new JadeAssetInfo( "position_c", "POSITION", "", "193c", "290c"),
				new JadeAssetInfo( "position_d", "POSITION", "", "310c", "667c"),
				new JadeAssetInfo( "position_e", "POSITION", "", "482c", "476c"),
				new JadeAssetInfo( "position_f", "POSITION", "", "950c", "166c"),
				new JadeAssetInfo( "position_g", "POSITION", "", "735c", "360c"),
				new JadeAssetInfo( "position_h", "POSITION", "", "841c", "596c"),
				new JadeAssetInfo( "position_i", "POSITION", "", "667c", "133c"),
				new JadeAssetInfo( "position_j", "POSITION", "", "987c", "437c"),
				
				new JadeAssetInfo( "plant", "IMAGE", "", "6c", "678c"),
				new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1142c", "749c"),
				new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "43c","234.5c"), 
				new JadeAssetInfo("fairy1", "POSITION", "", "43c","234.5c"),
				new JadeAssetInfo("fairy2", "POSITION", "", "439c","685c"), 
				new JadeAssetInfo("fairy3", "POSITION", "", "1151c","97c"), 
				new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "843c","391c"),
		};
	}
	
}
