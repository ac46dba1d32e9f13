/*
 * Declares the asset table for the shape.match.glass3 game. It holds the TYPE key that
 * ShapeMatchGlass3Game.getType returns and an array of JadeAssetInfo entries, each with a name, a
 * kind (IMAGE, SPINE or POSITION), a path string and two position strings. ShapeMatchGlass3World
 * fetches entities by these names (mechanism, windows, line, paint and the glass and select
 * series), so the names here must stay in step with those lookups.
 */
package com.obmebex.lms.math.shape.match.glass3;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * The game's type key, returned by ShapeMatchGlass3Game.getType; the trailing comment marks it
     * as the place to put the game name.
     */
    public static String TYPE = "shape.match.glass3"; // 此处填写游戏名称

    /**
     * super() runs first, so the data array assigned below replaces whatever the base constructor
     * set.
     */
    public AssetInfo() {
        super();
        // Entries glass_a to glass_m and select_a to select_m each come to 13 and match
        // ShapeMatchGlass3World.NUM_SHAPES. The world reads them with getIndexedEntity("glass", i)
        // and getIndexedEntity("select", i) for i from 0 to 12 and pairs the same index as target
        // and piece. The SPINE entries are mechanism, yangyang, fairy and egg. fairy1 repeats the
        // two position strings of fairy, and fairy2 and fairy3 add two more POSITION entries.
        data = new JadeAssetInfo[]{
                new JadeAssetInfo("scene","IMAGE","scene.png","t-150","-38.5"),
                new JadeAssetInfo("mechanism", "SPINE", "","t0","0"),
                new JadeAssetInfo("windows", "IMAGE", "" , "501c","255c"),
                new JadeAssetInfo("glass_m", "IMAGE", "" , "501.5c","181c"),
                new JadeAssetInfo("glass_l", "IMAGE", "" , "390.5c","198.5c"),
                new JadeAssetInfo("glass_k", "IMAGE", "" , "443c","78.5c"),
                new JadeAssetInfo("glass_j", "IMAGE", "" , "376.5c","108c"),
                new JadeAssetInfo("glass_i", "IMAGE", "" , "607.5c","99c"),
                new JadeAssetInfo("glass_h", "IMAGE", "" , "610.5c","131.5c"),
                new JadeAssetInfo("glass_g", "IMAGE", "" , "599c","225c"),
                new JadeAssetInfo("glass_f", "IMAGE", "" , "626.5c","272c"),
                new JadeAssetInfo("glass_e", "IMAGE", "" , "375c","303c"),
                new JadeAssetInfo("glass_d", "IMAGE", "" , "402.5c","407.5c"),
                new JadeAssetInfo("glass_c", "IMAGE", "" , "615.5c","394.5c"),
                new JadeAssetInfo("glass_b", "IMAGE", "" , "502c","391.5c"),
                new JadeAssetInfo("glass_a", "IMAGE", "" , "500.5c","299.5c"),
                new JadeAssetInfo("line", "IMAGE", "" , "501c","249c"),
                new JadeAssetInfo("sofa", "IMAGE", "" , "97c","474c"),
                new JadeAssetInfo("paint", "IMAGE", "" , "958c","553c"),
                new JadeAssetInfo("board", "IMAGE", "" , "954c","200c"),
                new JadeAssetInfo("select_m", "IMAGE", "" , "932c","260c"),
                new JadeAssetInfo("select_l", "IMAGE", "" , "1050c","144.5c"),
                new JadeAssetInfo("select_k", "IMAGE", "" , "1036c","52.5c"),
                new JadeAssetInfo("select_j", "IMAGE", "" , "952c","341.5c"),
                new JadeAssetInfo("select_i", "IMAGE", "" , "948.5c","206c"),
                new JadeAssetInfo("select_h", "IMAGE", "" , "1058c","249.5c"),
                new JadeAssetInfo("select_g", "IMAGE", "" , "961.5c","127c"),
                new JadeAssetInfo("select_f", "IMAGE", "" , "841c","232.5c"),
                new JadeAssetInfo("select_e", "IMAGE", "" , "845.5c","340.5c"),
                new JadeAssetInfo("select_d", "IMAGE", "" , "858.5c","135c"),
                new JadeAssetInfo("select_c", "IMAGE", "" , "1054c","345c"),
                new JadeAssetInfo("select_b", "IMAGE", "" , "966c","63c"),
                new JadeAssetInfo("select_a", "IMAGE", "" , "847.5c","58.5c"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel","1082c","744c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel","179c","305.5c"),
                new JadeAssetInfo("fairy1", "POSITION", "","179c","305.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "","62c","523c"),
                new JadeAssetInfo("fairy3", "POSITION", "","775c","633c"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel","493c","380c"),
        };
    }
}
