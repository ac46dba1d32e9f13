/*
 * Lists the assets and positions the bottle-4 shape game loads under TYPE. Besides the scene,
 * board, door and character animations, it holds three bottle images, four outline images per
 * shape named with a _w infix, and four real shape images per shape. These match the names the
 * world builds from SHAPE_NAMES and the count of four in SHAPE_NUMBERS.
 */
package com.obmebex.lms.math.shape.classify.bottle4;

import com.obmebex.gdx.jade.JadeAssetInfo;

/**
 * 这里面是该 Game 的资源信息。
 */
public class AssetInfo extends JadeAssetInfo {
    /**
     * Returned by the game's getType; it is not final, so a reassignment would change what the
     * game reports.
     */
    public static String TYPE = "shape.classify.bottle4";

    public AssetInfo() {
        // Each entry gives a name, a kind (IMAGE, SPINE or POSITION), a file path, empty for most,
        // and two position strings. The world casts door to a Spine entity and each shape and
        // bottle name to a sprite, so renaming an entry or changing its kind breaks those lookups
        // in init.
        this.data = new JadeAssetInfo[]{
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "t-150", "-38.5"),
                new JadeAssetInfo("board", "IMAGE", "", "601c", "224c"),
                new JadeAssetInfo("door", "SPINE", "", "0", "0"),
                new JadeAssetInfo("heart_w_d", "IMAGE", "", "166.5c", "140c"),
                new JadeAssetInfo("heart_w_c", "IMAGE", "", "281c", "330c"),
                new JadeAssetInfo("heart_w_b", "IMAGE", "", "507.5c", "354c"),
                new JadeAssetInfo("heart_w_a", "IMAGE", "", "878c", "217c"),
                new JadeAssetInfo("oval_w_d", "IMAGE", "", "693.5c", "199.5c"),
                new JadeAssetInfo("oval_w_c", "IMAGE", "", "893c", "378.5c"),
                new JadeAssetInfo("oval_w_b", "IMAGE", "", "392c", "84c"),
                new JadeAssetInfo("oval_w_a", "IMAGE", "", "771c", "70c"),
                new JadeAssetInfo("pentagon_w_d", "IMAGE", "", "970.5c", "81c"),
                new JadeAssetInfo("pentagon_w_c", "IMAGE", "", "245c", "211c"),
                new JadeAssetInfo("pentagon_w_b", "IMAGE", "", "709c", "357c"),
                new JadeAssetInfo("pentagon_w_a", "IMAGE", "", "497c", "201.5c"),
                new JadeAssetInfo("bottle_oval", "IMAGE", "", "259c", "682c"),
                new JadeAssetInfo("bottle_heart", "IMAGE", "", "609c", "652.5c"),
                new JadeAssetInfo("bottle_pentagon", "IMAGE", "", "978c", "638c"),
                new JadeAssetInfo("heart_d", "IMAGE", "", "539.5c", "660c"),
                new JadeAssetInfo("heart_c", "IMAGE", "", "635c", "661.5c"),
                new JadeAssetInfo("heart_b", "IMAGE", "", "577c", "687.5c"),
                new JadeAssetInfo("heart_a", "IMAGE", "", "608c", "734.5c"),
                new JadeAssetInfo("oval_d", "IMAGE", "", "327.5c", "700c"),
                new JadeAssetInfo("oval_c", "IMAGE", "", "231.5c", "692c"),
                new JadeAssetInfo("oval_b", "IMAGE", "", "274c", "744.5c"),
                new JadeAssetInfo("oval_a", "IMAGE", "", "202c", "741c"),
                new JadeAssetInfo("pentagon_d", "IMAGE", "", "1009.5c", "669.5c"),
                new JadeAssetInfo("pentagon_c", "IMAGE", "", "918.5c", "671c"),
                new JadeAssetInfo("pentagon_b", "IMAGE", "", "1016.5c", "736c"),
                new JadeAssetInfo("pentagon_a", "IMAGE", "", "933.5c", "732.5c"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "600.5c", "340c"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "58.5c", "667c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "1153c", "86.5c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "1153c", "86.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "674c", "524.5c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "48c", "225.5c")
        };
    }

}
