/*
 * Lists the assets of the bottle-three sorting scene, each with a name, a kind (IMAGE, SPINE or
 * POSITION), a path and two placement strings. The world looks these up by name: the door
 * animation, one bottle_<shape> sprite per shape, and lettered <shape> and <shape>_w sprites.
 * There are three round entries and four each of square and triangle. These counts must match
 * SHAPE_NUMBERS in the world, or init asks for sprites that aren't listed.
 */
package com.obmebex.lms.math.shape.classify.bottle3;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * Returned by the game's getType, which ties this table to the game.
     */
    public static String TYPE = "shape.classify.bottle3";

    public AssetInfo() {
        // Renaming or dropping an entry breaks any lookup in the world that uses that name. The
        // door entry must stay SPINE because init casts it to SpineAnimationEntity.
        data = new JadeAssetInfo[]{
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "t-150", "-38.5"),
                new JadeAssetInfo("board", "IMAGE", "", "601c", "224c"),
                new JadeAssetInfo("door", "SPINE", "", "0", "0"),

                new JadeAssetInfo("round_w_c", "IMAGE", "", "167.5c", "81c"),
                new JadeAssetInfo("round_w_b", "IMAGE", "", "555.5c", "355c"),
                new JadeAssetInfo("round_w_a", "IMAGE", "", "805c", "81c"),

                new JadeAssetInfo("triangle_w_d", "IMAGE", "", "339c", "346c"),
                new JadeAssetInfo("triangle_w_c", "IMAGE", "", "873c", "215c"),
                new JadeAssetInfo("triangle_w_b", "IMAGE", "", "751.5c", "350c"),
                new JadeAssetInfo("triangle_w_a", "IMAGE", "", "392c", "122.5c"),

                new JadeAssetInfo("square_w_d", "IMAGE", "", "577.5c", "142c"),
                new JadeAssetInfo("square_w_c", "IMAGE", "", "148.5c", "333.5c"),
                new JadeAssetInfo("square_w_b", "IMAGE", "", "1044.5c", "324c"),
                new JadeAssetInfo("square_w_a", "IMAGE", "", "1019.5c", "86.5c"),

                new JadeAssetInfo("bottle_round", "IMAGE", "", "259c", "641.5c"),
                new JadeAssetInfo("bottle_triangle", "IMAGE", "", "608c", "642.5c"),
                new JadeAssetInfo("bottle_square", "IMAGE", "", "977.5c", "638c"),

                new JadeAssetInfo("round_c", "IMAGE", "", "211.5c", "665c"),
                new JadeAssetInfo("round_b", "IMAGE", "", "303.5c", "685.5c"),
                new JadeAssetInfo("round_a", "IMAGE", "", "243c", "734c"),

                new JadeAssetInfo("triangle_d", "IMAGE", "", "693.5c", "731.5c"),
                new JadeAssetInfo("triangle_c", "IMAGE", "", "596.5c", "661.5c"),
                new JadeAssetInfo("triangle_b", "IMAGE", "", "615c", "734.5c"),
                new JadeAssetInfo("triangle_a", "IMAGE", "", "529c", "732.5c"),

                new JadeAssetInfo("square_d", "IMAGE", "", "991.5c", "667c"),
                new JadeAssetInfo("square_c", "IMAGE", "", "983c", "737c"),
                new JadeAssetInfo("square_b", "IMAGE", "", "912.5c", "734c"),
                new JadeAssetInfo("square_a", "IMAGE", "", "1050c", "736c"),


                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "600.5c", "340c"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "58.5c", "667c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "1153c", "86.5c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "1153c", "86.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "674c", "524.5c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "48c", "225.5c")
        };
    }
}
