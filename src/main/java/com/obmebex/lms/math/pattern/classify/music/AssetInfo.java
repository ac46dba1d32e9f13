/*
 * Declares the asset table for the music-classification scene, with one entry per named element: a
 * name, a kind (IMAGE, SPINE or POSITION), a file path that is empty for most entries, and two
 * coordinate strings. Three entries each are listed for loudspeaker, groove and select, matching
 * the world's three slots. POSITION entries only supply centers for entities the world builds
 * itself. The instance initializer fills the inherited data array when the object is constructed.
 */
package com.obmebex.lms.math.pattern.classify.music;

import com.obmebex.gdx.jade.JadeAssetInfo;

/**
 * 资源
 */
public class AssetInfo extends JadeAssetInfo {

    /**
     * Type key returned by the game's getType; it is non-final and static, so any assignment
     * changes the key for every reader.
     */
    public static String TYPE = "pattern.classify.music";

    {
        data = new JadeAssetInfo[] {
                // 场景
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),
                // spine动画
                new JadeAssetInfo("door", "SPINE", "", "0", "0"),
                new JadeAssetInfo("loudspeaker", "SPINE", "", "", ""),
                // 位置元素
                new JadeAssetInfo("loudspeaker_a", "POSITION", "", "297c", "104.5c"),
                new JadeAssetInfo("loudspeaker_b", "POSITION", "", "601c", "104.5c"),
                new JadeAssetInfo("loudspeaker_c", "POSITION", "", "896c", "104.5c"),
                new JadeAssetInfo("groove_a", "POSITION", "", "295.5c", "294.5c"),
                new JadeAssetInfo("groove_b", "POSITION", "", "617c", "294.5c"),
                new JadeAssetInfo("groove_c", "POSITION", "", "902.5c", "294.5c"),
                new JadeAssetInfo("desk", "IMAGE", "", "1010c", "551.5c"),
                new JadeAssetInfo("purdal_r", "IMAGE", "", "1145c", "355c"),
                new JadeAssetInfo("purdah_l", "IMAGE", "", "51c", "355c"),
                new JadeAssetInfo("sofa", "IMAGE", "", "170.5c", "590.5c"),
                // 可拖动的物体
                new JadeAssetInfo("select_a", "IMAGE", "", "615c", "565c"),
                new JadeAssetInfo("select_b", "IMAGE", "", "972c", "643c"),
                new JadeAssetInfo("select_c", "IMAGE", "", "171c", "700.5c"),
                // 阳阳
                new JadeAssetInfo("yangyang", "SPINE","[spine]/yangyang.skel", "1123.5c", "737c"),
                // fairy
                new JadeAssetInfo("fairy", "SPINE","[spine]/fairy.skel", "42c", "92.5c"),
                // fairy 移动部分
                new JadeAssetInfo("fairy1", "POSITION", "", "42c", "92.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "361c", "500.5c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "1133c", "267.5c"),
                // 小蛋
                new JadeAssetInfo("egg", "SPINE","[spine]/egg.skel", "735.5c", "631.5c")
        };
    }
}
