/*
 * Declares the asset table for the maze-field activity: a background image, two reference
 * positions, four wall images, spine characters and three extra positions. The world takes the
 * grid origin and cell size from the centers of grid_init and grid_size. It also looks up house
 * and the four w_ wall entries by these same first-argument names.
 */
package com.obmebex.lms.math.position.maze.field;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    public static String TYPE = "position.maze.field";

    public AssetInfo() {
        JadeAssetInfo[] data = {

                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),

                //reference points
                new JadeAssetInfo("grid_init", "POSITION", "", "225", "24"),
                new JadeAssetInfo("grid_size", "POSITION", "", "!50", "!50"),

                new JadeAssetInfo("w_right", "IMAGE", "", "968", "27"),
                new JadeAssetInfo("w_left", "IMAGE", "", "220", "26"),
                new JadeAssetInfo("w_bottom", "IMAGE", "", "226", "771"),
                new JadeAssetInfo("w_top", "IMAGE", "", "226", "15"),


                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "139c", "751c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "1090c", "97c"),

                new JadeAssetInfo("fairy1", "POSITION", "", "1090c", "97c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "54c", "388c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "1171c", "625c"),

                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "810c", "783c"),
                new JadeAssetInfo("house", "SPINE", "", "0", "0"),

        };
        // The constructor only fills the inherited data field, so any entry the world fetches by
        // name has to be listed here.
        this.data = data;
    }
}
