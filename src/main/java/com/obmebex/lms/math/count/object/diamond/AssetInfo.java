/*
 * Declares the named assets of the diamond-counting game: an instance initializer fills data with
 * entries giving a name, a kind (IMAGE, SPINE or POSITION), a file path and two coordinate
 * strings. POSITION entries carry only coordinates, with an empty file path.
 * CountObjectDiamondWorld looks entries up by name and casts them, so "weight" must stay a SPINE
 * and "bottle" and "select1" to "select9" must stay images.
 */
package com.obmebex.lms.math.count.object.diamond;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {
    /**
     * Returned by CountObjectDiamondGame.getType.
     */
    public static String TYPE = "count.object.diamond";//数钻石

    {
        // Runs on every construction, assigning a fresh array to data.
        data = new JadeAssetInfo[]{
				new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),
                new JadeAssetInfo("weight", "SPINE", "", "t0", "0"),
                new JadeAssetInfo("table", "IMAGE", "", "593c", "688c"),
                new JadeAssetInfo("bottle", "IMAGE", "", "773c", "667c"),
                new JadeAssetInfo("select1", "IMAGE", "", "383c", "664c"),
                new JadeAssetInfo("select2", "IMAGE", "", "414c", "685c"),
                new JadeAssetInfo("select3", "IMAGE", "", "383c", "696c"),
                new JadeAssetInfo("select4", "IMAGE", "", "355c", "684c"),
                new JadeAssetInfo("select5", "IMAGE", "", "414c", "649c"),
				new JadeAssetInfo("select6", "IMAGE", "", "412c", "714c"),
				new JadeAssetInfo("select7", "IMAGE", "", "363c", "719c"),
				new JadeAssetInfo("select8", "IMAGE", "", "444c", "704c"),
				new JadeAssetInfo("select9", "IMAGE", "", "347c", "646c"),
				new JadeAssetInfo("number_l", "POSITION", "", "387c", "113c"),
				new JadeAssetInfo("number_r", "POSITION", "", "432c", "113c"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "595c", "418c"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1122c", "706c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "435c", "251.5c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "435c", "251.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "1162c", "327c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "178c", "431c"),
				new JadeAssetInfo("settle_bottle", "POSITION", "", "855c", "58c"),
				new JadeAssetInfo("settle_diamond1", "POSITION", "", "976c", "114c"),
				new JadeAssetInfo("settle_diamond2", "POSITION", "", "942c", "119.5c"),
				new JadeAssetInfo("settle_diamond3", "POSITION", "", "1009c", "120c"),
				new JadeAssetInfo("settle_diamond4", "POSITION", "", "949.5c", "143c"),
				new JadeAssetInfo("settle_diamond5", "POSITION", "", "1040.5c", "134.5c"),
				new JadeAssetInfo("settle_diamond6", "POSITION", "", "1032c", "158.5c"),
				new JadeAssetInfo("settle_diamond7", "POSITION", "", "990.5c", "139.5c"),
				new JadeAssetInfo("settle_diamond8", "POSITION", "", "958.5c", "167c"),
				new JadeAssetInfo("settle_diamond9", "POSITION", "", "997c", "164.5c"),
        };
    }
}
