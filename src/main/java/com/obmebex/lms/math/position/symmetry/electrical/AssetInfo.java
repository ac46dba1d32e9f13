/*
 * Declares the asset table for the "position.symmetry.electrical" game. A static type key names
 * the game, and the constructor fills the inherited data array with entries of name, kind (SPINE,
 * POSITION or IMAGE), file path and two coordinate strings. The world later reads these entries by
 * name.
 */
package com.obmebex.lms.math.position.symmetry.electrical;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * PositionSymmetryElectricalGame.getType returns this value as the game's type key.
     */
    public static String TYPE = "position.symmetry.electrical";

    /**
     * The world looks entries up by name: "electrical", "point_init", "point_size",
     * "boundary_init" and "boundary_size" through getEntity, and "point0" through
     * getTextureRegion. Renaming any of these entries breaks those lookups.
     */
    public AssetInfo() {
        // 设置名/类型/路径/位置
        data = new JadeAssetInfo[]{
                //SPINE
                new JadeAssetInfo("electrical", "SPINE", "", "0", "0"),
                //POSITION
                new JadeAssetInfo("point_init", "POSITION", "", "600c", "85c"),
                new JadeAssetInfo("point_size", "POSITION", "", "!68", "!70"),
                //IMAGE
                new JadeAssetInfo("half_point0", "IMAGE", "", "", ""),
                new JadeAssetInfo("half_point1", "IMAGE", "", "", ""),
                new JadeAssetInfo("point0", "IMAGE", "", "", ""),
                new JadeAssetInfo("point1", "IMAGE", "", "", ""),
                new JadeAssetInfo("green", "IMAGE", "", "", ""),
                new JadeAssetInfo("red", "IMAGE", "", "", ""),
                //POSITION
                new JadeAssetInfo("boundary_init", "POSITION", "", "100", "60"),
                new JadeAssetInfo("boundary_size", "POSITION", "", "!1000", "!680"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "57.5c", "756c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "1120c", "141.5c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "1120c", "141.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "1060c", "747.5c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "114c", "227.5c"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "600c", "500c")
        };
    }
}
