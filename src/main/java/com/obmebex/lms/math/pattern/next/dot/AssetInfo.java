/*
 * Lists the dot pattern game's assets as JadeAssetInfo entries of name, kind, file path and two
 * coordinates, under the type key the game class reports. Nine position_ entries lay out a three
 * by three grid from three x values and three y values, and the world places one card copy on
 * each.
 */
package com.obmebex.lms.math.pattern.next.dot;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    public static String TYPE = "pattern.next.dot";

    public AssetInfo() {
        data = new JadeAssetInfo[] {

                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),

                new JadeAssetInfo("tunnel", "SPINE", "", "0", "0"),
                new JadeAssetInfo("position_a", "POSITION", "", "323c", "141.5c"),
                new JadeAssetInfo("position_b", "POSITION", "", "602c", "141.5c"),
                new JadeAssetInfo("position_c", "POSITION", "", "877c", "141.5c"),
                new JadeAssetInfo("position_d", "POSITION", "", "323c", "406.5c"),
                new JadeAssetInfo("position_e", "POSITION", "", "602c", "406.5c"),
                new JadeAssetInfo("position_f", "POSITION", "", "877c", "406.5c"),
                new JadeAssetInfo("position_g", "POSITION", "", "323c", "669.5c"),
                new JadeAssetInfo("position_h", "POSITION", "", "602c", "669.5c"),
                new JadeAssetInfo("position_i", "POSITION", "", "877c", "669.5c"),

                new JadeAssetInfo("card_bg", "SPINE", "", "0", "0"),
                new JadeAssetInfo("card", "SPINE", "", "", ""),

                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1136.5c", "750c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "142c", "212.5c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "142c", "212.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "98c", "499.5c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "1087c", "364.5c"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "602c", "406.5c")};
    }

}
