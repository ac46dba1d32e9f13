/*
 * Declares the assets of the window-grid activity as JadeAssetInfo entries, each with a name, a
 * kind (IMAGE, SPINE or POSITION), a path and two coordinates. POSITION entries carry no picture;
 * the world reads their positions as the window grid origin and step, the shelf origin and step,
 * and a label offset. The world looks these names up at run time: img_A1..img_D4 by row letter and
 * column number, and the eight animal images by the names in ANIMAL_NAMES. The window spine is
 * instantiated once per window and the animal spine once per shelf animal.
 */
package com.obmebex.lms.math.position.grid.window;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * Returned by the game's getType, which ties the activity to this asset list.
     */
    public static String TYPE = "position.grid.window";

    public AssetInfo () {
        // Entry names must match the strings the world passes to getEntity, getTextureRegion and
        // getSpine, so renaming one here without the other breaks that lookup. The fairy entry
        // starts at the same coordinates as fairy1.
        data = new JadeAssetInfo[] {
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "!-150", "!0"),
                new JadeAssetInfo("roof", "IMAGE", "", "400c", "90c"),
                new JadeAssetInfo("img_row_a", "IMAGE", "", "59c", "242c"),
                new JadeAssetInfo("img_row_b", "IMAGE", "", "64c", "391c"),
                new JadeAssetInfo("img_row_c", "IMAGE", "", "61c", "536c"),
                new JadeAssetInfo("img_row_d", "IMAGE", "", "62c", "684c"),
                new JadeAssetInfo("house", "SPINE", "", "0", "0"),
                new JadeAssetInfo("window_init", "POSITION", "", "172c", "241c"),
                new JadeAssetInfo("window_size", "POSITION", "", "!153", "!146"),
                new JadeAssetInfo("label_offset", "POSITION", "", "!0", "!25"),
                new JadeAssetInfo("shelf_init", "POSITION", "", "896c", "271c"),
                new JadeAssetInfo("shelf_size", "POSITION", "", "!182", "!135"),
                new JadeAssetInfo("window", "SPINE", "", "", ""),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "763c", "747c"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "403c", "610c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "185c", "91.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "754c", "107c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "966c", "64c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "185c", "91.5c"),
                new JadeAssetInfo("window_frame", "IMAGE", "", "", ""),
                new JadeAssetInfo("img_A1", "IMAGE", "", "", ""),
                new JadeAssetInfo("img_A2", "IMAGE", "", "", ""),
                new JadeAssetInfo("img_A3", "IMAGE", "", "", ""),
                new JadeAssetInfo("img_A4", "IMAGE", "", "", ""),
                new JadeAssetInfo("img_B1", "IMAGE", "", "", ""),
                new JadeAssetInfo("img_B2", "IMAGE", "", "", ""),
                new JadeAssetInfo("img_B3", "IMAGE", "", "", ""),
                new JadeAssetInfo("img_B4", "IMAGE", "", "", ""),
                new JadeAssetInfo("img_C1", "IMAGE", "", "", ""),
                new JadeAssetInfo("img_C2", "IMAGE", "", "", ""),
                new JadeAssetInfo("img_C3", "IMAGE", "", "", ""),
                new JadeAssetInfo("img_C4", "IMAGE", "", "", ""),
                new JadeAssetInfo("img_D1", "IMAGE", "", "", ""),
                new JadeAssetInfo("img_D2", "IMAGE", "", "", ""),
                new JadeAssetInfo("img_D3", "IMAGE", "", "", ""),
                new JadeAssetInfo("img_D4", "IMAGE", "", "", ""),
                new JadeAssetInfo("cat", "IMAGE", "", "", ""),
                new JadeAssetInfo("cow", "IMAGE", "", "", ""),
                new JadeAssetInfo("dog", "IMAGE", "", "", ""),
                new JadeAssetInfo("duck", "IMAGE", "", "", ""),
                new JadeAssetInfo("frog", "IMAGE", "", "", ""),
                new JadeAssetInfo("jaguar", "IMAGE", "", "", ""),
                new JadeAssetInfo("monkey", "IMAGE", "", "", ""),
                new JadeAssetInfo("pig", "IMAGE", "", "", ""),
                new JadeAssetInfo("animal", "SPINE", "", "", ""),
        };
    }

}
