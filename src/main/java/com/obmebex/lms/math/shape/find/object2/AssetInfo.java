/*
 * Builds the table of named scene assets that ShapeFindObject2World reads by name: background
 * images, five origin/object image pairs, five lighten images, the box, yangyang, fairy and egg
 * Spine entries, and three fairy positions. The constructor stores the table in the inherited data
 * field. The world then looks up names built as "origin" + (i + 1), "object" + (i + 1) and
 * "lighten" + (i + 1) for i below NUM_ITEMS, so those numbered entries must run unbroken from 1 to
 * 5.
 */
package com.obmebex.lms.math.shape.find.object2;

import com.obmebex.gdx.jade.JadeAssetInfo;

/**
 * Serves both as one entry type and, through data, as the whole level's table.
 */
public class AssetInfo extends JadeAssetInfo {
	/**
	 * Returned by ShapeFindObject2Game.getType() as the level's type key.
	 */
	public static String TYPE = "shape.find.object2";

	public AssetInfo() {
		// Each entry gives a name, a kind, a file string and two coordinate strings. Box and fairy
		// must stay SPINE because the world casts them to SpineAnimationEntity, while origin,
		// object and lighten entries are cast to SpriteEntity. Each originN shares objectN's
		// coordinates except pair 4 (896.5c,715c against 898.5c,713.5c), and fairy1 repeats the
		// fairy's own starting coordinates.
		data = new JadeAssetInfo[] {
				// Background
				new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),
				new JadeAssetInfo("carpet", "IMAGE", "", "655.5c", "723.5c"),
				new JadeAssetInfo("table", "IMAGE", "", "331.5c", "484c"),
				new JadeAssetInfo("painting", "IMAGE", "", "348.5c", "126c"),
				
				// Objects
				new JadeAssetInfo("origin5", "IMAGE", "", "352c", "168c"),
				new JadeAssetInfo("object5", "IMAGE", "", "352c", "168c"),
				new JadeAssetInfo("shelf", "IMAGE", "", "935.5c", "324.5c"),
				new JadeAssetInfo("easal", "IMAGE", "", "545.5c", "532c"),
				new JadeAssetInfo("paper", "IMAGE", "", "621.5c", "736.5c"),
				new JadeAssetInfo("light", "IMAGE", "", "122c", "228.5c"),
				new JadeAssetInfo("bag", "IMAGE", "", "806.5c", "549c"),
				new JadeAssetInfo("origin1", "IMAGE", "", "807.5c", "489.5c"),
				new JadeAssetInfo("object1", "IMAGE", "", "807.5c", "489.5c"),
				new JadeAssetInfo("fish_tank", "IMAGE", "", "949.5c", "523.5c"),
				new JadeAssetInfo("seed", "IMAGE", "", "1081.5c", "513c"),
				new JadeAssetInfo("books", "IMAGE", "", "798c", "310.5c"),
				new JadeAssetInfo("gift", "IMAGE", "", "1061.5c", "348c"),
				new JadeAssetInfo("origin2", "IMAGE", "", "1061c", "321c"),
				new JadeAssetInfo("object2", "IMAGE", "", "1061c", "321c"),
				new JadeAssetInfo("mirror", "IMAGE", "", "1067.5c", "150c"),
				new JadeAssetInfo("globe", "IMAGE", "", "923.5c", "312.5c"),
				new JadeAssetInfo("origin3", "IMAGE", "", "799.5c", "169c"),
				new JadeAssetInfo("object3", "IMAGE", "", "799.5c", "169c"),
				new JadeAssetInfo("cactus", "IMAGE", "", "801c", "129.5c"),
				new JadeAssetInfo("hat", "IMAGE", "", "931c", "181c"),
				new JadeAssetInfo("origin4", "IMAGE", "", "896.5c", "715c"),
				new JadeAssetInfo("object4", "IMAGE", "", "898.5c", "713.5c"),
				new JadeAssetInfo("star", "IMAGE", "", "997.5c", "676.5c"),
				
				// Box
				new JadeAssetInfo("box", "SPINE", "", "0", "0"),
				
				// Lighten
				new JadeAssetInfo("lighten1", "IMAGE", "", "153.5c", "704c"),
				new JadeAssetInfo("lighten2", "IMAGE", "", "271c", "703.5c"),
				new JadeAssetInfo("lighten3", "IMAGE", "", "298.5c", "759c"),
				new JadeAssetInfo("lighten4", "IMAGE", "", "196.5c", "759c"),
				new JadeAssetInfo("lighten5", "IMAGE", "", "95c", "761.5c"),
				
				// Yangyang
				new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1126c", "743c"),
				
				// Fairy
				new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "54c", "253c"),
				
				// Fairy positions
				new JadeAssetInfo("fairy1", "POSITION", "", "54c", "253c"),
				new JadeAssetInfo("fairy2", "POSITION", "", "765c", "328c"),
				new JadeAssetInfo("fairy3", "POSITION", "", "676c", "642c"),
				
				// Egg
				new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "196c", "330c" ) };
	}

}
