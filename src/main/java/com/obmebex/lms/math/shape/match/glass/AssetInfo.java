/*
 * Declares the asset table for the fourteen-piece glass-matching activity. It holds a backdrop
 * image, a mechanism Spine entity, window and line hint images, fourteen glass_ and fourteen
 * select_ images, decor images, character Spine entities and three fairy positions.
 * ShapeMatchGlassGame.getType returns TYPE. ShapeMatchGlassWorld looks up mechanism, windows, line
 * and paint by name, and looks up glass and select by an index from 0 to 13.
 */
package com.obmebex.lms.math.shape.match.glass;

import com.obmebex.gdx.jade.JadeAssetInfo;

/**
 * Extends JadeAssetInfo and fills the inherited data array with entries of the same type.
 */
public class AssetInfo extends JadeAssetInfo {
    /**
     * TYPE is public and not final, so assigning it changes what the game reports from getType.
     */
    public static String TYPE = "shape.match.glass";

    public AssetInfo() {
        // Each entry gives a name, an entity kind, a file path (empty for most) and two position
        // strings. Renaming an entry that the world fetches by name breaks that lookup. The world
        // reads exactly NUM_SHAPES (14) glass and select entries by index, so both counts must
        // stay in step with that constant.
        data = new JadeAssetInfo[] {
                // scene & mechanism
                new JadeAssetInfo("scene", "IMAGE", "scene.png", "t-150", "-38.5"),
                new JadeAssetInfo("mechanism", "SPINE", "", "t0", "0"),
                new JadeAssetInfo("windows", "IMAGE", "", "501c", "255c"),
                new JadeAssetInfo("glass_n", "IMAGE", "", "508.5c", "391c"),
                new JadeAssetInfo("glass_m", "IMAGE", "", "615.5c", "391c"),
                new JadeAssetInfo("glass_l", "IMAGE", "", "383c", "408c"),
                new JadeAssetInfo("glass_k", "IMAGE", "", "424c", "298.5c"),
                new JadeAssetInfo("glass_j", "IMAGE", "", "622.5c", "285.5c"),
                new JadeAssetInfo("glass_i", "IMAGE", "", "355c", "288.5c"),
                new JadeAssetInfo("glass_h", "IMAGE", "", "523c", "278c"),
                new JadeAssetInfo("glass_g", "IMAGE", "", "651c", "160.5c"),
                new JadeAssetInfo("glass_f", "IMAGE", "", "574.5c", "167c"),
                new JadeAssetInfo("glass_e", "IMAGE", "", "463.5c", "186.5c"), 
                new JadeAssetInfo("glass_d", "IMAGE", "", "367c", "177c"), 
                new JadeAssetInfo("glass_c", "IMAGE", "", "377c", "85c"),
                new JadeAssetInfo("glass_b", "IMAGE", "", "485c", "85c"),
                new JadeAssetInfo("glass_a", "IMAGE", "", "621.5c", "94c"),
                new JadeAssetInfo("line", "IMAGE", "", "501.5c", "248.5c"),
                new JadeAssetInfo("sofa", "IMAGE", "", "97c", "474c"),
                new JadeAssetInfo("paint", "IMAGE", "", "958c", "553c"),
                new JadeAssetInfo("board", "IMAGE", "", "954c", "200c"),

                // select
                new JadeAssetInfo("select_n", "IMAGE", "", "934c", "341c"), 
                new JadeAssetInfo("select_m", "IMAGE", "", "955c", "171c"),
                new JadeAssetInfo("select_l", "IMAGE", "", "847c", "338c"),
                new JadeAssetInfo("select_k", "IMAGE", "", "1019c", "318c"),
                new JadeAssetInfo("select_j", "IMAGE", "", "1057c", "261c"),
                new JadeAssetInfo("select_i", "IMAGE", "", "831c", "261c"),
                new JadeAssetInfo("select_h", "IMAGE", "", "917c", "242c"),
                new JadeAssetInfo("select_g", "IMAGE", "", "831c", "179c"),
                new JadeAssetInfo("select_f", "IMAGE", "", "1064c", "179c"),
                new JadeAssetInfo("select_e", "IMAGE", "", "848c", "119c"),
                new JadeAssetInfo("select_d", "IMAGE", "", "944c", "42c"),
                new JadeAssetInfo("select_c", "IMAGE", "", "850c", "46c"), 
                new JadeAssetInfo("select_b", "IMAGE", "", "1012c", "107c"),
                new JadeAssetInfo("select_a", "IMAGE", "", "1052c", "52c"),
                
                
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
