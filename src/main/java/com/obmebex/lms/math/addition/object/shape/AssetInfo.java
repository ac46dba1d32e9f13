/*
 * Lists the scene's asset entries, each given as a name, a kind (IMAGE, POSITION or SPINE), a
 * source and two coordinate strings. Ten POSITION entries lay out the two pattern rows, pattern_a
 * at 137c and pattern_b near 371c, and the result_a to result_e row below reuses the same five x
 * values. Spine entries cover the hole, egg, fairy and yangyang, and three more POSITION entries
 * mark fairy spots.
 */
package com.obmebex.lms.math.addition.object.shape;

import com.obmebex.gdx.jade.JadeAssetInfo;

/**
 * 资源配置文件
 */
public class AssetInfo extends JadeAssetInfo {

    /**
     * Returned by AdditionObjectShapeGame.getType as the game's type string.
     */
    public static String TYPE = "addition.object.shape";

    public AssetInfo() {
        // POSITION entries carry an empty source and supply only a name and coordinates; both
        // square entries share one texture from static.txt.
        data = new JadeAssetInfo[]{
        		//bg
        		new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),
        		//pattern
        		new JadeAssetInfo("square_a", "IMAGE", "static.txt/square", "635c", "371c"),
        		new JadeAssetInfo("square_b", "IMAGE", "static.txt/square", "635c", "137c"),
                
        		new JadeAssetInfo("pattern_a_a", "POSITION", "", "261.5c", "137c"),
                new JadeAssetInfo("pattern_a_b", "POSITION", "", "447.5c", "137c"),
                new JadeAssetInfo("pattern_a_c", "POSITION", "", "635c", "137c"),
                new JadeAssetInfo("pattern_a_d", "POSITION", "", "822.5c", "137c"),
                new JadeAssetInfo("pattern_a_e", "POSITION", "", "1009.5c", "137c"),
                
                new JadeAssetInfo("pattern_b_a", "POSITION", "", "261.5c", "371c"),
                new JadeAssetInfo("pattern_b_b", "POSITION", "", "447.5c", "371.5c"),
                new JadeAssetInfo("pattern_b_c", "POSITION", "", "635c", "371c"),
                new JadeAssetInfo("pattern_b_d", "POSITION", "", "822.5c", "371c"),
                new JadeAssetInfo("pattern_b_e", "POSITION", "", "1009.5c", "371c"),
                
                new JadeAssetInfo("plus", "IMAGE", "", "67.5c", "302c"),
                
                new JadeAssetInfo("base", "IMAGE", "", "635c", "658c"),
                new JadeAssetInfo("hole", "SPINE", "", "0", "0"),
                
                //result
                new JadeAssetInfo("result_a", "POSITION", "", "261.5c", "658c"),
                new JadeAssetInfo("result_b", "POSITION", "", "447.5c", "658.5c"),
                new JadeAssetInfo("result_c", "POSITION", "", "635c", "658c"),
                new JadeAssetInfo("result_d", "POSITION", "", "822.5c", "658.5c"),
                new JadeAssetInfo("result_e", "POSITION", "", "1009.5c", "658.5c"),
  
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1136.5c", "750c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "132c", "202.5c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "132c", "202.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "80c", "499.5c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "1151c", "407.5c"),

                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "635c", "656c"),
        };

    }

}
