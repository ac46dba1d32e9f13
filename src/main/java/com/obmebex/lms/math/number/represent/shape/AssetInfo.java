/*
 * Declares the assets of the shape scene as JadeAssetInfo entries, each with a name, a kind
 * string, a file and two position strings: a background, a board, four color images, furniture and
 * hint images, a trap Spine entity, characters, fairy positions and an egg.
 */
package com.obmebex.lms.math.number.represent.shape;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * Returned by the shape game's getType, which links that game to this list.
     */
    public static String TYPE = "number.represent.shape";

    public AssetInfo() {
        // The world fetches four indexed color entries cast to SpriteEntity and casts trap to
        // SpineAnimationEntity, so those entries must keep their kinds.
        data = new JadeAssetInfo[] {
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "t-150", "-38.5"),

                new JadeAssetInfo("board", "IMAGE", "", "575c", "179.5c"),

                new JadeAssetInfo("color_a", "IMAGE", "", "384.5c", "179c"),
                new JadeAssetInfo("color_b", "IMAGE", "", "512.5c", "179c"),
                new JadeAssetInfo("color_c", "IMAGE", "", "638.5c", "179c"),
                new JadeAssetInfo("color_d", "IMAGE", "", "765.5c", "179c"),

                new JadeAssetInfo("plant", "IMAGE", "", "111c", "366c"),
                new JadeAssetInfo("sofa", "IMAGE", "", "1003.5c", "436c"),
                new JadeAssetInfo("hint4", "IMAGE", "", "1014.5c", "412.5c"),
                new JadeAssetInfo("desk", "IMAGE", "", "591c", "447.5c"),
                new JadeAssetInfo("hint3", "IMAGE", "", "916.5c", "615.5c"),
                new JadeAssetInfo("hint2", "IMAGE", "", "143c", "118c"),
                new JadeAssetInfo("table", "IMAGE", "", "284c", "615.5c"),
                new JadeAssetInfo("hint1", "IMAGE", "", "200.5c", "620.5c"),
                new JadeAssetInfo("stool", "IMAGE", "", "1098.5c", "691.5c"),

                new JadeAssetInfo("trap", "SPINE", "", "0", "0"),

                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "60.5c", "743c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "1091c", "136.5c"),

                new JadeAssetInfo("fairy1", "POSITION", "", "1091c", "136.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "695c", "425.5c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "298c", "391.5c"),

                new JadeAssetInfo("egg", "SPINE","[spine]/egg.skel","634.5c", "627.5c"),
        };
    }
}
