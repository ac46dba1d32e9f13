/*
 * Declares the asset table for the addition number math activity: a scene image, the strongbox
 * spine, character and egg spines, and three fairy positions.
 */
package com.obmebex.lms.math.addition.number.math;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    public static String TYPE = "addition.number.math";

    public AssetInfo() {
        // Each entry gives a name, a kind, a resource path (empty for the strongbox), and two
        // coordinate strings; fairy1 repeats the fairy spine's coordinates.
        data = new JadeAssetInfo[] {
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),
                new JadeAssetInfo("strongbox", "SPINE", "", "t0", "0"),
        		new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1129.5c", "750c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "76c", "259.5c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "76c", "259.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "201c", "521.5c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "1086c", "309.5c"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "610.5c", "425.5c"),
        };
    }
}
