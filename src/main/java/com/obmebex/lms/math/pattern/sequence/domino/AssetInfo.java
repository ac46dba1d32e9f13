/*
 * Declares the scene's images, Spine animations and named positions as JadeAssetInfo entries in
 * the inherited data array. The world reads the door, the groove and select positions and
 * number_offset from these entries, and TYPE is the string the game returns from getType.
 */
package com.obmebex.lms.math.pattern.sequence.domino;

import com.obmebex.gdx.jade.JadeAssetInfo;

/**
 * 资源管理
 */
public class AssetInfo extends JadeAssetInfo {
    public static String TYPE = "pattern.sequence.domino";

    public AssetInfo() {
        // Each entry is a name, a kind (IMAGE, SPINE or POSITION), a path that is empty for most
        // entries, and two coordinate strings in the loader's own notation.
        data = new JadeAssetInfo[]{
                // 背景
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "t-150", "-38.5"),
                new JadeAssetInfo("door", "SPINE", "", "t0", "0"),
                new JadeAssetInfo("groove_a", "POSITION", "", "380.5c", "401.5c"),
                new JadeAssetInfo("groove_b", "POSITION", "", "600.5c", "401.5c"),
                new JadeAssetInfo("groove_c", "POSITION", "", "825.5c", "401.5c"),
                new JadeAssetInfo("select_a", "POSITION", "", "369c", "715.5c"),
                new JadeAssetInfo("select_b", "POSITION", "", "611c", "715.5c"),
                new JadeAssetInfo("select_c", "POSITION", "", "862c", "715.5c"),
                new JadeAssetInfo("chair", "IMAGE", "", "1098c", "662.5c"),
                new JadeAssetInfo("desk", "IMAGE", "", "117c", "689.5c"),
                new JadeAssetInfo("flower", "IMAGE", "", "133c", "549.5c"),
                new JadeAssetInfo("lamp", "IMAGE", "", "1061c", "94c"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1090.5c", "659c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "123c", "92.5c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "123c", "92.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "96c", "351.5c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "1090c", "354.5c"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "600c", "475c"),
                new JadeAssetInfo("number_offset", "POSITION", "", "!0", "!-235.5"),

        };
    }

}
