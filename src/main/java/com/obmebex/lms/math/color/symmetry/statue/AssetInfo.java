/*
 * Lists the assets the statue symmetry game loads: each entry gives a name, a kind (IMAGE, SPINE
 * or POSITION), a file path that may be empty, and two further strings. The world looks up several
 * names by pattern. It reads appear_1 to appear_7 and select_1 to select_7 by slot number. The six
 * color image names must match COLOR_CHOICE_NAMES in ColorSymmetryStatueWorld, whose init()
 * fetches each by that name.
 */
package com.obmebex.lms.math.color.symmetry.statue;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * ColorSymmetryStatueGame.getType() returns this value, which links the game to this asset set.
     */
    public static String TYPE = "color.symmetry.statue";

    public AssetInfo() {
        // The seven appear_ and select_ entries must stay in step with RIGHT_ANSWERS.length, since
        // init() builds "appear_" + (i + 1) and "select_" + (i + 1) for every slot.
        this.data = new JadeAssetInfo[] {
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "!-150", "0"),



                new JadeAssetInfo("appear_1", "SPINE", "", "0", "0"),
                new JadeAssetInfo("appear_2", "SPINE", "", "0", "0"),
                new JadeAssetInfo("appear_3", "SPINE", "", "0", "0"),
                new JadeAssetInfo("appear_4", "SPINE", "", "0", "0"),
                new JadeAssetInfo("appear_5", "SPINE", "", "0", "0"),
                new JadeAssetInfo("appear_6", "SPINE", "", "0", "0"),
                new JadeAssetInfo("appear_7", "SPINE", "", "0", "0"),

                new JadeAssetInfo("select_1", "SPINE", "", "0", "0"),
                new JadeAssetInfo("select_2", "SPINE", "", "0", "0"),
                new JadeAssetInfo("select_3", "SPINE", "", "0", "0"),
                new JadeAssetInfo("select_4", "SPINE", "", "0", "0"),
                new JadeAssetInfo("select_5", "SPINE", "", "0", "0"),
                new JadeAssetInfo("select_6", "SPINE", "", "0", "0"),
                new JadeAssetInfo("select_7", "SPINE", "", "0", "0"),
                new JadeAssetInfo("face", "IMAGE", "","598c","397c"),
                new JadeAssetInfo("stone", "SPINE", "", "0", "0"),
                new JadeAssetInfo("palette", "IMAGE", "","174c","686c"),
                new JadeAssetInfo("red",  "IMAGE", "","183c","663c"),
                new JadeAssetInfo("blue",  "IMAGE", "","252c","715c"),
                new JadeAssetInfo("purple",  "IMAGE", "","260c","611c"),
                new JadeAssetInfo("yellow",  "IMAGE", "","161c","577c"),
                new JadeAssetInfo("green",  "IMAGE", "","87c","642c"),
                new JadeAssetInfo("orange",  "IMAGE", "","120c","725c"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1085c", "687c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "80.5c", "278.5c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "80.5c", "278.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "1092.5c", "97.5c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "1135.5c", "685.5c"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "608c", "637c"),
                new JadeAssetInfo("particular", "SPINE", "", "0", "0"),


        };
    }

}
