/*
 * Declares the asset table for this puzzle. Each entry gives a name, a kind (IMAGE, POSITION or
 * SPINE), a file path that may be empty, and two coordinate strings. The world fetches entities by
 * these same names, such as hint, lamp, rockwall, point_init and point_size.
 */
package com.obmebex.lms.math.position.match.cave2;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * Returned by PositionMatchCave2Game.getType as the game's type key.
     */
    public static String TYPE = "position.match.cave2";

    public AssetInfo() {
        super();

        // The world reads point_init as the first dot's centre and point_size as the spacing
        // between dots, both through getCenter.
        this.data = new JadeAssetInfo[]{
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),
                new JadeAssetInfo("hole", "IMAGE", "", "870c", "278c"),
                new JadeAssetInfo("paper", "IMAGE", "", "268c", "157c"),
                new JadeAssetInfo("hint", "POSITION", "", "268c", "153.5c"),
                new JadeAssetInfo("rockwall", "SPINE", "", "0", "0"),
                new JadeAssetInfo("point_init", "POSITION", "", "643", "80"),
                new JadeAssetInfo("point_size", "POSITION", "", "!82", "!82"),
                new JadeAssetInfo("lamp", "SPINE", "", "0", "0"),

                new JadeAssetInfo("fg", "IMAGE", "", "795.5c", "539.5c"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "81c", "744c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "80c", "242.5c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "80c", "242.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "258c", "449c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "529c", "625c"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "887c", "470c"),
        };
    }
}
