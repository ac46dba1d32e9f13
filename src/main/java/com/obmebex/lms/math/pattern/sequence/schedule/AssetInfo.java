/*
 * Declares the named assets of the schedule game as one table, where each entry gives a name, a
 * kind (IMAGE, SPINE or POSITION), a source path and two coordinate strings.
 */
package com.obmebex.lms.math.pattern.sequence.schedule;

import com.obmebex.gdx.jade.JadeAssetInfo;

/**
 * Extends the class it holds instances of, and keeps its table in the inherited data field.
 */
public class AssetInfo extends JadeAssetInfo {

    /**
     * Returned by the game's getType, which ties the game to this asset table.
     */
    public static String TYPE = "pattern.sequence.schedule";

    public AssetInfo() {
        // The seven display_ entries and the seven select_ entries match NUM_ITEMS in the world,
        // which fetches each pair by prefix and index. The fairy1 to fairy3 entries are POSITION
        // entries with no source, and fairy1 repeats the coordinates of fairy.
        data = new JadeAssetInfo[]{
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),
                new JadeAssetInfo("frame", "IMAGE", "", "607c", "270c"),
                new JadeAssetInfo("display_a", "IMAGE", "locale.txt/display_a", "195c", "275.5c"),
                new JadeAssetInfo("display_b", "IMAGE", "locale.txt/display_b", "333c", "275.5c"),
                new JadeAssetInfo("display_c", "IMAGE", "locale.txt/display_c", "470c", "275.5c"),
                new JadeAssetInfo("display_d", "IMAGE", "locale.txt/display_d", "607c", "275.5c"),
                new JadeAssetInfo("display_e", "IMAGE", "locale.txt/display_e", "744c", "275.5c"),
                new JadeAssetInfo("display_f", "IMAGE", "locale.txt/display_f", "881c", "275.5c"),
                new JadeAssetInfo("display_g", "IMAGE", "locale.txt/display_g", "1018c", "275.5c"),
                new JadeAssetInfo("select_a", "IMAGE", "locale.txt/select_a", "595c", "663.5c"),
                new JadeAssetInfo("select_b", "IMAGE", "locale.txt/select_b", "319c", "663.5c"),
                new JadeAssetInfo("select_c", "IMAGE", "locale.txt/select_c", "871c", "663.5c"),
                new JadeAssetInfo("select_d", "IMAGE", "locale.txt/select_d", "181c", "663.5c"),
                new JadeAssetInfo("select_e", "IMAGE", "locale.txt/select_e", "457c", "663.5c"),
                new JadeAssetInfo("select_f", "IMAGE", "locale.txt/select_f", "733c", "663.5c"),
                new JadeAssetInfo("select_g", "IMAGE", "locale.txt/select_g", "1009c", "663.5c"),
                new JadeAssetInfo("garner", "SPINE", "", "0", "0"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "578c", "353.5c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "63.5c", "252.5c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "63.5c", "252.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "246c", "466.5c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "1003c", "411.5c"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1128.5c", "743c")
        };
    }
}
