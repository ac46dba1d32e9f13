/*
 * Declares the asset table for the number-tracing activity under the TYPE key that
 * NumberNameTraceGame.getType returns. Each entry gives a name, a kind (IMAGE, SPINE or POSITION),
 * a source and two coordinate strings, and the whole table is built once in the constructor into
 * the inherited data field.
 */
package com.obmebex.lms.math.number.name.trace;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {
    public static String TYPE = "number.name.trace";

    public AssetInfo() {
        super();
        // The three number entries share the same "number" source and the same second coordinate,
        // so only their first coordinate differs; fairy1 to fairy3 are POSITION markers with no
        // source.
        this.data = new JadeAssetInfo[] { // assets
                new JadeAssetInfo( "scene", "IMAGE", "scene.jpg", "t-150","-38.5" ),
                new JadeAssetInfo( "desk", "IMAGE", "", "175.5c","693c" ),
                new JadeAssetInfo( "plant", "IMAGE", "", "166.5c","568.5c" ),
                
                // door
                new JadeAssetInfo( "door", "SPINE", "", "0","0" ),
                
                // numbers 
                new JadeAssetInfo( "number_a", "SPINE", "number", "421c","96.5c" ),
                new JadeAssetInfo( "number_b", "SPINE", "number", "585c","96.5c" ),
                new JadeAssetInfo( "number_c", "SPINE", "number", "749c","96.5c" ),
                
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1065.5c", "731c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "123c", "92.5c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "123c", "92.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "172c", "376.5c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "1012c", "339.5c"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "590.5c", "578c"),

        };
    }
}
