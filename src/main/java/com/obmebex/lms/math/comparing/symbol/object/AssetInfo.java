/*
 * Declares the layout and asset table for the game with type "comparing.symbol.object". Each
 * JadeAssetInfo gives a name, a kind (IMAGE, POSITION or SPINE), a file path and two coordinate
 * strings. The world looks POSITION entries up by name and uses their centers as origins or step
 * sizes.
 */
package com.obmebex.lms.math.comparing.symbol.object;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {
    /**
     * Returned by ComparingSymbolObjectGame.getType to connect the game to this table.
     */
    public static String TYPE = "comparing.symbol.object";

    public AssetInfo(){
        // The *_size entries are read as step vectors, not places: the world adds column or row
        // counts times their x and y to the matching *_init center. The world reads position_a to
        // position_f with getIndexedEntity("position", i) for i from 0 to 5.
        data = new JadeAssetInfo[]{
                new JadeAssetInfo("scene","IMAGE","scene.jpg","-150","0"),
                new JadeAssetInfo("shelf", "IMAGE","","418c","444c"),
                new JadeAssetInfo("board", "IMAGE","","980c","503c"),
// 价格位置
                new JadeAssetInfo("price_init","POSITION", "","904.5c","339c"),
                new JadeAssetInfo("price_size","POSITION", "","!154","!111.5"),
                new JadeAssetInfo("ob_init","POSITION", "","242c","238.5c"),
                new JadeAssetInfo("ob_size","POSITION", "","!180","!217"),
                //小标题
                new JadeAssetInfo("label", "IMAGE","","600c","56c"),
// hint中图片位置
                new JadeAssetInfo("hint_init","POSITION", "","300c","50c"),
                new JadeAssetInfo("hint_size","POSITION", "","!120","!0"),
                new JadeAssetInfo("tag", "IMAGE","","",""),
                new JadeAssetInfo("position_a", "POSITION","","238.5c","307.5c"),
                new JadeAssetInfo("position_b", "POSITION","","427.5c","307.5c"),
                new JadeAssetInfo("position_c", "POSITION","","601.5c","307.5c"),
                new JadeAssetInfo("position_d", "POSITION","","238.5c","519.5c"),
                new JadeAssetInfo("position_e", "POSITION","","427.5c","519.5c"),
                new JadeAssetInfo("position_f", "POSITION","","601.5c","519.5c"),
//植物icon
                new JadeAssetInfo("plant", "IMAGE","","63c","571.5c"),
                new JadeAssetInfo("door", "SPINE","","0","0"),
                new JadeAssetInfo("yangyang", "SPINE","[spine]/yangyang.skel","1137.5c","756c"),
                new JadeAssetInfo("fairy", "SPINE","[spine]/fairy.skel","62c","252.5c"),
                new JadeAssetInfo("fairy1", "POSITION","","62c","252.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "","674c","658c"),
                new JadeAssetInfo("fairy3", "POSITION", "","1027c","140c"),
                new JadeAssetInfo("egg", "SPINE","[spine]/egg.skel","414c","668c"),



        };
    }
}
