/*
 * Lists every asset the second statue puzzle loads, each entry giving a name, a kind (IMAGE, SPINE
 * or POSITION), an optional file path and two position strings. The world looks entities up by
 * these names, so renaming an entry here breaks the matching getEntity call there.
 */
package com.obmebex.lms.math.color.symmetry.statue2;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * Returned by ColorSymmetryStatue2Game.getType to identify this puzzle.
     */
    public static String TYPE = "color.symmetry.statue2";

    public AssetInfo() {
        // The six palette image names must match COLOR_CHOICE_NAMES, because the world fetches
        // each color sprite by that name and also loads "<name>" and "<name>_select" regions from
        // static.txt. The entries appear_1..3 and select_1..3 are read as "appear_" + (i+1) and
        // "select_" + (i+1), so slot i uses suffix i+1.
        data = new JadeAssetInfo[] {
            new JadeAssetInfo( "scene", "IMAGE", "scene.jpg", "!-150", "0" //底图
            ),
            new JadeAssetInfo( "appear_3", "SPINE", "", "0", "0" ), // 展示石像颜色
            new JadeAssetInfo( "appear_2", "SPINE", "", "0", "0" ), // 展示石像颜色
            new JadeAssetInfo( "appear_1", "SPINE", "", "0", "0" ), // 展示石像颜色
    
            new JadeAssetInfo( "select_3", "SPINE", "", "0", "0" ), //填充颜色
            new JadeAssetInfo( "select_2", "SPINE", "", "0", "0" ), //填充颜色
            new JadeAssetInfo( "select_1", "SPINE", "", "0", "0" ), //填充颜色
    
            new JadeAssetInfo( "face", "IMAGE", "", "598c", "397c" ), //瓜子脸
            
            new JadeAssetInfo( "stone", "SPINE", "", "0", "0" ), //完成后的石像动画
    
            new JadeAssetInfo( "palette", "IMAGE", "", "174c", "686c" ), //调色盘
            new JadeAssetInfo( "red", "IMAGE", "", "183c", "663c" ), //红色
            new JadeAssetInfo( "blue", "IMAGE", "", "252c", "715c" ), // 蓝色
            new JadeAssetInfo( "purple", "IMAGE", "", "260c", "611c" ), // 紫色
            new JadeAssetInfo( "yellow", "IMAGE", "", "161c", "577c" ), // 黄色
            new JadeAssetInfo( "green", "IMAGE", "", "87c", "642c" ), // 绿色
            new JadeAssetInfo( "orange", "IMAGE", "", "120c", "725c" ), // 橙色
            
            new JadeAssetInfo( "yangyang", "SPINE", "[spine]/yangyang.skel", "1085c", "687c" ), //秧秧
    
            new JadeAssetInfo( "fairy", "SPINE", "[spine]/fairy.skel", "80.5c", "278.5c" ), // 魔法仙子
            new JadeAssetInfo( "fairy1", "POSITION", "", "80.5c", "278.5c" ), 
            new JadeAssetInfo( "fairy2", "POSITION", "", "1092.5c", "97.5c" ), 
            new JadeAssetInfo( "fairy3", "POSITION", "", "1135.5c", "685.5c" ), 
    
            new JadeAssetInfo( "egg", "SPINE", "[spine]/egg.skel", "608c", "637c" ), //蛋
    
            new JadeAssetInfo( "particular", "SPINE", "", "0", "0" ), //特效
        };
    }
}
