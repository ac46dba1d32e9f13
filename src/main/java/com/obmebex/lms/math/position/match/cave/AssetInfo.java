/*
 * Asset table for the cave game, selected by TYPE. Each entry gives a name, a kind (IMAGE, SPINE
 * or POSITION), a file path that may be empty, and two position strings. The world looks up
 * "lamp", "rockwall", "point_init" and "point_size" by name. It uses the last two as the origin
 * and the spacing of its dot grid.
 */
package com.obmebex.lms.math.position.match.cave;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * PositionMatchCaveGame.getType returns this value.
     */
    public static String TYPE = "position.match.cave";

    public AssetInfo () {
        // @formatter:off
        data = new JadeAssetInfo[] {
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),
                new JadeAssetInfo("hole","IMAGE","","870c","278c"),
                new JadeAssetInfo("paper", "IMAGE", "","268c","157c"),
                new JadeAssetInfo("hint01", "IMAGE", "","267c","154c"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel","885c","450c"),
                new JadeAssetInfo("rockwall", "SPINE", "", "0","0"),
                new JadeAssetInfo("point_init", "POSITION", "", "662", "110"),
                new JadeAssetInfo("point_size", "POSITION", "", "!55", "!55"),
                new JadeAssetInfo("lamp","SPINE","","0","0"),
                new JadeAssetInfo("rock","IMAGE","","1163c","539.5c"),
                new JadeAssetInfo("rocks","IMAGE","","502c","728.5c"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "81c", "744c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "0","0"),
                new JadeAssetInfo("fairy1", "POSITION", "", "51c", "94c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "258c", "449c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "529c", "625c")

        };
    }
}
