/*
 * Declares the named assets of the shape game, each with a kind (image, spine or position), an
 * optional file path and two coordinate strings; TYPE is the key PositionLocationShapeGame returns
 * from getType.
 */
package com.obmebex.lms.math.position.location.shape;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    public static String TYPE = "position.location.shape";
    
    public AssetInfo() {
        // The world reads some entries by name: grid_init and hint_init give origins, grid_size
        // and hint_size give per-cell spacing, door is fetched as a spine entity, and grid is
        // loaded as the spine for each cell.
        data = new JadeAssetInfo[] {

            new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),
            new JadeAssetInfo("board", "IMAGE", "", "607.5c", "298c"),

            new JadeAssetInfo("hint_init", "POSITION", "", "498c", "652c"),
            new JadeAssetInfo("hint_size", "POSITION", "", "!54", "!53"),

            new JadeAssetInfo("door", "SPINE", "", "0", "0"),

            new JadeAssetInfo("grid", "SPINE", "", "", ""),
            new JadeAssetInfo("grid_init", "POSITION", "", "225.5c", "103.5c"),
            new JadeAssetInfo("grid_size", "POSITION", "", "!127", "!130"),
            
            new JadeAssetInfo("plant", "IMAGE", "", "68c", "560c"),

            new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1130.5c", "695c"),

            new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "69c", "255.5c"),
            new JadeAssetInfo("fairy1", "POSITION", "", "69c", "255.5c"),
            new JadeAssetInfo("fairy2", "POSITION", "", "352c", "703.5c"),
            new JadeAssetInfo("fairy3", "POSITION", "", "1138c", "277.5c"),

            new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "606.5c", "300c"),
            
        };
    }
}
