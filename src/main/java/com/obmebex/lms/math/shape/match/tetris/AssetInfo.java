/*
 * Declares the named layout table for the tetris shape-match scene. ShapeMatchTetrisWorld reads it
 * by name through getEntity. Each entry has a name, a kind (IMAGE, SPINE or POSITION), a file
 * path, and two coordinate strings. The path is empty for most entries. Most names end in a
 * variant letter from a to d, and many also end in a piece number. empty_<v> centres the board,
 * and each disappear_, select_ and shadow_ entry centres one piece. The world also uses these same
 * names to look up textures in static.txt, so a name added here needs a matching texture.
 */
package com.obmebex.lms.math.shape.match.tetris;

import com.obmebex.gdx.jade.JadeAssetInfo;

/**
 * The kind strings and coordinate suffixes are passed straight to JadeAssetInfo. Nothing in the
 * world code shown here interprets them, so their meaning lives in that base class.
 */
public class AssetInfo extends JadeAssetInfo {
	/**
	 * The constructor fills the inherited data array in one expression. Every entry is fixed at
	 * construction, and nothing here reads configuration.
	 */
	public AssetInfo() {
		// Variants a, b and c have pieces 1 to 6, but variant d stops at 5. The world sets its
		// piece count by checking whether disappear_<variant>N exists for N = 1, 2 and so on.
		// Adding a piece therefore means adding its disappear_, select_ and shadow_ entries
		// together, and the world checks at most six numbers. Each shadow_/select_ pair sits
		// within about one unit of its partner; for example, shadow_a1 is at 1090,252 and
		// select_a1 at 1090,253. As a result, a draggable piece starts on top of its outline.
		// Those pairs sit near the left or right edge (x from 75 to 156 or from 992 to 1108),
		// while the disappear_ targets cluster between x 394 and 772.
		this.data = new JadeAssetInfo[] {new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "t-150", "-38.5"),
				new JadeAssetInfo("room", "SPINE", "", "t0", "0"),
				new JadeAssetInfo("empty_a", "POSITION", "", "599c", "382c"),
				new JadeAssetInfo("empty_b", "POSITION", "", "601.5c", "416.5c"),
				new JadeAssetInfo("empty_c", "POSITION", "", "601.5c", "417.5c"),
				new JadeAssetInfo("empty_d", "POSITION", "", "601.5c", "380c"),
				new JadeAssetInfo("disappear_a1", "POSITION", "", "600c", "558c"),
				new JadeAssetInfo("disappear_a2", "POSITION", "", "394c", "417.5"),
				new JadeAssetInfo("disappear_a3", "POSITION", "", "462c", "418c"),
				new JadeAssetInfo("disappear_a4", "POSITION", "", "600.5c", "417.5c"),
				new JadeAssetInfo("disappear_a5", "POSITION", "", "772.5c", "417.5c"),
				new JadeAssetInfo("disappear_a6", "POSITION", "", "600.5c", "242.5c"),
				new JadeAssetInfo("disappear_b1", "POSITION", "", "649.5c", "513.5c"),
				new JadeAssetInfo("disappear_b2", "POSITION", "", "457.5c", "464c"),
				new JadeAssetInfo("disappear_b3", "POSITION", "", "602.5c", "417c"),
				new JadeAssetInfo("disappear_b4", "POSITION", "", "530c", "344.5c"),
				new JadeAssetInfo("disappear_b5", "POSITION", "", "674.5c", "296.5c"),
				new JadeAssetInfo("disappear_b6", "POSITION", "", "747.5c", "392.5c"),
				new JadeAssetInfo("disappear_c1", "POSITION", "", "496.5c", "523c"),
				new JadeAssetInfo("disappear_c2", "POSITION", "", "669c", "558c"),
				new JadeAssetInfo("disappear_c3", "POSITION", "", "600.5c", "417.5c"),
				new JadeAssetInfo("disappear_c4", "POSITION", "", "738c", "453c"),
				new JadeAssetInfo("disappear_c5", "POSITION", "", "498.5c", "348c"),
				new JadeAssetInfo("disappear_c6", "POSITION", "", "670.5c", "313.5c"),
				new JadeAssetInfo("disappear_d1", "POSITION", "", "601.5c", "523c"),
				new JadeAssetInfo("disappear_d2", "POSITION", "", "601c", "419c"),
				new JadeAssetInfo("disappear_d3", "POSITION", "", "601c", "313c"),
				new JadeAssetInfo("disappear_d4", "POSITION", "", "533c", "278c"),
				new JadeAssetInfo("disappear_d5", "POSITION", "", "601.5c", "243c"),
				new JadeAssetInfo("door", "SPINE", "", "t0", "0"),
				new JadeAssetInfo("fg", "IMAGE", "", "608c", "768c"),
				new JadeAssetInfo("lampr", "IMAGE", "", "970c", "130c"),
				new JadeAssetInfo("lampl", "IMAGE", "", "261c", "130c"),
				new JadeAssetInfo("shadow_a1", "POSITION", "", "1090c", "252c"),
				new JadeAssetInfo("select_a1", "POSITION", "", "1090c", "253c"),
				new JadeAssetInfo("shadow_a2", "POSITION", "", "111c", "639c"),
				new JadeAssetInfo("select_a2", "POSITION", "", "111c", "638c"),
				new JadeAssetInfo("shadow_a3", "POSITION", "", "76c", "274c"),
				new JadeAssetInfo("select_a3", "POSITION", "", "75c", "274c"),
				new JadeAssetInfo("shadow_a4", "POSITION", "", "156c", "487c"),
				new JadeAssetInfo("select_a4", "POSITION", "", "156c", "487c"),
				new JadeAssetInfo("shadow_a5", "POSITION", "", "1094c", "412c"),
				new JadeAssetInfo("select_a5", "POSITION", "", "1094c", "412c"),
				new JadeAssetInfo("shadow_a6", "POSITION", "", "1016c", "596c"),
				new JadeAssetInfo("select_a6", "POSITION", "", "1015c", "595c"),
				new JadeAssetInfo("shadow_b1", "POSITION", "", "144c", "579.5c"),
				new JadeAssetInfo("select_b1", "POSITION", "", "143c", "580c"),
				new JadeAssetInfo("shadow_b2", "POSITION", "", "1089c", "260c"),
				new JadeAssetInfo("select_b2", "POSITION", "", "1089.5c", "260c"),
				new JadeAssetInfo("shadow_b3", "POSITION", "", "123.5c", "394.5c"),
				new JadeAssetInfo("select_b3", "POSITION", "", "124c", "394.5c"),
				new JadeAssetInfo("shadow_b4", "POSITION", "", "1064.5c", "454.5c"),
				new JadeAssetInfo("select_b4", "POSITION", "", "1064.5c", "454c"),
				new JadeAssetInfo("shadow_b5", "POSITION", "", "126c", "216c"),
				new JadeAssetInfo("select_b5", "POSITION", "", "125c", "215.5c"),
				new JadeAssetInfo("shadow_b6", "POSITION", "", "1107.5c", "613.5c"),
				new JadeAssetInfo("select_b6", "POSITION", "", "1108.5c", "613.5c"),
				new JadeAssetInfo("shadow_c1", "POSITION", "", "118.5c", "244.5c"),
				new JadeAssetInfo("select_c1", "POSITION", "", "118.5c", "244.5c"),
				new JadeAssetInfo("shadow_c2", "POSITION", "", "117.5c", "602c"),
				new JadeAssetInfo("select_c2", "POSITION", "", "117c", "602.5c"),
				new JadeAssetInfo("shadow_c3", "POSITION", "", "154c", "433c"),
				new JadeAssetInfo("select_c3", "POSITION", "", "153.5c", "433c"),
				new JadeAssetInfo("shadow_c4", "POSITION", "", "992c", "608c"),
				new JadeAssetInfo("select_c4", "POSITION", "", "992c", "608c"),
				new JadeAssetInfo("shadow_c5", "POSITION", "", "1104.5c", "443c"),
				new JadeAssetInfo("select_c5", "POSITION", "", "1105c", "443.5c"),
				new JadeAssetInfo("shadow_c6", "POSITION", "", "1082c", "259.5c"),
				new JadeAssetInfo("select_c6", "POSITION", "", "1082c", "260c"),
				new JadeAssetInfo("shadow_d1", "POSITION", "", "156c", "563.5c"),
				new JadeAssetInfo("select_d1", "POSITION", "", "156c", "563.5c"),
				new JadeAssetInfo("shadow_d2", "POSITION", "", "1018c", "628c"),
				new JadeAssetInfo("select_d2", "POSITION", "", "1018c", "628.5c"),
				new JadeAssetInfo("shadow_d3", "POSITION", "", "1066c", "299c"),
				new JadeAssetInfo("select_d3", "POSITION", "", "1066c", "299.5c"),
				new JadeAssetInfo("shadow_d4", "POSITION", "", "1027c", "479c"),
				new JadeAssetInfo("select_d4", "POSITION", "", "1027c", "479.5c"),
				new JadeAssetInfo("shadow_d5", "POSITION", "", "125c", "312c"),
				new JadeAssetInfo("select_d5", "POSITION", "", "125.5c", "312c"),
				new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "272c", "739c"),
				new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "605c", "516c"),
				new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "1120c", "94c"),
				new JadeAssetInfo("fairy1", "POSITION", "", "1120c", "94c"),
				new JadeAssetInfo("fairy2", "POSITION", "", "756c", "729c"),
				new JadeAssetInfo("fairy3", "POSITION", "", "416c", "67.5c"),
				new JadeAssetInfo("block_init_a", "POSITION", "", "356", "172"),
				new JadeAssetInfo("block_init_b", "POSITION", "", "426.5", "241.5"),
				new JadeAssetInfo("block_init_c", "POSITION", "", "426.5", "242.5"),
				new JadeAssetInfo("block_init_d", "POSITION", "", "496.5", "170"),
				new JadeAssetInfo("block_size", "POSITION", "", "!70", "!70")};
	}
	

	/**
	 * ShapeMatchTetrisGame.getType() returns this value as the game's type key.
	 */
	public static String TYPE = "shape.match.tetris";
}
