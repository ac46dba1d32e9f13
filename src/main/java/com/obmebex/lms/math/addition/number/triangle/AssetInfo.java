/*
 * Lists every resource and named position this game loads under TYPE, each given as name, kind,
 * path, x and y.
 */
package com.obmebex.lms.math.addition.number.triangle;

import com.obmebex.gdx.jade.JadeAssetInfo;

/**
 * 此游戏的资源信息
 */
public class AssetInfo extends JadeAssetInfo {

    /**
     * Returned by the game's getType to name this resource bundle.
     */
    public static String TYPE = "addition.number.triangle";

    /**
     * 默认构造方法
     */
    public AssetInfo() {
        // The seven location_ entries and three select_ entries match the seven slots and three
        // choice spots the world looks up by index. position_dark places the digits of the total,
        // and the fairy entries give positions for that character.
        this.data = new JadeAssetInfo[] { // 依次为名称，类型，路径，x坐标，y坐标
            new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),
            new JadeAssetInfo("hintpaper", "IMAGE", "", "1038c", "149c"),

            new JadeAssetInfo("position_a", "POSITION", "", "988c", "149.5c"),
            new JadeAssetInfo("position_b", "POSITION", "", "1097c", "149.5c"),
            new JadeAssetInfo("position_c", "POSITION", "", "1038c", "53c"),
            new JadeAssetInfo("position_dark", "POSITION", "", "1044c", "231c"), 
            
            new JadeAssetInfo("door", "SPINE", "", "0", "0"),

            new JadeAssetInfo("location_a", "POSITION", "", "225c", "398c"),
            new JadeAssetInfo("location_b", "POSITION", "", "364c", "157.5c"),
            new JadeAssetInfo("location_c", "POSITION", "", "642c", "157.5c"),
            new JadeAssetInfo("location_d", "POSITION", "", "781c", "398c"),
            new JadeAssetInfo("location_e", "POSITION", "", "642c", "638.5c"),
            new JadeAssetInfo("location_f", "POSITION", "", "364c", "638.5c"),
            new JadeAssetInfo("location_g", "POSITION", "", "502c", "398c"),

            // 角色
            new JadeAssetInfo("yangyang", "SPINE","[spine]/yangyang.skel", "1107.5c", "750c"),
            new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "42c", "252.5c"),
            new JadeAssetInfo("fairy1", "POSITION", "", "42c", "252.5c"),
            new JadeAssetInfo("fairy2", "POSITION", "", "81c", "597.5c"),
            new JadeAssetInfo("fairy3", "POSITION", "", "957c", "505c"),

            new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "501c", "490c"),

            new JadeAssetInfo("select_a", "POSITION", "", "877c", "714c"),
            new JadeAssetInfo("select_b", "POSITION", "", "979c", "561c"),
            new JadeAssetInfo("select_c", "POSITION", "", "1024c", "383c"),

        };
    }
}
