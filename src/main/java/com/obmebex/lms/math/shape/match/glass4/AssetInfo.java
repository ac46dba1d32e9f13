/*
 * Declares the asset table for the shape.match.glass4 game. It holds the TYPE key that
 * ShapeMatchGlass4Game.getType returns and an array of JadeAssetInfo entries, each with a name, a
 * kind (IMAGE, SPINE or POSITION), a path string and two position strings. ShapeMatchGlass4World
 * fetches entities by these names (mechanism, windows, line, paint and the glass and select
 * series), so the names here must stay in step with those lookups.
 */
package com.obmebex.lms.math.shape.match.glass4;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * The game's type key, returned by ShapeMatchGlass4Game.getType; the trailing comment marks it
     * as the place to put the game name.
     */
    public static String TYPE = "shape.match.glass4"; // 此处填写游戏名称

    /**
     * super() runs first, so the data array assigned below replaces whatever the base constructor
     * set.
     */
    public AssetInfo() {
        super();
        // Entries glass_a to glass_m and select_a to select_m each come to 13 and match
        // ShapeMatchGlass4World.NUM_SHAPES. The world reads them with getIndexedEntity("glass", i)
        // and getIndexedEntity("select", i) for i from 0 to 12 and pairs the same index as target
        // and piece. The SPINE entries are mechanism, yangyang, fairy and egg. fairy1 repeats the
        // two position strings of fairy, and fairy2 and fairy3 add two more POSITION entries.
        data = new JadeAssetInfo[]{
                new JadeAssetInfo("scene","IMAGE","scene.png","t-150","-38.5"),
                new JadeAssetInfo("mechanism", "SPINE", "","t0","0"),
                new JadeAssetInfo("windows", "IMAGE", "" , "501c","255c"),
                new JadeAssetInfo("glass_m", "IMAGE", "" , "610c","100.5c"),
                new JadeAssetInfo("glass_l", "IMAGE", "" , "470.5c","102c"),
                new JadeAssetInfo("glass_k", "IMAGE", "" , "358.5c","249c"),
                new JadeAssetInfo("glass_j", "IMAGE", "" , "413.5c","274c"),
                new JadeAssetInfo("glass_i", "IMAGE", "" , "372.5c","114.5c"),
                new JadeAssetInfo("glass_h", "IMAGE", "" , "615c","168c"),
                new JadeAssetInfo("glass_g", "IMAGE", "" , "487c","167c"),
                new JadeAssetInfo("glass_f", "IMAGE", "" , "359.5c","387.5c"),
                new JadeAssetInfo("glass_e", "IMAGE", "" , "432c","387.5c"),
                new JadeAssetInfo("glass_d", "IMAGE", "" , "620.5c","392c"),
                new JadeAssetInfo("glass_c", "IMAGE", "" , "533c","369c"),
                new JadeAssetInfo("glass_b", "IMAGE", "" , "618.5c","256.5c"),
                new JadeAssetInfo("glass_a", "IMAGE", "" , "509.5c","274c"),
                new JadeAssetInfo("line", "IMAGE", "" , "501c","248.5c"),
                new JadeAssetInfo("sofa", "IMAGE", "" , "97c","474c"),
                new JadeAssetInfo("paint", "IMAGE", "" , "958c","553c"),
                new JadeAssetInfo("board", "IMAGE", "" , "954c","200c"),
                new JadeAssetInfo("select_m", "IMAGE", "" , "1049.5c","223.5c"),
                new JadeAssetInfo("select_l", "IMAGE", "" , "849c","153c"),
                new JadeAssetInfo("select_k", "IMAGE", "" , "1061c","56c"),
                new JadeAssetInfo("select_j", "IMAGE", "" , "848c","355c"),
                new JadeAssetInfo("select_i", "IMAGE", "" , "844c","55c"),
                new JadeAssetInfo("select_h", "IMAGE", "" , "941.5c","235.5c"),
                new JadeAssetInfo("select_g", "IMAGE", "" , "1050c","140c"),
                new JadeAssetInfo("select_f", "IMAGE", "" , "959c","149c"),
                new JadeAssetInfo("select_e", "IMAGE", "" , "954.5c","56c"),
                new JadeAssetInfo("select_d", "IMAGE", "" , "1055c","339c"),
                new JadeAssetInfo("select_c", "IMAGE", "" , "846.5c","254.5c"),
                new JadeAssetInfo("select_b", "IMAGE", "" , "941c","340c"),
                new JadeAssetInfo("select_a", "IMAGE", "" , "1013.5c","279c"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel","1082c","744c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel","179c","305.5c"),
                new JadeAssetInfo("fairy1", "POSITION", "","179c","305.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "","62c","523c"),
                new JadeAssetInfo("fairy3", "POSITION", "","775c","633c"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel","493c","380c"),
        };
    }
}
