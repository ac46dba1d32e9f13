/*
 * Declares the named entries for the clock-patching game: a scene and board image, a grid origin
 * and spacing for the number tiles, the clock spine with its surface image, twelve positions named
 * 1 to 12 for the tile targets, and character and egg spines. TimePatchClockWorld reads these by
 * name through getEntity in init, so renaming an entry here requires the matching string there.
 * TYPE is what TimePatchClockGame.getType returns.
 */
package com.obmebex.lms.math.time.patch.clock;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    public static String TYPE = "time.patch.clock";

    /**
     * 资源配置
     */
    public AssetInfo() {
        super();

        data = new JadeAssetInfo[] {
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),
                new JadeAssetInfo("board", "IMAGE", "", "210c", "410c"),

                new JadeAssetInfo("select_init", "POSITION", "", "83.5c", "210c"),
                new JadeAssetInfo("select_size", "POSITION", "", "!127.5", "!134"),

                new JadeAssetInfo("clock", "SPINE", "", "t0", "0"),
                new JadeAssetInfo("surface", "IMAGE", "", "804c", "415c"),
                new JadeAssetInfo("1", "POSITION", "", "946c", "154.5c"),
                new JadeAssetInfo("2", "POSITION", "", "1051c", "255.5c"),
                new JadeAssetInfo("3", "POSITION", "", "1093c", "405.5c"),
                new JadeAssetInfo("4", "POSITION", "", "1053c", "552.5c"),
                new JadeAssetInfo("5", "POSITION", "", "948c", "657.5c"),
                new JadeAssetInfo("6", "POSITION", "", "801c", "698.5c"),
                new JadeAssetInfo("7", "POSITION", "", "651c", "656.5c"),
                new JadeAssetInfo("8", "POSITION", "", "549c", "549.5c"),
                new JadeAssetInfo("9", "POSITION", "", "510c", "405.5c"),
                new JadeAssetInfo("10", "POSITION", "", "552c", "257.5c"),
                new JadeAssetInfo("11", "POSITION", "", "655c", "155.5c"),
                new JadeAssetInfo("12", "POSITION", "", "804c", "116.5c"),

                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1124c", "750c"),

                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "252c", "92.5c"),

                new JadeAssetInfo("fairy1", "POSITION", "", "252c", "92.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "449c", "709.5c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "684c", "411.5c"),

                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "800.5c", "535c"),
        };
    }
}
