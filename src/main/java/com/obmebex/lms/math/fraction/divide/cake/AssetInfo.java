/*
 * Lists the named assets for the cake-division scene: background images, spine animations, and
 * POSITION entries that carry only coordinates.
 */
package com.obmebex.lms.math.fraction.divide.cake;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * Returned by the game's getType to identify this asset set.
     */
    public static String TYPE = "fraction.divide.cake";

    // 资源配置
    public AssetInfo() {
        // Each entry gives name, kind, file, x and y. The world looks up "elf", "cake", "animals",
        // "modelN" and "animalN" by these exact names, so renaming an entry breaks that lookup.
        // The animal POSITION entries supply the center points where the world places each animal
        // and from which it measures walking distances.
        data = new JadeAssetInfo[] {
        		new JadeAssetInfo("scene","IMAGE","scene.jpg","-150","0"),
        		new JadeAssetInfo("animals","SPINE","","",""),
        		new JadeAssetInfo("animal1","POSITION","","523c","199c"),
        		new JadeAssetInfo("animal2","POSITION","","673c","199c"),
        		new JadeAssetInfo("animal3","POSITION","","373c","199c"),
        		new JadeAssetInfo("animal4","POSITION","","823c","199c"),
        		new JadeAssetInfo("animal5","POSITION","","223c","199c"),
        		new JadeAssetInfo("animal6","POSITION","","973c","199c"),
        		new JadeAssetInfo("cake","SPINE","","0","0"),
        		new JadeAssetInfo("model1","IMAGE","","202c","693c"),
        		new JadeAssetInfo("model2","IMAGE","","448c","693c"),
        		new JadeAssetInfo("model3","IMAGE","","693c","693c"),
        		new JadeAssetInfo("model4","IMAGE","","936c","693c"),
        		new JadeAssetInfo("yangyang","SPINE","[spine]/yangyang.skel","1125c","736c"),
        		new JadeAssetInfo("elf","SPINE","","0","0"),
        		new JadeAssetInfo("fairy","SPINE","[spine]/fairy.skel","85c","242.5c"),
        		new JadeAssetInfo("fairy1","POSITION","","85c","242.5c"),
        		new JadeAssetInfo("fairy2","POSITION","","239c","525c"),
        		new JadeAssetInfo("fairy3","POSITION","","937c","392c"),
        		new JadeAssetInfo("egg","SPINE","[spine]/egg.skel","150c","390c"),
        };
    }
}
