/*
 * Lays out the shape-finding scene as a fixed table of named entries. Each entry gives a name, a
 * kind (IMAGE, SPINE or POSITION), a path string that is empty for most entries, and two
 * coordinate strings. The world fetches entries by building names such as "origin" + n, "lighten"
 * + n and "object" + n for n from 1 to 5, plus "fairy" and "box". Renaming or dropping any of
 * those entries breaks the world's init.
 */
package com.obmebex.lms.math.shape.find.object;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * Type key that ShapeFindObjectGame.getType returns for this scene.
     */
    public static String TYPE = "shape.find.object";

    public AssetInfo() {
        // Each objectN entry sits within a few units of its originN entry. The three fairyN
        // POSITION entries carry only coordinates, and the first of them repeats the fairy
        // animation's own coordinates.
        data = new JadeAssetInfo[] {
                new JadeAssetInfo( "scene", "IMAGE", "scene.jpg", "-150", "0"),
                new JadeAssetInfo("shelf", "IMAGE", "", "231c", "302c"),
                new JadeAssetInfo("origin1", "IMAGE", "", "315c", "97c"),
                new JadeAssetInfo("object1","IMAGE","","315c","97c"),
                new JadeAssetInfo("origin2", "IMAGE", "", "146c", "289c"),
                new JadeAssetInfo("object2","IMAGE","","147c","290c"),
                new JadeAssetInfo("table", "IMAGE", "", "745c", "585c"),
                new JadeAssetInfo("telephone", "IMAGE", "", "582c", "376c"),
                new JadeAssetInfo("origin4", "IMAGE", "", "581c", "353c"),
                new JadeAssetInfo("object4","IMAGE","","580c","352c"),
                new JadeAssetInfo("vase", "IMAGE", "", "900c", "354c"),
                new JadeAssetInfo("origin5", "IMAGE", "", "931c", "318c"),
                new JadeAssetInfo("object5","IMAGE","","931c","320c"),
                new JadeAssetInfo("fleece", "IMAGE", "", "1116c", "288c"),
                new JadeAssetInfo("guitar","IMAGE","","527c","109c"),
                new JadeAssetInfo("paint","IMAGE","","744c","140c"),
                new JadeAssetInfo("origin3", "IMAGE", "", "742c", "169c"),
                new JadeAssetInfo("object3","IMAGE","","742c","171c"),
                new JadeAssetInfo("light","IMAGE","","981c","79c"),
                new JadeAssetInfo("box", "SPINE", "", "0", "0"),
                new JadeAssetInfo("lighten1","IMAGE","","137c","713c"),
                new JadeAssetInfo("lighten2","IMAGE","","341c","708c"),
                new JadeAssetInfo("lighten3","IMAGE","","225c","714c"),
                new JadeAssetInfo("lighten4","IMAGE","","184c","771c"),
                new JadeAssetInfo("lighten5","IMAGE","","298c","769c"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "252c", "330c"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1126c", "743c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "54c", "253c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "54c", "253c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "765c", "328c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "676c", "642c"),
        };
    }
}
