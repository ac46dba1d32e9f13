/*
 * Lists the assets of the "shape.count.sky" game, each entry giving a name, a kind (IMAGE, SPINE
 * or POSITION), a file and two position strings. ShapeCountSkyWorld looks entries up by name, such
 * as "box", "triangle", "square", "triangle1", "square1", "number_l" and "number_r".
 */
package com.obmebex.lms.math.shape.count.sky;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * ShapeCountSkyGame.getType returns this string.
     */
    public static String TYPE = "shape.count.sky";

    {
        // The instance initializer fills data on every construction, so the no-argument
        // constructor needs no body.
        data = new JadeAssetInfo[] {
            new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),
            new JadeAssetInfo("triangle", "SPINE", "", "0", "0"),
            new JadeAssetInfo("square", "SPINE", "", "0", "0"),

			new JadeAssetInfo("box", "SPINE", "", "0", "0"),

			//位置
            new JadeAssetInfo("triangle1", "IMAGE", "", "428.5c", "719c"),
            new JadeAssetInfo("square1", "IMAGE", "", "729c", "720c"),

			new JadeAssetInfo("number_l", "POSITION", "", "428.5c", "584.5"),
			new JadeAssetInfo("number_r", "POSITION", "", "729.5c", "584.5c"),

			new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "580c", "395c"),
			new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1125c", "736c"),
			new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "90c", "375.5c"),

            new JadeAssetInfo("fairy1", "POSITION", "", "90c", "375.5c"),
            new JadeAssetInfo("fairy2", "POSITION", "", "461c", "197c"),
            new JadeAssetInfo("fairy3", "POSITION", "", "935c", "431c"),


        };
    }

    public AssetInfo() {
    }

}
