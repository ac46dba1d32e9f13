/*
 * Lists the assets and positions for the character-pattern scene, each given as name, kind, path
 * and two coordinate strings. The world reads entries by name and by indexed family. It reads the
 * "door" Spine entity, the six "round" slots that become drop targets, and the six "select" slots
 * where draggable pieces start.
 */
package com.obmebex.lms.math.pattern.represent.character;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * Returned by the game's getType, so it ties this asset list to the
     * pattern.represent.character game.
     */
    public static String TYPE = "pattern.represent.character";

    public AssetInfo() {
        // The round_a to round_f and select_a to select_f names must keep their letter suffixes.
        // The world looks them up as indexed families "round" and "select" with indices 0 to 5.
        // Removing or renaming one breaks those lookups.
        data = new JadeAssetInfo[]{
                //基础
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),
                new JadeAssetInfo("plant", "IMAGE", "", "112c", "675c"),
                new JadeAssetInfo("stairs", "IMAGE", "", "613c", "724c"),


                //（内容可变区）
                new JadeAssetInfo("door", "SPINE", "", "0", "0"),


                //（占位置）展示图案1
                new JadeAssetInfo("round_a", "POSITION", "", "409c", "355.5c"),//展示图
                new JadeAssetInfo("round_b", "POSITION", "", "499c", "195c"),
                new JadeAssetInfo("round_c", "POSITION", "", "706c", "195c"),
                new JadeAssetInfo("round_d", "POSITION", "", "796.5c", "355.5c"),
                new JadeAssetInfo("round_e", "POSITION", "", "706c", "516c"),
                new JadeAssetInfo("round_f", "POSITION", "", "499c", "516c"),


                //（占位置）选择图案
                new JadeAssetInfo("select_a", "POSITION", "", "1089.5c", "356c"),
                new JadeAssetInfo("select_b", "POSITION", "", "1084.5c", "561c"),
                new JadeAssetInfo("select_c", "POSITION", "", "121.5c", "333c"),
                new JadeAssetInfo("select_d", "POSITION", "", "109.5c", "489c"),
                new JadeAssetInfo("select_e", "POSITION", "", "482.5c", "729c"),
                new JadeAssetInfo("select_f", "POSITION", "", "743.5c", "729c"),

                //扶手
                new JadeAssetInfo("handrail_l", "IMAGE", "", "132c", "696c"),
                new JadeAssetInfo("handrail_r", "IMAGE", "", "1082c", "696c"),

                //灯
                new JadeAssetInfo("lamp_r", "IMAGE", "", "1060c", "137c"),
                new JadeAssetInfo("lamp_l", "IMAGE", "", "150c", "137c"),

                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "973.5c", "737c"),

                //精灵
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "72c", "209.5c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "72c", "209.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "1086c", "100c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "1086c", "100c"),

                //蛋
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "604.5c", "475c"),
        };
    }

}
