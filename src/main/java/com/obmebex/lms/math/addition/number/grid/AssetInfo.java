/*
 * Declares the asset table for the addition number grid activity, a JadeAssetInfo subclass whose
 * constructor fills the inherited data array with named entries.
 */
package com.obmebex.lms.math.addition.number.grid;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * Type key for this activity; it is public, static and not final, so any code can reassign it.
     */
    public static String TYPE = "addition.number.grid";

    public AssetInfo() {
        // Each entry gives a name, a kind (SPINE, IMAGE or POSITION), a resource path that is
        // empty for some entries, and two coordinate strings; fairy1 repeats the fairy spine's
        // coordinates, and fairy2 and fairy3 give two further positions.
        data = new JadeAssetInfo[] {
        		new JadeAssetInfo("rockdoor", "SPINE", "", "t0", "t0"),
        		new JadeAssetInfo("letter_init", "POSITION", "", "90.5c", "289.5c"),
        		new JadeAssetInfo("number_init", "POSITION", "", "134.5c", "289.5c"),
        		new JadeAssetInfo("sign_init", "POSITION", "", "112.5c", "289.5c"),
        		new JadeAssetInfo("number_size", "POSITION", "", "!256", "!150"),
        		new JadeAssetInfo("result_a", "POSITION", "", "627c", "288c"),
        		new JadeAssetInfo("result_b", "POSITION", "", "627c", "438c"),
        		new JadeAssetInfo("paper", "IMAGE", "", "976.5c", "247c"),
        		new JadeAssetInfo("hint_init", "POSITION", "", "924.5c", "198c"), 
        		new JadeAssetInfo("hint_size", "POSITION", "", "!92", "!92"), 
        		new JadeAssetInfo("lamp", "IMAGE", "", "701.5c", "63.5c"),
        		new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1100.5c", "750c"),
        		new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "252c", "92.5c"),
        		new JadeAssetInfo("fairy1", "POSITION", "", "252c", "92.5c"),
        		new JadeAssetInfo("fairy2", "POSITION", "", "423c", "651.5c"),
        		new JadeAssetInfo("fairy3", "POSITION", "", "860c", "548.5c"),
        		new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "403.5c", "481.5c"),
        };
    }

}
