/*
 * Lists the plate scene's named assets for the jade loader. Each entry gives a name, a kind
 * (IMAGE, SPINE or POSITION), a file path that may be empty, and an x and a y value as strings.
 * The world looks these names up with getEntity and reads the POSITION entries only for their
 * centers.
 */
package com.obmebex.lms.math.pattern.match.plate;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * Key returned by PatternMatchPlateGame.getType.
     */
    public static String TYPE = "pattern.match.plate";

    public AssetInfo() {
        // The three rotation entries share one coordinate, so the plates the world centers on them
        // sit on one common pivot. The fairy1 entry repeats the fairy's own coordinate.
        data = new JadeAssetInfo[]{
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "!-150", "!0"),
                new JadeAssetInfo("carpet", "IMAGE", "", "851.5c", "728c"),
                new JadeAssetInfo("hint", "POSITION", "", "851.5c", "726"),
                new JadeAssetInfo("lamp", "IMAGE", "", "1103.5c", "203.5c"),
                new JadeAssetInfo("shelf", "IMAGE", "", "-37c", "570c"),
                new JadeAssetInfo("chair", "IMAGE", "", "1160.5c", "500c"),
                new JadeAssetInfo("light", "SPINE", "", "0", "0"),
                new JadeAssetInfo("turnplate", "SPINE", "", "0", "0"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1100c", "743c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "165c", "655.5c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "165c", "655.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "1006c", "301c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "598c", "632c"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "850c", "542.5c"),
                new JadeAssetInfo("rotation1", "POSITION", "", "362c", "316c"),
                new JadeAssetInfo("rotation2", "POSITION", "", "362c", "316c"),
                new JadeAssetInfo("rotation3", "POSITION", "", "362c", "316c")};

    }
}
