/*
 * Declares the asset table for the fence sequence activity. Each entry gives a name, a kind
 * (IMAGE, POSITION or SPINE), an optional file path and two coordinate strings. The world looks
 * entries up by name: it uses the POSITION entries for their coordinates and builds sprites and
 * Spine animations from the others.
 */
package com.obmebex.lms.math.pattern.sequence.fence;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {
    
    /**
     * Identifies this activity; the game returns this value from getType.
     */
    public static String TYPE = "pattern.sequence.fence";

    public AssetInfo() {
        super();
        
        // The eight white and seven brown POSITION entries, suffixed a to h and a to g, give the
        // fifteen hint fence slots. The world builds each name from the slot index, so slot 0 maps
        // to white_a and slot 13 to brown_g, and renaming or dropping one of them breaks that
        // lookup. The world fetches the select_w and select_b images through getIndexedEntity with
        // indices 0 to 2, and they become the areas of the six selection fences. The cart and
        // fence entries are Spine animations that the world loads by name.
        data = new JadeAssetInfo[] {
            // 背景
            new JadeAssetInfo( "scene", "IMAGE", "scene.jpg", "-150", "0" ),       
            new JadeAssetInfo( "batten_u", "IMAGE", "", "601c",  "274.5c" ),
            new JadeAssetInfo( "batten_d", "IMAGE", "", "601c",  "388.5c" ),
            // 篱笆
            new JadeAssetInfo( "left_fences", "IMAGE", "", "-78c" , "299c" ),       
            new JadeAssetInfo( "right_fences", "IMAGE", "", "1278c" , "299c" ),     
            // 背景位置
            new JadeAssetInfo( "white_a", "POSITION", "", "32.5c" , "299c" ),       
            new JadeAssetInfo( "white_b", "POSITION", "",  "194.5c" , "299c" ),     
            new JadeAssetInfo( "white_c", "POSITION", "",  "356.5c" , "299c" ),
            new JadeAssetInfo( "white_d", "POSITION", "",  "518.5c" , "299c" ),
            new JadeAssetInfo( "white_e", "POSITION", "",  "680.5c" , "299c" ),
            new JadeAssetInfo( "white_f", "POSITION", "",  "842.5c" , "299c" ),
            new JadeAssetInfo( "white_g", "POSITION", "",  "1003.5c" , "299c" ),
            new JadeAssetInfo( "white_h", "POSITION", "",  "1164.5c" , "299c" ),
            new JadeAssetInfo( "brown_a", "POSITION", "",  "114.5c" , "299c" ),
            new JadeAssetInfo( "brown_b", "POSITION", "",  "276.5c" , "299c" ),
            new JadeAssetInfo( "brown_c", "POSITION", "",  "438.5c" , "299c" ),
            new JadeAssetInfo( "brown_d", "POSITION", "",  "600.5c" , "299c" ),
            new JadeAssetInfo( "brown_e", "POSITION", "",  "762.5c" , "299c" ),
            new JadeAssetInfo( "brown_f", "POSITION", "",  "923.5c" , "299c" ),
            new JadeAssetInfo( "brown_g", "POSITION", "",  "1084.5c" , "299c" ),
            // 左车
            new JadeAssetInfo( "left_cart", "IMAGE", "", "237.5c", "641.5c" ),     
            new JadeAssetInfo( "select_b_a", "IMAGE", "", "361c", "530c"),          
            new JadeAssetInfo( "select_b_b", "IMAGE", "", "288c", "525.5c"),          
            new JadeAssetInfo( "select_b_c", "IMAGE", "", "243c", "548.5c"),                
            // 右车
            new JadeAssetInfo( "right_cart", "IMAGE", "", "950c", "641.5c" ),
            new JadeAssetInfo( "select_w_a", "IMAGE", "", "840c", "535.5c"),           
            new JadeAssetInfo( "select_w_b", "IMAGE", "", "883c", "523.5c"),           
            new JadeAssetInfo( "select_w_c", "IMAGE", "", "951.5c", "552c"),       
            // cart 
            new JadeAssetInfo("cart", "SPINE", "", "0", "0"),    
            new JadeAssetInfo( "yangyang", "SPINE", "[spine]/yangyang.skel", "1125.5c", "736c" ),
            // fairy 动画
            new JadeAssetInfo( "fairy", "SPINE", "[spine]/fairy.skel", "289c", "95.5c" ),     
            // fairy 
            new JadeAssetInfo( "fairy1", "POSITION", "", "289c", "95.5c" ),     
            new JadeAssetInfo( "fairy2", "POSITION", "", "578c", "553.5c" ),        
            new JadeAssetInfo( "fairy3", "POSITION", "", "974c", "99.5c" ),        
            // egg
            new JadeAssetInfo( "egg", "SPINE", "[spine]/egg.skel", "282c", "400c" ),    
            // fence
            new JadeAssetInfo( "fence", "SPINE", "", "", "" ),  
        };
    }
}
