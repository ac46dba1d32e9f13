/*
 * Lists the layout entries this activity loads: each JadeAssetInfo row gives a name, a kind
 * (IMAGE, SPINE or POSITION), a source path that is empty in many rows, and x and y strings.
 * PatternNextDollWorld.init fetches rows such as box, lighton, lightback, puppet_init, puppet_size
 * and board_relate_to_doll by name, so renaming a row here breaks those lookups.
 */
package com.obmebex.lms.math.pattern.next.doll;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * Not final; PatternNextDollGame.getType returns this value as the activity's type.
     */
    public static String TYPE = "pattern.next.doll";

    public AssetInfo() {

        // Two rows share the name box, one IMAGE and one SPINE, and the world casts
        // getEntity("box") to SpineAnimationEntity.
        data = new JadeAssetInfo[]{
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),
                new JadeAssetInfo("shelf_b", "IMAGE", "static.txt/shelf", "601.5c", "477c"),
                new JadeAssetInfo("shelf_a", "IMAGE", "static.txt/shelf", "601.5c", "228c"),
                new JadeAssetInfo("lightback", "SPINE", "", "0", "0"),
                new JadeAssetInfo("puppet_init", "POSITION", "", "121.5c", "131.5c"),
                new JadeAssetInfo("puppet_size", "POSITION", "", "!135.5", "!249"),
                new JadeAssetInfo("lighton", "SPINE", "", "0", "0"),
                new JadeAssetInfo("board_relate_to_doll", "POSITION", "", "!69", "!-11"),
                new JadeAssetInfo("box", "IMAGE", "", "872c", "722.5c"),
                new JadeAssetInfo("box", "SPINE", "", "0", "0"),
                new JadeAssetInfo("girl_a", "POSITION", "", "868.5c", "635c"),
                new JadeAssetInfo("girl_b", "POSITION", "", "753.5c", "659c"),
                new JadeAssetInfo("girl_c", "POSITION", "", "984.5c", "659c"),
                new JadeAssetInfo("boy_a", "POSITION", "", "293.5c", "636.5c"),
                new JadeAssetInfo("boy_b", "POSITION", "", "175.5c", "669.5c"),
                new JadeAssetInfo("boy_c", "POSITION", "", "410.5c", "669.5c"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1142.5c", "750c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "55c", "247.5c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "55c", "247.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "577c", "615.5c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "1165c", "391.5c"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "288c", "660c"),
        };

    }
}
