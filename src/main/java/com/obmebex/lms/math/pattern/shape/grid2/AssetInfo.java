/*
 * Declares the named images, Spine animations and positions the second grid activity loads,
 * together with the type key that ties them to its game.
 */
package com.obmebex.lms.math.pattern.shape.grid2;

import com.obmebex.gdx.jade.JadeAssetInfo;

/**
 * 素材信息。
 *
 */
public class AssetInfo extends JadeAssetInfo {

    /**
     * Returned by PatternShapeGrid2Game.getType, which links that game to this asset list.
     */
    public static String TYPE = "pattern.shape.grid2";

    public AssetInfo() {
        // Each entry gives a name, a kind of IMAGE, SPINE or POSITION, an optional file path and
        // two coordinate strings kept exactly as written; the seven shape images carry empty
        // coordinates, and one fairy animation is listed beside three numbered fairy positions.
        data = new JadeAssetInfo[] {
                new JadeAssetInfo("scene", "IMAGE", "", "-150", "0"),
                new JadeAssetInfo("math_match_shape", "SPINE", "", "t0", "t0"),
                new JadeAssetInfo("plant", "IMAGE", "", "127.5c", "435c"),
                new JadeAssetInfo("plus", "IMAGE", "", "605.5c", "114.5c"),

                new JadeAssetInfo("board_l", "IMAGE", "", "307c", "113.5c"),
                new JadeAssetInfo("board_r", "IMAGE", "", "898c", "113.5c"),
                new JadeAssetInfo("shape_relative", "POSITION", "", "!68.5", "!52"),
                new JadeAssetInfo("round", "IMAGE", "", "", ""),
                new JadeAssetInfo("square", "IMAGE", "", "", ""),
                new JadeAssetInfo("oval", "IMAGE", "", "", ""),
                new JadeAssetInfo("pentagon", "IMAGE", "", "", ""),
                new JadeAssetInfo("heart", "IMAGE", "", "", ""),
                new JadeAssetInfo("triangle", "IMAGE", "", "", ""),
                new JadeAssetInfo("star", "IMAGE", "", "", ""),
                new JadeAssetInfo("bottle", "IMAGE", "", "1119c", "214c"),

                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "0", "0"),
                new JadeAssetInfo("fairy1", "POSITION", "", "106c", "388c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "463c", "321c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "882c", "479c"),
                new JadeAssetInfo("rockblock", "POSITION", "", "414.5c", "339c"),
                new JadeAssetInfo("rockrelative", "POSITION", "", "!188", "!162"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "600c", "536c"),

        };
    }

}
