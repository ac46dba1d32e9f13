/*
 * Asset table for the line-puzzle round, under the type key "pattern.puzzle.line". Each entry
 * gives a name, a kind (SPINE, IMAGE or POSITION), an optional file path and two coordinate
 * strings. The world reads the "windows" spine and the "block_init" and "block_size" positions by
 * name. It also uses the egg, fairy and yangyang entries through its base class.
 */
package com.obmebex.lms.math.pattern.puzzle.line;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {
    /**
     * PatternPuzzleLineGame.getType returns this value, which links the game to this table. The
     * field is public static and not final.
     */
    public static String TYPE = "pattern.puzzle.line";

    public AssetInfo() {
        // The world reads the centre of "block_init" as the centre of the top-left grid cell, and
        // the centre of "block_size" as the width and height of one cell, not as a place on
        // screen. There are six number entries for each letter a to d, which matches the six
        // pieces. The world builds the same names, "number_" + theme + 1..6, to fetch textures
        // from static.txt, so every theme argument needs six matching regions.
        data = new JadeAssetInfo[]{
                new JadeAssetInfo("windows", "SPINE", "", "t0", "0"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "593c", "388c"),
                new JadeAssetInfo("block_init", "POSITION", "", "325c", "197c"),
                new JadeAssetInfo("block_size", "POSITION", "", "!270", "!270"),
                new JadeAssetInfo("carpet", "IMAGE", "", "622c", "769.5c"), //地毯
                new JadeAssetInfo("desk", "IMAGE", "", "1110c", "692c"), // 桌子
                new JadeAssetInfo("plant", "IMAGE", "", "1101c", "567c"),  // 盆栽
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "90c", "742c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "87c", "159c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "1018c", "268c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "240c", "691c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "87c", "159c"),
                new JadeAssetInfo("number_a1", "IMAGE", "", "", ""),
                new JadeAssetInfo("number_a2", "IMAGE", "", "", ""),
                new JadeAssetInfo("number_a3", "IMAGE", "", "", ""),
                new JadeAssetInfo("number_a4", "IMAGE", "", "", ""),
                new JadeAssetInfo("number_a5", "IMAGE", "", "", ""),
                new JadeAssetInfo("number_a6", "IMAGE", "", "", ""),
                new JadeAssetInfo("number_b1", "IMAGE", "", "", ""),
                new JadeAssetInfo("number_b2", "IMAGE", "", "", ""),
                new JadeAssetInfo("number_b3", "IMAGE", "", "", ""),
                new JadeAssetInfo("number_b4", "IMAGE", "", "", ""),
                new JadeAssetInfo("number_b5", "IMAGE", "", "", ""),
                new JadeAssetInfo("number_b6", "IMAGE", "", "", ""),
                new JadeAssetInfo("number_c1", "IMAGE", "", "", ""),
                new JadeAssetInfo("number_c2", "IMAGE", "", "", ""),
                new JadeAssetInfo("number_c3", "IMAGE", "", "", ""),
                new JadeAssetInfo("number_c4", "IMAGE", "", "", ""),
                new JadeAssetInfo("number_c5", "IMAGE", "", "", ""),
                new JadeAssetInfo("number_c6", "IMAGE", "", "", ""),
                new JadeAssetInfo("number_d1", "IMAGE", "", "", ""),
                new JadeAssetInfo("number_d2", "IMAGE", "", "", ""),
                new JadeAssetInfo("number_d3", "IMAGE", "", "", ""),
                new JadeAssetInfo("number_d4", "IMAGE", "", "", ""),
                new JadeAssetInfo("number_d5", "IMAGE", "", "", ""),
                new JadeAssetInfo("number_d6", "IMAGE", "", "", ""),
        };
    }

}
