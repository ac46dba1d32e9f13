/*
 * Builds the asset table for the "pattern.match.animal" scene. Each entry gives a name, a kind
 * (IMAGE, POSITION or SPINE), a file path and two coordinate strings. The world looks these
 * entries up by name when it lays out a round.
 */
package com.obmebex.lms.math.pattern.match.animal;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * getType in PatternMatchAnimalGame returns this key.
     */
    public static String TYPE = "pattern.match.animal";

    public AssetInfo() {
        // The world builds names as a prefix plus (char)(i + 'a'), so entries lettered a to c must
        // exist for each of its NUM_ANIMALS = 3 slots. Each tail is placed at its position entry's
        // center plus the center of "tail_relate".
        data = new JadeAssetInfo[] {

                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),
                new JadeAssetInfo("plant", "IMAGE", "", "144.5c", "643c"),
                new JadeAssetInfo("tail_relate", "POSITION", "", "!25.5", "!-161.5"),
                new JadeAssetInfo("groove", "IMAGE", "", "", ""),
                new JadeAssetInfo("position_a", "POSITION", "", "209.5c", "238.5c"),
                new JadeAssetInfo("position_b", "POSITION", "", "595.5c", "238.5c"),
                new JadeAssetInfo("position_c", "POSITION", "", "984.5c", "238.5c"),
                new JadeAssetInfo("door", "SPINE", "", "0", "0"),
                new JadeAssetInfo("display_a", "POSITION", "", "210c", "238.5c"),
                new JadeAssetInfo("display_b", "POSITION", "", "597.5c", "238.5c"),
                new JadeAssetInfo("display_c", "POSITION", "", "985.5c", "238.5c"),
                new JadeAssetInfo("select_a", "POSITION", "", "1039c", "455c"),
                new JadeAssetInfo("select_b", "POSITION", "", "856.5c", "608c"),
                new JadeAssetInfo("select_c", "POSITION", "", "286.5c", "524c"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1134.5c", "750c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "51c", "440.5c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "51c", "440.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "380c", "342.5c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "778c", "142.5c"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "591c", "565c"),

        };
    }
}
