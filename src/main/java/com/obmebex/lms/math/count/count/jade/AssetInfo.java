/*
 * Declares the asset table for the count game, where each JadeAssetInfo entry gives a name, a kind
 * (IMAGE, POSITION or SPINE), an optional file path and two position strings. CountCountJadeWorld
 * looks entries up by name. The position_1..4 and put1..4 centers place the dice and the column
 * drop points. The hollow_column01..04 sprites become containers, block_init1..3 and block_size1
 * set up the block grid, and sally_port and fairy are used as spine animations.
 */
package com.obmebex.lms.math.count.count.jade;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * This value is returned by CountCountJadeGame.getType, which ties the game to this table's
     * type key.
     */
    public static String TYPE = "count.count.jade";

    /**
     * Fills the inherited data array with the entries below, in order.
     */
    public AssetInfo() {
        // Entries with empty position strings (number1..6, block, blockbase, board) are textures
        // that the world creates and centers itself. The number1..number6 names match the "number"
        // plus value lookup used for dice values 1 to 6. sally_port is listed twice, once as IMAGE
        // and once as SPINE, and the world casts the entity it gets for that name to
        // SpineAnimationEntity.
        data = new JadeAssetInfo[] {

                new JadeAssetInfo("scene", "IMAGE", "bg.jpg", "t601c", "399c"),

                new JadeAssetInfo("door", "IMAGE", "", "903c", "304c"),

                new JadeAssetInfo("cabinet", "IMAGE", "", "428c", "369c"),

                new JadeAssetInfo("hollow_column01", "IMAGE", "", "235c", "391c"),
                new JadeAssetInfo("hollow_column02", "IMAGE", "", "360c", "391c"),
                new JadeAssetInfo("hollow_column03", "IMAGE", "", "488c", "391c"),
                new JadeAssetInfo("hollow_column04", "IMAGE", "", "618c", "391c"),

                new JadeAssetInfo("put1", "POSITION", "", "235c", "564c"),
                new JadeAssetInfo("put2", "POSITION", "", "360c", "564c"),
                new JadeAssetInfo("put3", "POSITION", "", "488c", "564c"),
                new JadeAssetInfo("put4", "POSITION", "", "618c", "564c"),

                new JadeAssetInfo("carpet", "IMAGE", "", "428c", "693c"),
                new JadeAssetInfo("light02", "IMAGE", "", "586c", "58c"),
                new JadeAssetInfo("light01", "IMAGE", "", "274c", "58c"),
                new JadeAssetInfo("paint", "IMAGE", "", "79c", "249c"),

                new JadeAssetInfo("position_1", "POSITION", "", "230c", "693c"),
                new JadeAssetInfo("position_2", "POSITION", "", "359c", "693c"),
                new JadeAssetInfo("position_3", "POSITION", "", "485c", "693c"),
                new JadeAssetInfo("position_4", "POSITION", "", "625c", "693c"),

                // 图片
                new JadeAssetInfo("number1", "IMAGE", "", "", ""),
                new JadeAssetInfo("number2", "IMAGE", "", "", ""),
                new JadeAssetInfo("number3", "IMAGE", "", "", ""),
                new JadeAssetInfo("number4", "IMAGE", "", "", ""),
                new JadeAssetInfo("number5", "IMAGE", "", "", ""),
                new JadeAssetInfo("number6", "IMAGE", "", "", ""),

                new JadeAssetInfo("sally_port", "IMAGE", "", "915c", "640c"),
                new JadeAssetInfo("rim", "IMAGE", "", "916c", "642c"),

                // 动画
                new JadeAssetInfo("sally_port", "SPINE", "", "715c", "801c"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "77c", "703c"),
                new JadeAssetInfo("flower", "SPINE", "", "1149c", "545c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "86c", "438c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "1105c", "403c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "464c", "112c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "718c", "339c"),
                new JadeAssetInfo("block_init1", "POSITION", "", "794c", "527c"),
                new JadeAssetInfo("block_size1", "POSITION", "", "!73", "!60"),
                new JadeAssetInfo("block_init2", "POSITION", "", "865c", "336c"),
                new JadeAssetInfo("block_size2", "POSITION", "", "!73", "!60"),
                new JadeAssetInfo("block_init3", "POSITION", "", "794c", "263c"),
                new JadeAssetInfo("block_size3", "POSITION", "", "!73", "!60"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "914c", "573c"),
                new JadeAssetInfo("number", "SPINE", "", "0", "0"),
                new JadeAssetInfo("block", "IMAGE", "", "", ""),
                new JadeAssetInfo("blockbase", "IMAGE", "", "", ""),
                new JadeAssetInfo("board", "IMAGE", "", "", ""),

        };
    }
}
