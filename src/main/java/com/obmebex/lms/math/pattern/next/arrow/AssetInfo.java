/*
 * Lists the assets of the "pattern.next.arrow" game. Each entry gives a name, a kind (IMAGE, SPINE
 * or POSITION), a file path that may be empty, and two coordinate strings. PatternNextArrowWorld
 * looks entries up by name. It reads the two POSITION entries "square_init" and "square_size" as
 * the grid origin and cell step, and drives "door" when the puzzle is won.
 */
package com.obmebex.lms.math.pattern.next.arrow;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {
    /**
     * PatternNextArrowGame.getType returns this value, which ties the game to this asset table.
     */
    public static String TYPE = "pattern.next.arrow";

    public AssetInfo() {
        data = new JadeAssetInfo[]{
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),
                new JadeAssetInfo("carpet", "IMAGE", "", "997c", "731c"),
                new JadeAssetInfo("door", "SPINE", "", "0", "0"),
                new JadeAssetInfo("circuit_board", "IMAGE", "", "396.5c", "338.5c"),
                new JadeAssetInfo("square_init", "POSITION", "", "137c", "129c"),
                new JadeAssetInfo("square_size", "POSITION", "", "!173.5", "!161"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "132.5c", "743c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "1121c", "92.5c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "1121c", "92.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "832c", "159.5c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "621c", "670.5c"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "1000c", "517.5c"),
        };
    }

}
