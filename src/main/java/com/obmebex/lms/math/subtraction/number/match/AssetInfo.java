/*
 * Declares the layout records for the subtraction match level as an array of JadeAssetInfo
 * entries. Each entry gives a name, a kind (IMAGE, SPINE or POSITION), a file path that may be
 * empty, and x and y as strings. The level's world fetches entries by these names, such as "door"
 * and the indexed "numb" group.
 */
package com.obmebex.lms.math.subtraction.number.match;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    // 关卡名称
    public static String TYPE = "subtraction.number.match";

    public AssetInfo () {
        // Renaming or removing an entry breaks the world's lookups by name. The coordinate strings
        // carry prefixes and suffixes that this class passes on as text and never parses. The
        // seven "match" entries and the six "numb" and "mark" entries form name groups that share
        // a prefix.
        data = new JadeAssetInfo[] {
                new JadeAssetInfo("scene","IMAGE","scene.jpg","t-150","0"),
                new JadeAssetInfo("door","SPINE","","t0","0"),
                new JadeAssetInfo("lamp","IMAGE","","1066c","74c"),
                new JadeAssetInfo("board","IMAGE","","506.5c","349.5c"),
                new JadeAssetInfo("numb_a","POSITION","","173.5c","181.5c"),
                new JadeAssetInfo("numb_b","POSITION","","500c","181.5c"),
                new JadeAssetInfo("numb_c","POSITION","","829.5c","181.5c"),
                new JadeAssetInfo("numb_d","POSITION","","184.5c","506.5c"),
                new JadeAssetInfo("numb_e","POSITION","","510.5c","506.5c"),
                new JadeAssetInfo("numb_f","POSITION","","832c","506.5c"),
                new JadeAssetInfo("mark_a","POSITION","","336.5c","181.5c"),
                new JadeAssetInfo("mark_b","POSITION","","667.5c","152.5c"),
                new JadeAssetInfo("mark_c","POSITION","","667.5c","218.5c"),
                new JadeAssetInfo("mark_d","POSITION","","345.5c","507c"),
                new JadeAssetInfo("mark_e","POSITION","","677c","477.5c"),
                new JadeAssetInfo("mark_f","POSITION","","676.5c","543.5c"),
                new JadeAssetInfo("match_a","POSITION","","!-66.5","!-66"),
                new JadeAssetInfo("match_b","POSITION","","!-5.5","!3.5"),
                new JadeAssetInfo("match_c","POSITION","","!67","!-66"),
                new JadeAssetInfo("match_d","POSITION","","!-2.5","!-124.5"),
                new JadeAssetInfo("match_e","POSITION","","!-66.5","!62"),
                new JadeAssetInfo("match_f","POSITION","","!-5.5","!129"),
                new JadeAssetInfo("match_g","POSITION","","!67","!62"),
                new JadeAssetInfo("yangyang","SPINE","[spine]/yangyang.skel","1067c","750c"),
                new JadeAssetInfo("fairy","SPINE","[spine]/fairy.skel","55c","82.5c"),
                new JadeAssetInfo("fairy1","POSITION","","55c","82.5c"),
                new JadeAssetInfo("fairy2","POSITION","","1144c","121.5c"),
                new JadeAssetInfo("fairy3","POSITION","","1050c","518.5c"),
                new JadeAssetInfo("egg","SPINE","[spine]/egg.skel","1069c","287.5c"),
        };
    }
}
