/*
 * Lists the castle scene's assets for the jade loader; each entry gives a name, a type, a file
 * path and two coordinates. TYPE is the key that ShapeMatchCastleGame.getType returns.
 */
package com.obmebex.lms.math.shape.match.castle;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    public AssetInfo() {

        // The world fetches shape_position1 to shape_position6 by name and moves each img_ entry
        // onto one of them. The img_ coordinates here are therefore replaced at init. fairy starts
        // on the same point as fairy1.
        data = new JadeAssetInfo[] {
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),
                new JadeAssetInfo("flower", "IMAGE", "", "1070c", "587c"),
                new JadeAssetInfo("door_l", "IMAGE", "", "183c", "224c"),
                new JadeAssetInfo("triangle", "SPINE", "", "180c", "241c"),
                new JadeAssetInfo("door_r", "IMAGE", "", "1011c", "224c"),
                new JadeAssetInfo("heart", "SPINE", "", "1010c", "256c"),
                new JadeAssetInfo("fireplace", "IMAGE", "", "583c", "189c"),
                new JadeAssetInfo("star", "SPINE", "", "567c", "46c"),
                new JadeAssetInfo("carpet", "IMAGE", "", "155c", "451c"),
                new JadeAssetInfo("flag", "IMAGE", "", "1196c", "78c"),
                new JadeAssetInfo("math_color_shape", "SPINE", "", "578c", "801c"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "124c", "743c"),


                new JadeAssetInfo("shape_position1", "POSITION", "", "277c", "559c"),
                new JadeAssetInfo("shape_position4", "POSITION", "", "864c", "565c"),
                new JadeAssetInfo("shape_position2", "POSITION", "", "418c", "735c"),
                new JadeAssetInfo("shape_position3", "POSITION", "", "760c", "746c"),
                new JadeAssetInfo("shape_position6", "POSITION", "", "446c", "424c"),
                new JadeAssetInfo("shape_position5", "POSITION", "", "725c", "420c"),

                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "213c", "126"),
                new JadeAssetInfo("fairy1", "POSITION", "", "213c", "126"),
                new JadeAssetInfo("fairy2", "POSITION", "", "854c", "446"),
                new JadeAssetInfo("fairy3", "POSITION", "", "524c", "332"),
                new JadeAssetInfo("fairy_position_4", "POSITION", "", "900c", "126"),

                new JadeAssetInfo("img_heart", "LIST", "", "277c", "559c"),
                new JadeAssetInfo("img_oval", "LIST", "", "864c", "565c"),
                new JadeAssetInfo("img_round", "LIST", "", "418c", "735c"),
                new JadeAssetInfo("img_square", "LIST", "", "760c", "746c"),
                new JadeAssetInfo("img_star", "LIST", "", "446c", "424c"),
                new JadeAssetInfo("img_triangle", "LIST", "", "725c", "420c"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "585c", "480c"),

        };
    }

    /**
     * ShapeMatchCastleGame.getType returns this value.
     */
    static public String TYPE = "shape.match.castle";
}
