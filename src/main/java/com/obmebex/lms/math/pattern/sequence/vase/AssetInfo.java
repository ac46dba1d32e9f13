/*
 * Declares the vase game's asset table, where each entry gives a name, a kind (IMAGE, SPINE or
 * POSITION), a file path and two coordinate strings. POSITION entries carry only coordinates,
 * which the world reads back as layout points and spacings.
 */
package com.obmebex.lms.math.pattern.sequence.vase;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * PatternSequenceVaseGame.getType returns this key.
     */
    public static String TYPE = "pattern.sequence.vase";

    public AssetInfo() {
        super();

        // The world looks entries up by these names, for example "shelf", "pieces" and
        // "china_init".
        this.data = new JadeAssetInfo[]{
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "t-150", "-38.5"),
                new JadeAssetInfo("shelf", "SPINE", "", "t0", "t0"),
                new JadeAssetInfo("china_init", "POSITION", "", "195c", "143b"),
                new JadeAssetInfo("china_size", "POSITION", "", "!130", "!145"),
                new JadeAssetInfo("pieces", "SPINE", "", "0", "0"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "390c", "333c"),
                new JadeAssetInfo("select_shelf", "IMAGE", "", "990c", "495c"),
                new JadeAssetInfo("select_init", "POSITION", "", "1049c", "377b"),
                new JadeAssetInfo("select_size", "POSITION", "", "!174", "!90"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "738c", "740c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "56c", "252.5c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "56c", "252.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "698c", "202c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "1013c", "128c"),
        };
    }
}
