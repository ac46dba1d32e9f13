/*
 * Lists the assets of the second painting game: the scene image, several Spine entries, three
 * POSITION entries with no file, and groups of five frame_, display_ and select_ images lettered a
 * to e. Each entry gives a name, a kind (IMAGE, SPINE or POSITION), a file path that is empty for
 * most entries, and two further strings.
 */
package com.obmebex.lms.math.pattern.shape.painting2;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * Type key returned by the game's getType, linking the game to this list.
     */
    public static String TYPE = "pattern.shape.painting2";

    {
        // Instance initializer, so every new AssetInfo fills the inherited data array; the world
        // reads the unlettered frame through getEntity and the lettered groups through
        // getIndexedEntity with indexes 0 to 4.
        data = new JadeAssetInfo[] {
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "t-150", "t-38.5"),
                new JadeAssetInfo("table", "IMAGE", "", "84.5c", "428c"),
                new JadeAssetInfo("chair", "IMAGE", "", "1107c", "451c"),
                new JadeAssetInfo("house", "SPINE", "", "0", "0"),
                new JadeAssetInfo("frame", "IMAGE", "", "610c", "288.5c"),
                new JadeAssetInfo("background", "IMAGE", "", "610c", "288.5c"),
                new JadeAssetInfo("frame_e", "IMAGE", "", "511.5c", "82.5c"),
                new JadeAssetInfo("frame_d", "IMAGE", "", "490c", "447c"),
                new JadeAssetInfo("frame_c", "IMAGE", "", "285c", "411.5c"),
                new JadeAssetInfo("frame_b", "IMAGE", "", "780c", "438.5c"),
                new JadeAssetInfo("frame_a", "IMAGE", "", "860.5c", "282c"),
                new JadeAssetInfo("display_e", "IMAGE", "", "512.5c", "85.5c"),
                new JadeAssetInfo("display_d", "IMAGE", "", "492c", "450c"),
                new JadeAssetInfo("display_c", "IMAGE", "", "287c", "414c"),
                new JadeAssetInfo("display_b", "IMAGE", "", "782c", "440c"),
                new JadeAssetInfo("display_a", "IMAGE", "", "861c", "285c"),
                new JadeAssetInfo("select_e", "IMAGE", "", "1005.5c", "724.5c"),
                new JadeAssetInfo("select_d", "IMAGE", "", "794.5c", "706.5c"),
                new JadeAssetInfo("select_c", "IMAGE", "", "619c", "715c"),
                new JadeAssetInfo("select_b", "IMAGE", "", "436c", "719.5c"),
                new JadeAssetInfo("select_a", "IMAGE", "", "232.5c", "705c"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1093.5c", "409c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "86c", "140.5c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "86c", "140.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "91c", "407.5c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "1080c", "140c"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "604.5c", "348c"),
        };
    }

}
