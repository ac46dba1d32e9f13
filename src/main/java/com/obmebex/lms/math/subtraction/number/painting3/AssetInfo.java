/*
 * Declares the painting3 scene layout as a table of named entries. Each entry gives a name, a kind
 * (IMAGE, LIST, SPINE or POSITION), a file path that is often empty, and x and y strings. The
 * world builds its entities from these names. Any POSITION entry it looks up is read only for its
 * centre, which serves as an anchor or an offset for sprites it creates at run time. The groups of
 * four (choices, minus signs, swatch slots and hint slots) line up with the world's four questions
 * and four colours.
 */
package com.obmebex.lms.math.subtraction.number.painting3;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * SubtractionNumberPainting3Game.getType returns this value, which links the game to this
     * table.
     */
    public static String TYPE = "subtraction.number.painting3";

    public AssetInfo() {
        // Names here must match the world's getEntity keys exactly, such as "color_choice" + (i +
        // 1) or "number_l1". The world casts "door" and "star" to SpineAnimationEntity, "picture"
        // to SpriteEntity and each "color_choice" to LevelListEntity, so those entries must keep
        // the kinds listed.
        data = new JadeAssetInfo[] {

                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "t-150", "-38.5"),

                new JadeAssetInfo("drawing_board", "IMAGE", "", "615c", "313c"),

                new JadeAssetInfo("color_choice1", "LIST", "", "614.5c", "143.5c"),
                new JadeAssetInfo("color_choice2", "LIST", "", "613c", "254c"),
                new JadeAssetInfo("color_choice3", "LIST", "", "610.5c", "357.5c"),
                new JadeAssetInfo("color_choice4", "LIST", "", "610c", "475c"),

                new JadeAssetInfo("line", "IMAGE", "", "610.5c", "311.5c"),

                new JadeAssetInfo("picture", "IMAGE", "", "610.5c", "311.5c"),

                new JadeAssetInfo("minus1", "POSITION", "", "609c", "180.5c"),
                new JadeAssetInfo("minus2", "POSITION", "", "609c", "264.5c"),
                new JadeAssetInfo("minus3", "POSITION", "", "609c", "375.5c"),
                new JadeAssetInfo("minus4", "POSITION", "", "609c", "471.5c"),

                new JadeAssetInfo("number_l1", "POSITION", "", "!75", "!5"),
                new JadeAssetInfo("number_l2", "POSITION", "", "!40", "!5"),
                new JadeAssetInfo("number_r1", "POSITION", "", "!40", "!5"),
                new JadeAssetInfo("number_r2", "POSITION", "", "!75", "!5"),

                new JadeAssetInfo("paper", "IMAGE", "", "847c", "718.5c"),

                new JadeAssetInfo("color1", "POSITION", "", "857c", "662.5c"),
                new JadeAssetInfo("color2", "POSITION", "", "868c", "696c"),
                new JadeAssetInfo("color3", "POSITION", "", "876.5c", "731c"),
                new JadeAssetInfo("color4", "POSITION", "", "884.5c", "766c"),

                new JadeAssetInfo("number1", "POSITION", "", "788c", "665.5c"),
                new JadeAssetInfo("number2", "POSITION", "", "799.5c", "700c"),
                new JadeAssetInfo("number3", "POSITION", "", "808.5c", "735c"),
                new JadeAssetInfo("number4", "POSITION", "", "819c", "770.5c"),

                new JadeAssetInfo("door", "SPINE", "", "0", "0"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1114c", "749c"),

                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "102c", "292.5c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "102c", "292.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "232c", "447c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "1021c", "267c"),

                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "411c", "400c"),

                new JadeAssetInfo("lamp", "IMAGE", "", "1070c", "92c"),
                new JadeAssetInfo("lamp1", "POSITION", "", "1070c", "92c"),
                new JadeAssetInfo("lamp2", "POSITION", "", "151c", "92c"),

                new JadeAssetInfo("star", "SPINE", "", "-1", "-1"),
        };
    }

}
