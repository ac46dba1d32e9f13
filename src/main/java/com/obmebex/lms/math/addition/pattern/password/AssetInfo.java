/*
 * Lists the named assets and positions of the password puzzle scene, which the world fetches by
 * name. Entries of kind IMAGE, SPINE, POSITION and BUTTON cover the backdrop, the pc and other
 * Spine characters, the ten digit keys and the back key. They also cover reference points such as
 * line1–line4, button_init, number_init and block_a–block_d. The world reads button_size,
 * number_size and block_size through getCenter as step sizes, and it places button0–button9 on its
 * own grid.
 */
package com.obmebex.lms.math.addition.pattern.password;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * Type key returned by the game's getType.
     */
    public static String TYPE = "addition.pattern.password";


    public AssetInfo() {

        // Each entry gives a name, a kind and a file path (empty where none is set), then x and y
        // as strings. World lookups such as getEntity("pc") or "button" + tick depend on these
        // names matching exactly, so renaming an entry here means renaming its lookup too.
        JadeAssetInfo[] assets = {
                //场景
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150","0"),

                //桌子
                new JadeAssetInfo("table", "IMAGE", "", "431c","607c"),

                //PC小人
                new JadeAssetInfo("pc", "SPINE", "", "0", "0"),



               //四条线条的位置
				new JadeAssetInfo("line1", "POSITION", "", "268c","305c"),

                new JadeAssetInfo("line2", "POSITION", "", "378c","305c"),

                new JadeAssetInfo("line3", "POSITION", "", "483c","305c"),

                new JadeAssetInfo("line4", "POSITION", "", "591c","305c"),


                //键盘
                new JadeAssetInfo("keyboard", "IMAGE", "", "431c", "672c"),

                //键盘的按钮初始化位置
                new JadeAssetInfo("button_init", "POSITION", "", "131c", "615c"),

                //键盘的按钮的大小
                new JadeAssetInfo("button_size", "POSITION", "", "!120", "!118"),

                //返回键的位置初始化
                new JadeAssetInfo("button_back", "BUTTON", "", "670c", "733c"),

                //镜子
                new JadeAssetInfo("mirror", "IMAGE", "", "1032c", "278c"),

                //数字的位置初始化
                new JadeAssetInfo("number_init", "POSITION", "", "956c", "106c"),
                new JadeAssetInfo("number_size", "POSITION", "", "!54", "!95"),

                //小精灵
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "63c", "272.5c"),

                //小精灵的位置集合
                new JadeAssetInfo("fairy1", "POSITION", "", "63c", "272.5c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "722c", "287c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "831c", "623c"),

               //按钮
                new JadeAssetInfo("button0", "BUTTON", "", "0", "0"),
				new JadeAssetInfo("button1", "BUTTON", "", "0", "0"),
				new JadeAssetInfo("button2", "BUTTON", "", "0", "0"),
				new JadeAssetInfo("button3", "BUTTON", "", "0", "0"),
				new JadeAssetInfo("button4", "BUTTON", "", "0", "0"),
				new JadeAssetInfo("button5", "BUTTON", "", "0", "0"),
				new JadeAssetInfo("button6", "BUTTON", "", "0", "0"),
				new JadeAssetInfo("button7", "BUTTON", "", "0", "0"),
				new JadeAssetInfo("button8", "BUTTON", "", "0", "0"),
				new JadeAssetInfo("button9", "BUTTON", "", "0", "0"),

				 //蛋蛋
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "431c", "282c"),

                //Yangyang
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1034c", "745c"),

				
				//四个框框的位置
                new JadeAssetInfo("block_a", "POSITION", "", "270c", "270c"),
                new JadeAssetInfo("block_b", "POSITION", "", "378c", "270c"),
                new JadeAssetInfo("block_c", "POSITION", "", "486c", "270c"),
                new JadeAssetInfo("block_d", "POSITION", "", "594c", "270c"),
                
                new JadeAssetInfo("block_size", "POSITION", "", "!100", "!100"),

        };

        // Stores the list in the inherited data field.
        data = assets;
    }

}
