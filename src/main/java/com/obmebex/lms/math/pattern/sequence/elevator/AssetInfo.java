/*
 * Lists the named assets the elevator game uses, each with a kind (SPINE, POSITION, BUTTON or
 * LIST), a file path that is empty for non-file entries, and two coordinate strings. The world
 * looks up entries such as arrange, button, button_click, number_list, button_init and button_size
 * by these names in init.
 */
package com.obmebex.lms.math.pattern.sequence.elevator;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * Returned by the game's getType to identify this asset set.
     */
    public static String TYPE = "pattern.sequence.elevator";

    public AssetInfo() {
        // @formatter:off
        data = new JadeAssetInfo[] { 
            /** EDIT BELOW THIS LINE **/
            
            
            new JadeAssetInfo("arrange", "SPINE", "", "t0", "t0"),
            new JadeAssetInfo("button_init", "POSITION", "", "635c", "256c"),
            new JadeAssetInfo("button_size", "POSITION", "", "!130", "!129"),
            new JadeAssetInfo("number_relate", "POSITION", "", "0", "0"),
            new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "292.5c", "589c"),
            new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1158c", "730c"),
            new JadeAssetInfo("fairy1", "POSITION", "", "65c", "152c"),
            new JadeAssetInfo("fairy2", "POSITION", "", "357c", "629c"),
            new JadeAssetInfo("fairy3", "POSITION", "", "1143c", "233c"),
            new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "65c", "152c"),
            new JadeAssetInfo("button_click", "BUTTON", "", "0", "0"),
            new JadeAssetInfo("button", "BUTTON", "", "0", "0"),
            new JadeAssetInfo("number_list", "LIST", "", "0", "0"), 

            /** EDIT ABOVE THIS LINE **/
        };
        // @formatter:on
    }
}
