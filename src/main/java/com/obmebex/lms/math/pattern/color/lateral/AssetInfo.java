/*
 * Lists the named layout items of the lateral colour pattern scene, each with a name, a kind
 * (IMAGE, SPINE or POSITION), a file and two coordinate strings. The world looks items up by name,
 * such as "paper", "blocks", "grid_init" and "grid_size".
 */
package com.obmebex.lms.math.pattern.color.lateral;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    public static String TYPE = "pattern.color.lateral";

    public AssetInfo() {
        // The world reads grid_init and grid_size as centres and places cell (x, y) at grid_init
        // plus x and y times grid_size, so together they act as the grid's origin and step.
        data = new JadeAssetInfo[]{
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),
                new JadeAssetInfo("paper", "SPINE", "", "0", "0"),
                new JadeAssetInfo("hint", "IMAGE", "", "182c", "622c"),
                new JadeAssetInfo("grid_init", "POSITION", "", "479c", "122c"),
                new JadeAssetInfo("grid_size", "POSITION", "", "!176", "!176"),
                new JadeAssetInfo("points", "IMAGE", "", "744c", "385.5c"),
                new JadeAssetInfo("blocks", "IMAGE", "", "148c", "242.5c"), //用于为level区分选取不同类型的blocks
                new JadeAssetInfo("arrow", "IMAGE", "", "309.5c", "277c"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1136.5c", "750c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "312c", "92.5c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "312c", "92.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "275c", "421c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "1165c", "332c"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "744.5c", "432c"),

        };
    }
}
