/*
 * Declares the asset table for the thirteen-piece variant. It uses the same entry names for the
 * backdrop, mechanism, hints, decor and characters, but glass_ and select_ run only from a to m,
 * with their own placements. ShapeMatchGlass2Game.getType returns TYPE. ShapeMatchGlass2World
 * fetches mechanism, windows, line and paint by name, and glass and select by index 0 to 12.
 */
package com.obmebex.lms.math.shape.match.glass2;

import com.obmebex.gdx.jade.JadeAssetInfo;

/**
 * Fills the data array inherited from JadeAssetInfo with entries of the same type.
 */
public class AssetInfo extends JadeAssetInfo {
    /**
     * TYPE is public and not final, so assigning it changes the string the thirteen-piece game
     * reports.
     */
    public static String TYPE = "shape.match.glass2";

    public AssetInfo() {
        // Entries hold a name, a kind, a file path that is empty for most, and two position
        // strings. The world reads exactly NUM_SHAPES (13) glass and select entries by index, so
        // the two counts must stay in step with that constant.
        data = new JadeAssetInfo[] {
                // scene & mechanism
                new JadeAssetInfo("scene", "IMAGE", "scene.png", "t-150", "-38.5"),
                new JadeAssetInfo("mechanism", "SPINE", "", "t0", "0"),
                new JadeAssetInfo("windows", "IMAGE", "", "501c", "255c"),
                new JadeAssetInfo("glass_m", "IMAGE", "", "485c", "85c"),
                new JadeAssetInfo("glass_l", "IMAGE", "", "376.5c", "129c"),
                new JadeAssetInfo("glass_k", "IMAGE", "", "621.5c", "117.5c"),
                new JadeAssetInfo("glass_j", "IMAGE", "", "607c", "180.5c"),
                new JadeAssetInfo("glass_i", "IMAGE", "", "527.5c", "148c"),
                new JadeAssetInfo("glass_h", "IMAGE", "", "402c", "258c"),
                new JadeAssetInfo("glass_g", "IMAGE", "", "383c", "305c"),
                new JadeAssetInfo("glass_f", "IMAGE", "", "398c", "406c"),
                new JadeAssetInfo("glass_e", "IMAGE", "", "536c", "391c"), 
                new JadeAssetInfo("glass_d", "IMAGE", "", "615.5c", "391c"), 
                new JadeAssetInfo("glass_c", "IMAGE", "", "615.5c", "302c"),
                new JadeAssetInfo("glass_b", "IMAGE", "", "622.5c", "225.5c"),
                new JadeAssetInfo("glass_a", "IMAGE", "", "501.5c", "270c"),

                new JadeAssetInfo("line", "IMAGE", "", "501c", "248.5c"),
                new JadeAssetInfo("sofa", "IMAGE", "", "97c", "474c"),
                new JadeAssetInfo("paint", "IMAGE", "", "958c", "553c"),
                new JadeAssetInfo("board", "IMAGE", "", "954c", "200c"),

                // select
                new JadeAssetInfo("select_m", "IMAGE", "", "907c", "130c"), 
                new JadeAssetInfo("select_l", "IMAGE", "", "1057c", "140.5c"),
                new JadeAssetInfo("select_k", "IMAGE", "", "1057.5c", "58.5c"),
                new JadeAssetInfo("select_j", "IMAGE", "", "1054c", "229c"),
                new JadeAssetInfo("select_i", "IMAGE", "", "950c", "58c"),
                new JadeAssetInfo("select_h", "IMAGE", "", "842c", "189c"),
                new JadeAssetInfo("select_g", "IMAGE", "", "849c", "295.5c"),
                new JadeAssetInfo("select_f", "IMAGE", "", "1052c", "277.5c"),
                new JadeAssetInfo("select_e", "IMAGE", "", "852c", "55c"),
                new JadeAssetInfo("select_d", "IMAGE", "", "917.5c", "248c"),
                new JadeAssetInfo("select_c", "IMAGE", "", "944c", "342c"), 
                new JadeAssetInfo("select_b", "IMAGE", "", "1045c", "351c"),
                new JadeAssetInfo("select_a", "IMAGE", "", "963c", "171c"),
                
                // yangyang, fairy & egg
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1082c", "744c"),

                // fairy
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "179c", "305.5c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "179c", "305.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "62c", "523c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "775c", "633c"),
                
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "493c", "380c"),

        };
    }

}
