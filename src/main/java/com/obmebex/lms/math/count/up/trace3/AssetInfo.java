/*
 * Lists the named assets of the count.up.trace3 scene. Each JadeAssetInfo entry gives a name, a
 * kind (IMAGE, POSITION, SPINE or LIST), a file path and two coordinates. The world resolves
 * entities by these names: it counts the pointN positions from point1 upward, takes
 * number_paint_line as its line animation and uses round as the region list for the dots.
 */
package com.obmebex.lms.math.count.up.trace3;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * Returned by CountUpTrace3Game.getType, which ties the game to this asset set.
     */
    public static String TYPE = "count.up.trace3";

    public AssetInfo() {
        // The point names run from point1 to point19 with no gap. The world stops counting at the
        // first missing name, so this list gives 19 dots, and adding point20 would add a twentieth
        // dot carrying the next number label.
        data = new JadeAssetInfo[]{

                // 场景
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "600c", "400c"),
                new JadeAssetInfo("puzzle", "IMAGE", "", "618c", "310c"),
                // 点 0-18
                new JadeAssetInfo("point1", "POSITION", "", "521c", "313.5c"),
                new JadeAssetInfo("point2", "POSITION", "", "516c", "233.5c"),
                new JadeAssetInfo("point3", "POSITION", "", "514c", "164.5c"),
                new JadeAssetInfo("point4", "POSITION", "", "449c", "159.5c"),
                new JadeAssetInfo("point5", "POSITION", "", "396c", "201.5c"),
                new JadeAssetInfo("point6", "POSITION", "", "420c", "287.5c"),
                new JadeAssetInfo("point7", "POSITION", "", "429c", "385.5c"),
                new JadeAssetInfo("point8", "POSITION", "", "470c", "479.5c"),
                new JadeAssetInfo("point9", "POSITION", "", "562c", "522.5c"),
                new JadeAssetInfo("point10", "POSITION", "", "659c", "534.5c"),
                new JadeAssetInfo("point11", "POSITION", "", "761c", "527.5c"),
                new JadeAssetInfo("point12", "POSITION", "", "856c", "501.5c"),
                new JadeAssetInfo("point13", "POSITION", "", "820c", "461.5c"),
                new JadeAssetInfo("point14", "POSITION", "", "850c", "382.5c"),
                new JadeAssetInfo("point15", "POSITION", "", "860c", "285.5c"),
                new JadeAssetInfo("point16", "POSITION", "", "802c", "196.5c"),
                new JadeAssetInfo("point17", "POSITION", "", "703c", "165.5c"),
                new JadeAssetInfo("point18", "POSITION", "", "616c", "190.5c"),
                new JadeAssetInfo("point19", "POSITION", "", "564c", "248.5c"),
                // 静态物件
                new JadeAssetInfo("sofa", "IMAGE", "", "100c", "628c"),
                new JadeAssetInfo("carpet", "IMAGE", "", "577c", "714c"),
                new JadeAssetInfo("desk", "IMAGE", "", "1016c", "589c"),
                new JadeAssetInfo("flower_bottle", "IMAGE", "", "1078c", "450c"),
                new JadeAssetInfo("bookshelf", "IMAGE", "", "165c", "226c"),
                new JadeAssetInfo("book_a", "IMAGE", "", "1007c", "697c"),
                new JadeAssetInfo("book_b", "IMAGE", "", "747c", "701c"),

                new JadeAssetInfo("number_paint_line", "SPINE", "", "0", "0"),

                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1116c", "737c"),

                new JadeAssetInfo("fairy1", "POSITION", "", "213c", "91c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "965c", "210c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "138c", "569c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "213c", "91c"),
                // 圆点列表
                new JadeAssetInfo("round", "LIST", "", "", ""),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "550c", "323c"),
        };
    }
}
