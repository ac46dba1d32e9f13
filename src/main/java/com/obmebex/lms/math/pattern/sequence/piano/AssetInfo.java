/*
 * Lists the scene layout for the piano game as rows of name, kind, source path and two
 * coordinates: a background image, two decor images, five book positions, the piano spine,
 * character spines with three extra fairy positions, and the egg spine.
 */
package com.obmebex.lms.math.pattern.sequence.piano;

import com.obmebex.gdx.jade.JadeAssetInfo;

/**
 * 配置文件
 */
public class AssetInfo extends JadeAssetInfo {

    /**
     * Returned by the game's getType, tying this layout to the piano game.
     */
    public static String TYPE = "pattern.sequence.piano";

    /**
     * The piano row is fetched by name in the world's init and wrapped by the piano controller,
     * which then replaces it in the world.
     */
    public AssetInfo() {
        // @formatter:off
        data = new JadeAssetInfo[] {
            // 背景
            new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),

            // 装饰
            new JadeAssetInfo("plant", "IMAGE", "", "245.5c", "413.5c"),
            new JadeAssetInfo("shelf", "IMAGE", "", "205.5c", "205.5c"),
            
            // 书本位置
            new JadeAssetInfo("book_a", "POSITION", "", "122c", "126.5c"),
            new JadeAssetInfo("book_b", "POSITION", "", "168c", "126.5c"),
            new JadeAssetInfo("book_c", "POSITION", "", "214c", "126.5c"),
            new JadeAssetInfo("book_d", "POSITION", "", "260c", "126.5c"),
            new JadeAssetInfo("book_e", "POSITION", "", "306c", "126.5c"),
            
            // 钢琴
            new JadeAssetInfo("piano", "SPINE", "", "0", "0"),
            
            // 角色
            new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "132.5c", "743c"),
            new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "81c", "452.5c"),
            new JadeAssetInfo("fairy1", "POSITION", "", "1121c", "92.5c"),
            new JadeAssetInfo("fairy2", "POSITION", "", "350c", "355.5c"),
            new JadeAssetInfo("fairy3", "POSITION", "", "81c", "452.5c"),
            
            // 彩蛋
            new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "755c", "100c")
        };
        // @formatter:on
    }
}
