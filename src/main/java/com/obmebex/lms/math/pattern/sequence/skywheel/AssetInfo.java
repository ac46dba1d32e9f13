/*
 * Declares the named assets of the skywheel pattern game under its type key. There is a background
 * image, eight wheel slots select_a to select_h, two drop locations with matching pads, and fairy
 * positions. It also lists the spine animations for the wheel, yangyang, the fairy and the egg.
 */
package com.obmebex.lms.math.pattern.sequence.skywheel;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {
	
	/**
	 * PatternSequenceSkywheelGame.getType returns this key, which ties the game to this asset
	 * table.
	 */
	static public String TYPE = "pattern.sequence.skywheel";

	public AssetInfo( ) {
		// The world looks up the "select", "location" and "pad" groups by index and fetches
		// "skywheel" by name, so these names must stay in step with PatternSequenceSkywheelWorld.
		data = new JadeAssetInfo[]{
				// statics
				new JadeAssetInfo( "scene", "IMAGE", "scene.jpg", "-150", "0" ),
				
				// 8 grids
				new JadeAssetInfo( "select_a", "POSITION", "", "589c", "102c" ),
				new JadeAssetInfo( "select_b", "POSITION", "", "807c", "193c" ),
				new JadeAssetInfo( "select_c", "POSITION", "", "899c", "408c" ),
				new JadeAssetInfo( "select_d", "POSITION", "", "807c", "630c" ),
				new JadeAssetInfo( "select_e", "POSITION", "", "589c", "716c" ),
				new JadeAssetInfo( "select_f", "POSITION", "", "369c", "630c" ),
				new JadeAssetInfo( "select_g", "POSITION", "", "279c", "408c" ),
				new JadeAssetInfo( "select_h", "POSITION", "", "369c", "193c" ),
				
				// 2 submission areas
				new JadeAssetInfo( "location_a", "POSITION", "", "164c", "694c" ),
				new JadeAssetInfo( "location_b", "POSITION", "", "991c", "694c" ),
				
				new JadeAssetInfo( "pad_a", "POSITION", "", "163.5c", "743c" ),
				new JadeAssetInfo( "pad_b", "POSITION", "", "990.5c", "743c" ),
				
				// animation
				// skywheel
				new JadeAssetInfo( "skywheel", "SPINE", "", "0", "0"),
				// yang
				new JadeAssetInfo( "yangyang", "SPINE", "[spine]/yangyang.skel", "1129.5c", "736c" ),
				// fairy
				new JadeAssetInfo( "fairy", "SPINE", "[spine]/fairy.skel", "215c", "355.5c" ),
				new JadeAssetInfo( "fairy1", "POSITION", "", "215c", "355.5c" ),
				new JadeAssetInfo( "fairy2", "POSITION", "", "1022c", "114.5c" ),
				new JadeAssetInfo( "fairy3", "POSITION", "", "160c", "576.5c" ),
				// egg
				new JadeAssetInfo( "egg", "SPINE", "[spine]/egg.skel", "591.5c", "345.5c" )
				
		};
	}
}
