/*
 * Lists the assets and named positions of the grid shape game under the type key
 * "pattern.shape.grid". Each entry gives a name, a kind (IMAGE, SPINE or POSITION), an optional
 * file path and two coordinate strings.
 */
package com.obmebex.lms.math.pattern.shape.grid;

import com.obmebex.gdx.jade.JadeAssetInfo;

/**
 * 资源信息集合
 */
public class AssetInfo extends JadeAssetInfo {

    /**
     * PatternShapeGridGame.getType returns this key.
     */
    public static String TYPE = "pattern.shape.grid";

    public AssetInfo() {
        // PatternShapeGridWorld reads several POSITION entries as measurements rather than places
        // to draw something: "shape_relative" gives the size of one shape cell, "rockblock"
        // anchors the grid of answer entities, and "rockrelative" gives the spacing between those
        // entities; "board_l", "board_r" and "plus" set where the boards start and where they
        // meet.
        data = new JadeAssetInfo[]{
                new JadeAssetInfo("scene", "IMAGE", "scene.png", "t-150", "-38.5"),
                new JadeAssetInfo("math_match_shape", "SPINE", "", "t0", "t0"),
                new JadeAssetInfo("carpet", "IMAGE", "", "599c", "778.5c"),
                new JadeAssetInfo("plant", "IMAGE", "", "39c", "559c"),
                new JadeAssetInfo("stool", "IMAGE", "", "1056c", "725c"),//椅子的位置
                new JadeAssetInfo("plus", "IMAGE", "", "600c", "126c"),//+图片的位置
                new JadeAssetInfo("board_l", "IMAGE", "", "300c", "124c"),//黑板位置左
                new JadeAssetInfo("board_r", "IMAGE", "", "900c", "124c"),//黑板位置右
                new JadeAssetInfo("shape_relative", "POSITION", "", "!100", "!80"),//shape
                new JadeAssetInfo("heart", "IMAGE", "", "", ""),
                new JadeAssetInfo("star", "IMAGE", "", "", ""),
                new JadeAssetInfo("round", "IMAGE", "", "", ""),
                new JadeAssetInfo("triangle", "IMAGE", "", "", ""),
                new JadeAssetInfo("water_bottle", "IMAGE", "", "1118c", "215c"),
                new JadeAssetInfo("fairy", "SPINE", "", "", ""),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1060c", "659c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "106c", "388c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "106c", "388c"),//仙子1
                new JadeAssetInfo("fairy2", "POSITION", "", "463c", "321c"),//仙子2
                new JadeAssetInfo("fairy3", "POSITION", "", "882c", "479c"),//仙子3
                new JadeAssetInfo("rockblock", "POSITION", "", "505c", "400c"),//岩石积木位置
                new JadeAssetInfo("rockrelative", "POSITION", "", "!204", "!178"),//岩石积木相对位置
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "606c", "500c"),//鸡蛋

        };
    }
}
