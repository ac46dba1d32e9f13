/*
 * Asset table for the map-puzzle round, under the type key "pattern.puzzle.map". Each entry gives
 * a name, a kind, an optional file path and two coordinate strings.
 */
package com.obmebex.lms.math.pattern.puzzle.map;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {
    /**
     * PatternPuzzleMapGame.getType returns this value, which links the game to this table.
     */
    public static String TYPE = "pattern.puzzle.map";

    public AssetInfo() {
        // The world reads select_1 to select_6 only for their centres, which are where the six
        // movable pieces start. It fetches the eight appear entries by index as the slots of the
        // picture, and uses the "light" and "garret" spines for the ending. The pieces' own
        // textures, select_a to select_h, are read from static.txt and not from this table. The
        // egg, fairy and yangyang entries are used by the base class.
        data = new JadeAssetInfo[]{
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "t-150", "-38.5"),
                new JadeAssetInfo("box", "IMAGE", "", "1091c", "532c"),  //木箱
                new JadeAssetInfo("select_6", "POSITION", "", "727c", "601c"),
                new JadeAssetInfo("select_5", "POSITION", "", "469c", "723c"),
                new JadeAssetInfo("select_4", "POSITION", "", "74c", "517c"),
                new JadeAssetInfo("select_3", "POSITION", "", "922c", "730c"),
                new JadeAssetInfo("select_2", "POSITION", "", "118c", "726c"),
                new JadeAssetInfo("select_1", "POSITION", "", "1031c", "532c"),
                new JadeAssetInfo("guitar", "IMAGE", "", "885c", "706c"),
                new JadeAssetInfo("table", "IMAGE", "", "32c", "679c"),
                new JadeAssetInfo("plant", "IMAGE", "", "139c", "448c"),
                new JadeAssetInfo("light", "SPINE", "", "0", "0"),
                new JadeAssetInfo("appear_h", "IMAGE", "", "528c", "112c"),
                new JadeAssetInfo("appear_g", "IMAGE", "", "615c", "315c"),
                new JadeAssetInfo("appear_f", "IMAGE", "", "770c", "410c"),
                new JadeAssetInfo("appear_e", "IMAGE", "", "411c", "431c"),
                new JadeAssetInfo("appear_d", "IMAGE", "", "851c", "187c"),
                new JadeAssetInfo("appear_c", "IMAGE", "", "687c", "141c"),
                new JadeAssetInfo("appear_b", "IMAGE", "", "390c", "240c"),
                new JadeAssetInfo("appear_a", "IMAGE", "", "382c", "102c"),
                new JadeAssetInfo("garret", "SPINE", "", "0", "0"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "1040c", "303c"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1125c", "750c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "90c", "257c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "90c", "257c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "172c", "610c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "997c", "330c"),

        };
    }

}
