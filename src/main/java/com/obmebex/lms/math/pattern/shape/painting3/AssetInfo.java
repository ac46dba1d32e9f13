/*
 * Declares the asset table for the shape-painting round and the type key its game reports. Each
 * entry gives a name, a kind (IMAGE, SPINE or POSITION), an optional file path and two coordinate
 * strings, and most entries leave the file empty and supply only a placement. The world looks
 * these entries up by name when it builds the scene.
 */
package com.obmebex.lms.math.pattern.shape.painting3;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * Returned by PatternShapePainting3Game.getType. The field is static but not final, so
     * reassigning it changes the key the game reports for every instance.
     */
    public static String TYPE = "pattern.shape.painting3";

    public AssetInfo() {
        // The frame, display and select families each have five members, lettered a to e, which
        // matches the world's NUM_DISPLAYS loop over indexed entities. "frame" also exists
        // unlettered as the single frame the world places at Z_ORDER_FRAME. fairy1 repeats fairy's
        // own coordinates, and fairy2 and fairy3 add two more placements.
        data = new JadeAssetInfo[]{
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "t-150", "t-38.5"),
                new JadeAssetInfo("table", "IMAGE", "", "84.5c", "428c"),
                new JadeAssetInfo("chair", "IMAGE", "", "1107c", "451c"),
                new JadeAssetInfo("bg", "SPINE", "", "0","0"),
                new JadeAssetInfo("frame", "IMAGE", "", "610c", "288.5c"),
                new JadeAssetInfo("background", "IMAGE", "", "610c", "288.5c"),
                new JadeAssetInfo("frame_e", "IMAGE", "", "714.5c", "476c"),
                new JadeAssetInfo("frame_d", "IMAGE", "", "502.5c", "457c"),
                new JadeAssetInfo("frame_c", "IMAGE", "", "409.5c", "119c"),
                new JadeAssetInfo("frame_b", "IMAGE", "", "902.5c", "454c"),
                new JadeAssetInfo("frame_a", "IMAGE", "", "702c", "234.5c"),
                new JadeAssetInfo("display_e", "IMAGE", "", "715c", "480c"),
                new JadeAssetInfo("display_d", "IMAGE", "", "504.5c", "459.5c"),
                new JadeAssetInfo("display_c", "IMAGE", "", "411.5c", "121.5c"),
                new JadeAssetInfo("display_b", "IMAGE", "", "902.5c", "457.5c"),
                new JadeAssetInfo("display_a", "IMAGE", "", "703.5c", "237c"),
                new JadeAssetInfo("select_e", "IMAGE", "", "999c", "716c"),
                new JadeAssetInfo("select_d", "IMAGE", "", "810.5c", "720.5c"),
                new JadeAssetInfo("select_c", "IMAGE", "", "623.5c", "713c"),
                new JadeAssetInfo("select_b", "IMAGE", "", "428c", "708c"),
                new JadeAssetInfo("select_a", "IMAGE", "", "247c", "705c"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1093.5c","409c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "86c", "140.5c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "86c", "140.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "91c", "407.5c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "1080c", "140c"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "701.5c", "234c"),
        };
    }

}
