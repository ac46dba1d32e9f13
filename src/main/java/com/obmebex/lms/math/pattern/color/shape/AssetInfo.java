/*
 * Lists the named layout items of the shape colouring scene: the painting animation, the
 * background images, three pictures (boat, cake, flower) plus a stem image, and one POSITION entry
 * per piece. Each round, the world picks one picture, shows its image, and centres each piece on
 * the matching position entry, which it fetches by the prefix "shape", "cake" or "flower" together
 * with the piece index.
 */
package com.obmebex.lms.math.pattern.color.shape;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * Returned by the game's getType.
     */
    public static String TYPE = "pattern.color.shape";

    public AssetInfo() {
        // Each position group has one entry per piece of its pattern: ten shape entries match the
        // ten-value level 0 arrays, five cake entries match level 1, and six flower entries match
        // level 2. A new piece needs both an entry here and a value in the matching COLOR_INDEX
        // and INIT_COLOR arrays.
        data = new JadeAssetInfo[]{
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),
                new JadeAssetInfo("carpet", "IMAGE", "", "421c", "676c"),
                new JadeAssetInfo("board", "IMAGE", "", "946c", "465c"),

                new JadeAssetInfo("shape_a", "POSITION", "", "1093.5c", "568.5c"),
                new JadeAssetInfo("shape_b", "POSITION", "", "964c", "568.5c"),
                new JadeAssetInfo("shape_c", "POSITION", "", "831c", "568.5c"),
                new JadeAssetInfo("shape_d", "POSITION", "", "957c", "566.5c"),
                new JadeAssetInfo("shape_e", "POSITION", "", "1023.5c", "418c"),
                new JadeAssetInfo("shape_f", "POSITION", "", "1027c", "277.5c"),
                new JadeAssetInfo("shape_g", "POSITION", "", "1027.5c", "325.5c"),
                new JadeAssetInfo("shape_h", "POSITION", "", "830.5c", "313.5c"),
                new JadeAssetInfo("shape_i", "POSITION", "", "831.5c", "380.5c"),
                new JadeAssetInfo("shape_j", "POSITION", "", "775c", "364c"),

                new JadeAssetInfo("cake_a", "POSITION", "", "933.5c", "328.5c"),
                new JadeAssetInfo("cake_b", "POSITION", "", "938c", "432.5c"),
                new JadeAssetInfo("cake_c", "POSITION", "", "942.5c", "512.5c"),
                new JadeAssetInfo("cake_d", "POSITION", "", "944.5c", "588c"),
                new JadeAssetInfo("cake_e", "POSITION", "", "949c", "636.5c"),

                new JadeAssetInfo("flower_a", "POSITION", "", "934.5c", "572c"),
                new JadeAssetInfo("flower_b", "POSITION", "", "936c", "645c"),
                new JadeAssetInfo("flower_c", "POSITION", "", "928.5c", "383c"),
                new JadeAssetInfo("flower_d", "POSITION", "", "934.5c", "390c"),
                new JadeAssetInfo("flower_e", "POSITION", "", "1041.5c", "461.5c"),
                new JadeAssetInfo("flower_f", "POSITION", "", "865c", "498.5c"),

                new JadeAssetInfo("stem", "IMAGE", "", "934c", "531c"),

                new JadeAssetInfo("table", "IMAGE", "", "234c", "516.5c"),
                new JadeAssetInfo("boat", "IMAGE", "", "217.5c", "363.5c"),
                new JadeAssetInfo("cake", "IMAGE", "", "229.5c", "369.5c"),
                new JadeAssetInfo("flower", "IMAGE", "", "227.5c", "364c"),

                new JadeAssetInfo("painting", "SPINE", "", "0", "0"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "87.5c", "736c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "200c", "119.5c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "200c", "119.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "546c", "389.5c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "849c", "70.5c"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "514c", "128c"),
        };
    }
}
