/*
 * Declares the assets of the room scene as JadeAssetInfo entries, each with a name, a kind string
 * (IMAGE, SPINE or POSITION), a file and two position strings. The world looks entries up by name,
 * so names read from its puzzle text file must match one of the names listed here.
 */
package com.obmebex.lms.math.number.represent.room;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * Returned by the room game's getType, which links that game to this list.
     */
    public static String TYPE = "number.represent.room";

    public AssetInfo() {
        // The world casts the door entry to SpineAnimationEntity, so it must stay of kind SPINE.
        data = new JadeAssetInfo[] {
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "t-150", "-38.5"),

                new JadeAssetInfo("door", "SPINE", "", "0", "0"),

                new JadeAssetInfo("carpet", "IMAGE", "", "614.5c", "701c"),
                new JadeAssetInfo("shelf", "IMAGE", "", "183c", "509.5c"),
                new JadeAssetInfo("chair", "IMAGE", "", "1046.5c", "516c"),
                new JadeAssetInfo("paint", "IMAGE", "", "1039.5c", "145.5c"),

                new JadeAssetInfo("box", "POSITION", "", "503.5c", "686c"),
                new JadeAssetInfo("alarm", "POSITION", "", "169c", "293.5c"),
                new JadeAssetInfo("ruler", "POSITION", "", "1050c", "524c"),
                new JadeAssetInfo("vase", "POSITION", "", "168c", "264.5c"),
                new JadeAssetInfo("glass", "POSITION", "", "1048.5c", "503c"),

                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1074.5c", "750c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "294c", "92.5c"),

                new JadeAssetInfo("fairy1", "POSITION", "", "294c", "92.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "727c", "692.5c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "903c", "180c"),

                new JadeAssetInfo("egg", "SPINE","[spine]/egg.skel","611.5c", "482c"),

        };
    }
}
