/*
 * Declares the named asset table for the game whose type is math.logic.jigsaw3. Each entry gives a
 * name, a kind (SPINE, IMAGE or POSITION), a skeleton path where one is used, and two further
 * layout strings. The world looks entries up by name: windows and fairy as animations, block_init
 * and block_size as the grid anchor and cell step, and number1 to number6 as the six piece
 * textures.
 */
package com.obmebex.lms.math.math.logic.jigsaw3;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * Returned by the game's getType; it is not final, so an assignment anywhere else changes what
     * getType reports.
     */
    public static String TYPE = "math.logic.jigsaw3";

    public AssetInfo() {
        super();
        data = new JadeAssetInfo[]{
                new JadeAssetInfo("windows", "SPINE", "", "t0", "t0"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "593c", "388c"),
                new JadeAssetInfo("block_init", "POSITION", "", "325c", "197c"),
                new JadeAssetInfo("block_size", "POSITION", "", "!270", "!270"),
                new JadeAssetInfo("carpet", "IMAGE", "", "622c", "769.5c"),
                new JadeAssetInfo("desk", "IMAGE", "", "1110c", "692c"),
                new JadeAssetInfo("plant", "IMAGE", "", "1101c", "567c"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "90c", "742c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "87c", "159c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "1018c", "268c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "240c", "691c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "87c", "159c"),
                new JadeAssetInfo("number1", "IMAGE", "", "", ""),
                new JadeAssetInfo("number2", "IMAGE", "", "", ""),
                new JadeAssetInfo("number3", "IMAGE", "", "", ""),
                new JadeAssetInfo("number4", "IMAGE", "", "", ""),
                new JadeAssetInfo("number5", "IMAGE", "", "", ""),
                new JadeAssetInfo("number6", "IMAGE", "", "", ""),

        };
    }
}
