/*
 * Lists the assets of the train time-matching scene as JadeAssetInfo entries: a background image,
 * clock and train spines with empty paths, two character spines, three named positions for the
 * fairy, and an egg spine.
 */
package com.obmebex.lms.math.time.match.train;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * TimeMatchTrainGame.getType returns this value.
     */
    public static String TYPE = "time.match.train";

    public AssetInfo() {
        data = new JadeAssetInfo[]{
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),

                new JadeAssetInfo("clock", "SPINE", "", "0", "0"),
                new JadeAssetInfo("train", "SPINE", "", "t0", "0"),

                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1142c", "743c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "91c", "254c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "91c", "254c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "450c", "210c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "500c", "460c"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "432c", "480c"),
        };
    }
}
