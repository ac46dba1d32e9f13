/*
 * Asset layout for the "classify.sort.egg" game: a list of JadeAssetInfo rows, each with a name, a
 * kind (IMAGE, SPINE or POSITION) and three further strings. TYPE is what
 * ClassifySortEggGame.getType returns, so SoundManager matches sound rows against this string for
 * that game.
 */
package com.obmebex.lms.math.classify.sort.egg;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {
    public static String TYPE = "classify.sort.egg";

    public AssetInfo() {
        // ClassifySortEggWorld looks up "door" and "egg" by name and casts them to
        // SpineAnimationEntity, so both rows must stay SPINE. The frame, display and select rows
        // come in groups of four, a to d, matching NUM_EGG. POSITION rows carry an empty path.
        this.data = new JadeAssetInfo[]{
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "t-150", "-38.5"),
                new JadeAssetInfo("plant", "IMAGE", "", "385c", "563c"),
                new JadeAssetInfo("door", "SPINE", "", "0", "0"),
                new JadeAssetInfo("carpet", "IMAGE", "", "613c", "722c"),
                new JadeAssetInfo("chair", "IMAGE", "", "929c", "600c"),
                new JadeAssetInfo("desk", "IMAGE", "", "173c", "595c"),
                new JadeAssetInfo("shelf_l", "IMAGE", "", "110c", "392c"),
                new JadeAssetInfo("shelf_r", "IMAGE", "", "1071c", "412c"),
                new JadeAssetInfo("frame_a", "POSITION", "", "227c", "101c"),
                new JadeAssetInfo("display_a", "POSITION", "", "223c", "102c"),
                new JadeAssetInfo("frame_b", "POSITION", "", "478c", "101c"),
                new JadeAssetInfo("display_b", "POSITION", "", "482c", "102c"),
                new JadeAssetInfo("frame_c", "POSITION", "", "729c", "101c"),
                new JadeAssetInfo("display_c", "POSITION", "", "720c", "103c"),
                new JadeAssetInfo("frame_d", "POSITION", "", "980c", "101c"),
                new JadeAssetInfo("display_d", "POSITION", "", "982c", "99c"),
                new JadeAssetInfo("select_a", "POSITION", "", "1071c", "342c"),
                new JadeAssetInfo("select_b", "POSITION", "", "257c", "721c"),
                new JadeAssetInfo("select_c", "POSITION", "", "108c", "321c"),
                new JadeAssetInfo("select_d", "POSITION", "", "746c", "644c"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1141c", "743c"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "615c", "510c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "255c", "272.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "241c", "419c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "860c", "544c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "255c", "272.5c")
        };
    }


}
