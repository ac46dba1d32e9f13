/*
 * Describes every asset the Go pattern-matching scene loads, as a table of entries that each give
 * a name, a kind (IMAGE, POSITION or SPINE), an optional file path and two value strings. The
 * world reads the POSITION entries back with getPosition() to place the grids and space their
 * cells. It uses the image entries that have empty value strings only as texture regions for
 * pieces and holes it builds at runtime.
 */
package com.obmebex.lms.math.pattern.match.go;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

	/**
	 * PatternMatchGoGame.getType returns this key, which ties the game to this table. It is not
	 * final, so any code can reassign it.
	 */
	public static String TYPE = "pattern.match.go";

	public AssetInfo() {
		// The entries are built once per instance and stored in the inherited data array.
		data = new JadeAssetInfo[]{
				new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),
				new JadeAssetInfo("chess_grid", "IMAGE","", "627c", "320c"),
				new JadeAssetInfo("chess_init", "POSITION","", "417c", "109.5c"),
				new JadeAssetInfo("chess_size", "POSITION","", "!140", "!140"),

				new JadeAssetInfo("chess", "SPINE","", "0", "0"),

				new JadeAssetInfo("hint_board", "IMAGE","", "1068.5c", "176c"),
				new JadeAssetInfo("hint_chess_init", "POSITION","", "984c", "92c"),
				new JadeAssetInfo("hint_chess_size", "POSITION","", "!56", "!56"),

				new JadeAssetInfo("door", "SPINE","", "0", "0"),
				new JadeAssetInfo("plant", "IMAGE","", "1052.5c", "573c"),
				new JadeAssetInfo("table", "IMAGE","", "171.5c", "694c"),
				new JadeAssetInfo("chess_table", "IMAGE","", "176.5c", "637c"),

				new JadeAssetInfo("yangyang", "SPINE","[spine]/yangyang.skel", "1127c", "713c"),

				new JadeAssetInfo("fairy", "SPINE","[spine]/fairy.skel", "230c", "94c"),
				new JadeAssetInfo("fairy1", "POSITION","", "230c", "94c"),
				new JadeAssetInfo("fairy2", "POSITION","", "547c", "690c"),
				new JadeAssetInfo("fairy3", "POSITION","", "994c", "452c"),
				new JadeAssetInfo("egg", "SPINE","[spine]/egg.skel", "157c", "308c"),

				new JadeAssetInfo("chess_board", "IMAGE","", "", ""),
				new JadeAssetInfo("hint_chess", "IMAGE","", "", ""),
				new JadeAssetInfo("hint_hole", "IMAGE","", "", ""),
				new JadeAssetInfo("chess_hole", "IMAGE","", "", ""),
		};
	}
}
