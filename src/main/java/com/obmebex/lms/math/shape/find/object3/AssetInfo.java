/*
 * Builds the four-item level's asset table: background images, four origin/object image pairs,
 * four lighten images, the box, egg, yangyang and fairy Spine entries, and three fairy positions.
 * The table is stored in the inherited data field for ShapeFindObject3World to look up by name.
 */
package com.obmebex.lms.math.shape.find.object3;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {
	/**
	 * Returned by ShapeFindObject3Game.getType() as the level's type key.
	 */
	public static String TYPE = "shape.find.object3";

	public AssetInfo() {
		// Only pair 3 shares identical coordinates; object1 differs from origin1 by 0.5 in x and
		// 13 in y, and pairs 2 and 4 by half a unit. The trailing comma before } is legal in a
		// Java array initializer and adds no entry.
		data = new JadeAssetInfo[] {
				// Background
				new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),
				new JadeAssetInfo("shelf", "IMAGE", "", "809.5c", "179.5c"),
				new JadeAssetInfo("cup", "IMAGE", "", "844.5c", "289.5c"),
				
				// Objects
				new JadeAssetInfo("origin3", "IMAGE", "", "868.5c", "240.5c"),
				new JadeAssetInfo("object3", "IMAGE", "", "868.5c", "240.5c"),
				new JadeAssetInfo("sofa", "IMAGE", "", "966c", "451.5c"),
				new JadeAssetInfo("origin1", "IMAGE", "", "948.5c", "554c"),
				new JadeAssetInfo("object1", "IMAGE", "", "949c", "541c"),
				new JadeAssetInfo("fireplace", "IMAGE", "", "347.5c", "369.5c"),
				new JadeAssetInfo("painting", "IMAGE", "", "287c", "121.5c"),
				new JadeAssetInfo("origin4", "IMAGE", "", "278c", "153.5c"),
				new JadeAssetInfo("object4", "IMAGE", "", "278c", "153c"),
				new JadeAssetInfo("desk", "IMAGE", "", "564c", "596.5c"),
				new JadeAssetInfo("origin2", "IMAGE", "", "634.5c", "626.5c"),
				new JadeAssetInfo("object2", "IMAGE", "", "635c", "626c"),
				
				// Box
				new JadeAssetInfo("box", "SPINE", "", "0", "0"),
				
				// Lighten
				new JadeAssetInfo("lighten1", "IMAGE", "", "83.5c", "702.5c"),
				new JadeAssetInfo("lighten2", "IMAGE", "", "148c", "751.5c"),
				new JadeAssetInfo("lighten3", "IMAGE", "", "213c", "695.5c"),
				new JadeAssetInfo("lighten4", "IMAGE", "", "271.5c", "742c"),
								
				// Egg
				new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "175c", "330c" ),
				
				// Yangyang
				new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1126c", "743c"),
				
				// Fairy
				new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "54c", "253c"),
				
				// Fairy positions
				new JadeAssetInfo("fairy1", "POSITION", "", "54c", "253c"),
				new JadeAssetInfo("fairy2", "POSITION", "", "765c", "328c"),
				new JadeAssetInfo("fairy3", "POSITION", "", "676c", "642c"), };
	}

}
