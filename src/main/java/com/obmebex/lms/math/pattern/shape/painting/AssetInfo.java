/*
 * Lists the images, Spine animations and positions the painting activity loads, plus the type key
 * its game returns.
 */
package com.obmebex.lms.math.pattern.shape.painting;

import com.obmebex.gdx.jade.JadeAssetInfo;

/**
 * 素材信息。
 * 
 *
 */
public class AssetInfo extends JadeAssetInfo {
    
    /**
     * Returned by PatternShapePaintingGame.getType to select this asset list.
     */
    public static String TYPE = "pattern.shape.painting";
    
    public AssetInfo() {
        // Entries are name, kind, optional file path and two coordinate strings; among the images
        // only scene names a file, and rabbit is a Spine entry with no path. The frame_, display_
        // and select_ groups hold five letters each to match NUM_DISPLAYS in
        // PatternShapePaintingWorld, which fetches them with getIndexedEntity for indexes 0 to 4;
        // the plain frame entry is a separate image. frame and background share coordinates, as do
        // fairy and fairy1.
        data = new JadeAssetInfo[] {
            new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "t-150", "t-38.5"),
            new JadeAssetInfo("table", "IMAGE", "", "84.5c", "428c"),
            new JadeAssetInfo("chair", "IMAGE", "", "1107c", "451c"),
            new JadeAssetInfo("rabbit", "SPINE", "", "0", "0"),
            new JadeAssetInfo("frame", "IMAGE", "", "610c", "288.5c"),
            new JadeAssetInfo("background", "IMAGE", "", "610c", "288.5c"),
            new JadeAssetInfo("frame_e", "IMAGE", "", "936.5c", "365c"),
            new JadeAssetInfo("frame_d", "IMAGE", "", "778.5c", "423c"),
            new JadeAssetInfo("frame_c", "IMAGE", "", "348c", "349.5c"),
            new JadeAssetInfo("frame_b", "IMAGE", "", "608.5c", "308c"),
            new JadeAssetInfo("frame_a", "IMAGE", "", "461.5c", "420.5c"),
            
            new JadeAssetInfo("display_e", "IMAGE", "", "938c", "369.5c"),
            new JadeAssetInfo("display_d", "IMAGE", "", "780.5c", "427.5c"),
            new JadeAssetInfo("display_c", "IMAGE", "", "349c", "353c"),
            new JadeAssetInfo("display_b", "IMAGE", "", "610.5c", "311.5c"),
            new JadeAssetInfo("display_a", "IMAGE", "", "463.5c", "423c"),
            
            new JadeAssetInfo("select_e", "IMAGE", "", "188.5c", "707.5c"),
            new JadeAssetInfo("select_d", "IMAGE", "", "377.5c", "721.5c"),
            new JadeAssetInfo("select_c", "IMAGE", "", "813c", "724c"),
            new JadeAssetInfo("select_b", "IMAGE", "", "1003.5c", "704.5c"),
            new JadeAssetInfo("select_a", "IMAGE", "", "591.5c", "704c"),
            
            new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1093.5c", "409c"),
            new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "86c", "140.5c"),
            new JadeAssetInfo("fairy1", "POSITION", "", "86c", "140.5c"),
            new JadeAssetInfo("fairy2", "POSITION", "", "91c", "407.5c"),
            new JadeAssetInfo("fairy3", "POSITION", "", "1080c", "140c"),
            new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "463.5c", "235c"),            
        };
    }
    
}
