/*
 * Declares the asset table for the grid-tile positioning activity, one JadeAssetInfo row per named
 * entry giving its kind (IMAGE, SPINE, POSITION or BUTTON), a path and two coordinate strings.
 * PositionGridTileWorld fetches these entries by name: "scene", "open" and "button" become
 * entities, the letter and number names pick label textures, and the two POSITION rows give the
 * grid origin and the tile spacing. TYPE is the key the game reports through getType.
 */
package com.obmebex.lms.math.position.grid.tile;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * PositionGridTileGame.getType returns this string, which is what links the game to this
     * table.
     */
    public static String TYPE = "position.grid.tile";

    public AssetInfo() {
        super();

        // Entries are matched by name, so the letter names must stay "letterA" to "letterD" and
        // the numbers "number1" to "number4": init builds them as "letter" plus 'A' plus the row,
        // and "number" plus the column plus one. The world reads mosaic_init as a center and
        // mosaic_size as a position.
        data = new JadeAssetInfo[]{
//                图片
                new JadeAssetInfo("scene", "IMAGE",     "scene.png",                                          "t-150",     "-38.5"),
//                帧动画
                new JadeAssetInfo("open",  "SPINE",     "",                                                   "0",         "0"),
                new JadeAssetInfo("mosaic_init", "POSITION", "",                                             "421c",        "283c"),
                new JadeAssetInfo("mosaic_size", "POSITION", "",                                              "!120",        "!120"),

                new JadeAssetInfo("egg",    	"SPINE",     "[spine]/egg.skel",                                "0",         "0"),
                new JadeAssetInfo("board",    	"IMAGE",     "",                                                "1076c",     "502c"),
                new JadeAssetInfo("yangyang",    	"SPINE",     "[spine]/yangyang.skel",                                "1075c",     "452c"),
                new JadeAssetInfo("fairy1",    "POSITION",     "",                                                    "130c",          "123c"),
                new JadeAssetInfo("fairy2",    	"POSITION",     "",                                               "41c",        "647c"),
                new JadeAssetInfo("fairy3",    	"POSITION",     "",                                               "881c",        "293c"),

                new JadeAssetInfo("fairy",    	"SPINE",     "[spine]/fairy.skel",                                "130c",     "123c"),
//                按钮
                new JadeAssetInfo("button", "BUTTON",    "",                                                   "0",         "0"),
                new JadeAssetInfo("grey", "IMAGE",    "",                                                   "",         ""),
                new JadeAssetInfo("letterA", "IMAGE",    "",                                                   "",         ""),
                new JadeAssetInfo("letterB", "IMAGE",    "",                                                   "",         ""),
                new JadeAssetInfo("letterC", "IMAGE",    "",                                                   "",         ""),
                new JadeAssetInfo("letterD", "IMAGE",    "",                                                   "",         ""),
                new JadeAssetInfo("number1", "IMAGE",    "",                                                   "",         ""),
                new JadeAssetInfo("number2", "IMAGE",    "",                                                   "",         ""),
                new JadeAssetInfo("number3", "IMAGE",    "",                                                   "",         ""),
                new JadeAssetInfo("number4", "IMAGE",    "",                                                   "",         ""),




        };

    }

}
