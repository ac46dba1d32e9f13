/*
 * Lists the scene's assets for the shape counting game: the background, the board, light and door
 * animations, eleven position markers, five layer images, three display_shape markers, and the
 * fairy and character animations with fairy positions. Each entry gives a name, a type, a path and
 * an x and y value. The world looks up these entries by name, so renaming one breaks its lookup.
 */
package com.obmebex.lms.math.shape.count.button;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * Returned by the game's getType and used as the key of this asset set. It is a mutable static
     * field, so assigning to it changes the key for every user.
     */
    public static String TYPE = "shape.count.button";

    /**
     * The world asks for position1 to position11 and display_shape1 to display_shape3. These
     * counts must match its eleven dragged shapes and three chosen shapes; each count case sums to
     * eleven (1+5+5, 2+4+5, 3+3+5, 3+4+4). Removing a marker makes its lookup fail.
     */
    public AssetInfo() {
        // @formatter:off
        data = new JadeAssetInfo[] {

                /* scene */
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "t-150", "-38.5"),
                new JadeAssetInfo("paper", "IMAGE", "", "954.5c", "314c"),
                new JadeAssetInfo("position1","POSITION","","946c","265.5c"),
                new JadeAssetInfo("position2","POSITION","","984c","365.5c"),
                new JadeAssetInfo("position3","POSITION","","819c","269.5c"),
                new JadeAssetInfo("position4","POSITION","","803c","368.5c"),
                new JadeAssetInfo("position5","POSITION","","829c","466.5c"),
                new JadeAssetInfo("position6","POSITION","","959c","465.5c"),
                new JadeAssetInfo("position7","POSITION","","1100c","431.5c"),
                new JadeAssetInfo("position8","POSITION","","1101c","291.5c"),
                new JadeAssetInfo("position9","POSITION","","976c","165.5c"),
                new JadeAssetInfo("position10","POSITION","","1103c","181.5c"),
                new JadeAssetInfo("position11","POSITION","","810c","171.5c"),

                new JadeAssetInfo("board", "SPINE", "", "0", "0"),
                new JadeAssetInfo("light", "SPINE", "", "0", "0"),
                /* layer 1 */
                new JadeAssetInfo("5", "IMAGE", "", "45c", "92.5c"),
                new JadeAssetInfo("4", "IMAGE", "", "45c", "200.5c"),
                new JadeAssetInfo("3", "IMAGE", "", "45c", "308c"),
                new JadeAssetInfo("2", "IMAGE", "", "45c", "416.5c"),
                new JadeAssetInfo("1", "IMAGE", "", "45.5c", "524c"),

                /* display shape */
                new JadeAssetInfo("display_shape1", "POSITION", "", "194c", "643c"),
                new JadeAssetInfo("display_shape2", "POSITION", "", "386c", "643c"),
                new JadeAssetInfo("display_shape3", "POSITION", "", "580c", "643c"),

                /* layer 2 */
                new JadeAssetInfo("plant", "IMAGE", "", "25.5c", "647.5c"),
                new JadeAssetInfo("door", "SPINE", "", "0", "0"),

                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "975c", "400c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "923c", "96.5c"),

                new JadeAssetInfo("fairy1", "POSITION", "", "923c", "96.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "916c", "609.5c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "297c", "731.5c"),

                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "713.5c", "725c"),
        };
        // @formatter:on
    }
}
