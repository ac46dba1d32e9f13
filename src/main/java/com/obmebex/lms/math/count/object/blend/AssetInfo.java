/*
 * Lists this activity's named assets. Each entry gives a kind (IMAGE, SPINE, BUTTON or POSITION),
 * an optional file path and two coordinate strings.
 */
package com.obmebex.lms.math.count.object.blend;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {
	/**
	 * CountObjectBlendGame.getType returns this value. It is static but not final.
	 */
	public static String TYPE = "count.object.blend";
	
	public AssetInfo() {
		// Entries go into the inherited data array, and each one is identified by its first
		// argument as its name.
		data = new JadeAssetInfo[] {
				new JadeAssetInfo("scene", "IMAGE","scene.jpg","!-150","0"),
				new JadeAssetInfo("blend", "SPINE","","0","0"),
				new JadeAssetInfo("button", "BUTTON","","708c","609c"),
				new JadeAssetInfo("pig", "SPINE","","0","0"),
				new JadeAssetInfo("glass", "SPINE","","0","0"),
				new JadeAssetInfo("item_init", "POSITION","","1025c","170c"),
				new JadeAssetInfo("item_size", "POSITION","","!111","!115"),
				new JadeAssetInfo("yangyang", "SPINE","[spine]/yangyang.skel","1101c","714c"),
				new JadeAssetInfo("fairy", "SPINE","[spine]/fairy.skel","366c","102c"),
				new JadeAssetInfo("fairy1", "POSITION","","366c","102c"),
				new JadeAssetInfo("fairy2", "POSITION","","911c","606c"),
				new JadeAssetInfo("fairy3", "POSITION","","786c","114c"),
				new JadeAssetInfo("egg", "SPINE","[spine]/egg.skel","165c","200c"),
				new JadeAssetInfo("board","SPINE","","0","0"),
				new JadeAssetInfo("initial_pos","POSITION","","615","536"),
				new JadeAssetInfo("initial_size","POSITION","","!60","!-70"),
		};
	}

}
