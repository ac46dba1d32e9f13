/*
 * Lists every asset and layout point the pattern.match.go2 activity loads, each as a name, a kind
 * (IMAGE, SPINE or POSITION), a file path and two coordinate strings. POSITION entries carry no
 * graphic: the world reads their centers as the first cell and the cell step of the main grid and
 * of the hint board. Entries with empty coordinates are textures that the world fetches by name
 * and places itself.
 */
package com.obmebex.lms.math.pattern.match.go2;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {
    /**
     * Returned by PatternMatchGo2Game.getType as the activity's type key.
     */
    public static String TYPE = "pattern.match.go2";

    public AssetInfo() {
        // The world and the draggable piece look these names up by string, so renaming an entry
        // means changing those lookups too.
        this.data = new JadeAssetInfo[]{
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),

                new JadeAssetInfo("chess_grid", "IMAGE", "", "664.5c", "301.5c"), // 九宫格整体
                new JadeAssetInfo("chess_init", "POSITION", "", "497.5c", "133.5c"), // 九宫格第一个位置空位初始位置
                new JadeAssetInfo("chess_size", "POSITION", "", "!166", "!168"), // 九宫格第一个位置空位尺寸
                new JadeAssetInfo("chess", "SPINE", "", "0", "0"),
                new JadeAssetInfo("hint_board", "IMAGE", "", "1067.5c", "177.5c"), // 提示板
                new JadeAssetInfo("hint_chess_init", "POSITION", "", "994.5c", "105.5c"), // 提示板空位初始位置
                new JadeAssetInfo("hint_chess_size", "POSITION", "", "!74", "!72"), // 提示板空位尺寸
                new JadeAssetInfo("door", "SPINE", "", "0", "0"), // 门
                new JadeAssetInfo("plant", "IMAGE", "", "1046.5c", "509.5c"), // 花
                new JadeAssetInfo("table", "IMAGE", "", "193.5c", "634c"),
                new JadeAssetInfo("chess_table", "IMAGE", "", "195.5c", "569c"), // 台子
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1127c", "713c"),

                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "230c", "94c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "230c", "94c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "547c", "690c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "994c", "452c"),

                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "196c", "310c"),

                new JadeAssetInfo("chess_board", "IMAGE", "", "", ""),
                new JadeAssetInfo("hint_chess", "IMAGE", "", "", ""),
                new JadeAssetInfo("hint_hole", "IMAGE", "", "", ""),
                new JadeAssetInfo("chess_hole", "IMAGE", "", "", ""),

        };
    }
}
