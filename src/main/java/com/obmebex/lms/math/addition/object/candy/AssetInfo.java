/*
 * Lists the candy scene's assets as rows of name, kind, file path and two coordinate strings. They
 * cover a background image, Spine animations for the bottle, characters and egg, and named
 * positions. There are four select_ positions, matching NUM_CHOICES, and a display position whose
 * centre the world uses to place choice sprites.
 */
package com.obmebex.lms.math.addition.object.candy;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * Type key returned by AdditionObjectCandyGame.getType.
     */
    public static String TYPE = "addition.object.candy";

    public AssetInfo() {

        data = new JadeAssetInfo[] {
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),
                new JadeAssetInfo("select_a", "POSITION", "", "967.5c", "368c"),
                new JadeAssetInfo("select_b", "POSITION", "", "761c", "368c"),
                new JadeAssetInfo("select_c", "POSITION", "", "967.5c", "628c"),
                new JadeAssetInfo("select_d", "POSITION", "", "761c", "628c"),
                new JadeAssetInfo("bottle", "SPINE", "", "0", "0"),
                new JadeAssetInfo("display","POSITION","","328.5c","562.5c"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1142.5c", "750c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "358c", "75.5c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "358c", "75.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "740c", "165.5c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "1098c", "134.5c"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "170c", "302c")
        };
    }
}
