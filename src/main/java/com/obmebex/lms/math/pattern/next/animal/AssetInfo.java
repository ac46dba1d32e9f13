/*
 * Lists the animal-pattern scene's named assets, each as a name, a kind, a file path that may be
 * empty, and an x and a y value as strings. The world reads the POSITION entries only for their
 * centers. hint_x_* and hint_y_* place the header pictures, display_*_* mark the four grid cells
 * named by column letter then row letter, and location_a to location_c hold the three answer
 * choices.
 */
package com.obmebex.lms.math.pattern.next.animal;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * Key returned by PatternNextAnimalGame.getType.
     */
    public static String TYPE = "pattern.next.animal";

    public AssetInfo() {
        // The door SPINE entry is the one the world plays, with its sound, when solved.
        data = new JadeAssetInfo[]{new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "t-150", "-38.5"),
                new JadeAssetInfo("stairs", "IMAGE", "", "585.5c", "733c"),
                new JadeAssetInfo("plant", "IMAGE", "", "172.5c", "587c"),
                new JadeAssetInfo("lamp", "IMAGE", "", "195c", "95c"),
                new JadeAssetInfo("door", "SPINE", "", "0", "0"),
                new JadeAssetInfo("hint_x_a", "POSITION", "", "598c", "113.5c"),
                new JadeAssetInfo("hint_x_b", "POSITION", "", "800c", "113.5c"),
                new JadeAssetInfo("hint_y_a", "POSITION", "", "396c", "315.5c"),
                new JadeAssetInfo("hint_y_b", "POSITION", "", "396c", "516.5c"),
                new JadeAssetInfo("display_a_a", "POSITION", "", "598c", "315.5c"),
                new JadeAssetInfo("display_a_b", "POSITION", "", "800c", "315.5c"),
                new JadeAssetInfo("display_b_a", "POSITION", "", "598c", "516.5c"),
                new JadeAssetInfo("display_b_b", "POSITION", "", "800c", "516.5c"),
                new JadeAssetInfo("location_a", "POSITION", "", "158c", "345.5c"),
                new JadeAssetInfo("location_b", "POSITION", "", "1045c", "153.5c"),
                new JadeAssetInfo("location_c", "POSITION", "", "1044c", "417.5c"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1107.5c", "680c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "120c", "202.5c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "120c", "202.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "59c", "557.5c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "990c", "593.5c"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "395.5c", "114c")};
    }
}
