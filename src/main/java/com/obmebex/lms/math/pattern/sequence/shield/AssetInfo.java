/*
 * Declares the named assets of the shield game: a scene image, a three by three grid of POSITION
 * entries, four door positions, and spines for the door, sword, egg and characters.
 */
package com.obmebex.lms.math.pattern.sequence.shield;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * Returned by the shield game's getType.
     */
    public static String TYPE = "pattern.sequence.shield";

    public AssetInfo() {
        // The world looks up the grid through findGridEntity by row and column. It finds the door
        // spots by appending a letter to door_, from a for index 0 to d for index 3. The door and
        // egg entries have empty coordinates, and the world centres them at run time.
        data = new JadeAssetInfo[] {
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "t-150", "-38.5"),
                new JadeAssetInfo("position_a_a", "POSITION", "", "396c", "112.5c"),
                new JadeAssetInfo("position_a_b", "POSITION", "", "595c", "112.5c"),
                new JadeAssetInfo("position_a_c", "POSITION", "", "795c", "112.5c"),
                new JadeAssetInfo("position_b_a", "POSITION", "", "396c", "309.5c"),
                new JadeAssetInfo("position_b_b", "POSITION", "", "595c", "309.5c"),
                new JadeAssetInfo("position_b_c", "POSITION", "", "795c", "309.5c"),
                new JadeAssetInfo("position_c_a", "POSITION", "", "396c", "511.5c"),
                new JadeAssetInfo("position_c_b", "POSITION", "", "595c", "511.5c"),
                new JadeAssetInfo("position_c_c", "POSITION", "", "795c", "511.5c"),

                new JadeAssetInfo("door", "SPINE", "", "", ""),
                new JadeAssetInfo("door_a", "POSITION", "", "165.5c", "202c"),
                new JadeAssetInfo("door_b", "POSITION", "", "1045.5c", "171c"),
                new JadeAssetInfo("door_c", "POSITION", "", "149.5c", "586c"),
                new JadeAssetInfo("door_d", "POSITION", "", "1025.5c", "533c"),

                new JadeAssetInfo("sword", "SPINE", "", "604c", "698c"),

                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1134.5c", "750c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "162c", "71.5c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "162c", "71.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "148c", "386.5c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "987c", "351c"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "", ""),
        };
    }
}
