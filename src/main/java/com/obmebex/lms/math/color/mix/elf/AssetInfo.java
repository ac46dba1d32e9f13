/*
 * Lists the color-mix scene's assets as JadeAssetInfo rows, each giving a name, a kind (IMAGE,
 * SPINE or POSITION), a path and x and y values. ColorMixElfWorld looks the rows up by name. It
 * wraps the three color images and the mix spine, turns club and container into drag entities, and
 * reads bowl_init and bowl_size as vectors. The item row serves only as the center for the item
 * sprite, and TYPE is what the game reports from getType.
 */
package com.obmebex.lms.math.color.mix.elf;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    public static String TYPE = "color.mix.elf";

    public AssetInfo() {
        // Names here must match the strings ColorMixElfWorld passes to getEntity.
        data = new JadeAssetInfo[]{
                // background
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),
                new JadeAssetInfo ("table", "IMAGE", "", "729c", "590c" ),
                new JadeAssetInfo ("mix", "SPINE", "", "0", "0" ),
                new JadeAssetInfo ("elf", "SPINE", "", "0", "0" ),
                new JadeAssetInfo("red", "IMAGE", "", "664c", "660c"),
                new JadeAssetInfo("yellow", "IMAGE", "", "803c", "606c"),
                new JadeAssetInfo("blue", "IMAGE", "", "939c", "628c"),
                new JadeAssetInfo("item", "POSITION", "", "452c", "534c"),
                new JadeAssetInfo ("yangyang", "SPINE", "[spine]/yangyang.skel", "1085c", "687c" ),
                new JadeAssetInfo ("fairy", "SPINE", "[spine]/fairy.skel", "140c", "192.5c" ),
                new JadeAssetInfo ("fairy1", "POSITION", "", "140c", "192.5c" ),
                new JadeAssetInfo ("fairy2", "POSITION", "", "629c", "166c" ),
                new JadeAssetInfo ("fairy3", "POSITION", "", "923c", "255c" ),
                new JadeAssetInfo ("bowl_init", "POSITION", "", "923", "323" ),
                new JadeAssetInfo ("bowl_size", "POSITION", "", "200", "150" ),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "450c", "500c"),
                new JadeAssetInfo ("club", "IMAGE", "", "796c", "345.5c" ),
                new JadeAssetInfo ("container", "IMAGE", "", "1023.5c", "407.5c" )
        };
    }

}
