package com.obmebex.lms.math.addition.number.elevator;

import com.obmebex.gdx.jade.JadeAssetInfo;

/**
 * Layout table for the elevator addition game. Each entry gives a name, a kind, an optional source
 * path and two coordinate strings, kept exactly as the layout tool writes them.
 */
public class AssetInfo extends JadeAssetInfo {

    /**
     * Type key for this game. Anything that reads AssetInfo.TYPE finds the game by this string, so
     * renaming it breaks that lookup.
     */
    public static String TYPE = "addition.number.elevator";

    public AssetInfo() {
        // The fairy entry has the same coordinates as fairy1 (63c, 152c), so the fairy starts at
        // its first position.
        data = new JadeAssetInfo[] {
                new JadeAssetInfo("lift", "IMAGE", "", "359c", "381c"),//电梯
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "358c", "567c"),//彩蛋
                new JadeAssetInfo("door_l", "IMAGE", "", "227c", "388c"),//左门
                new JadeAssetInfo("door_r", "IMAGE", "", "492c", "388c"),//右门
                new JadeAssetInfo("number_right", "POSITION", "", "486c", "352c"),//右数字
                new JadeAssetInfo("number_left", "POSITION", "", "228c", "352c"),//左数字
                new JadeAssetInfo("scene", "IMAGE", "", "!601c", "!399c"),//景色
                new JadeAssetInfo("door_frame", "IMAGE", "", "359c", "369c"),//框架
                new JadeAssetInfo("carpet", "IMAGE", "", "363c", "769c"),//地毯
                new JadeAssetInfo("bottom", "IMAGE", "", "869c", "436c"),//底部
                new JadeAssetInfo("frame", "IMAGE", "", "870c", "436c"),//框
                new JadeAssetInfo("hint", "IMAGE", "", "865c", "84c"),//提示
                new JadeAssetInfo("result_position", "POSITION", "", "869c", "109c"),//结果

                new JadeAssetInfo("plant", "IMAGE", "", "1145c", "595c"),//彩蛋植物
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "62c", "721c"),//彩蛋洋洋
                new JadeAssetInfo("fairy1", "POSITION", "", "63c", "152c"),//仙子1位置
                new JadeAssetInfo("fairy2", "POSITION", "", "447c", "547c"),//仙子2位置
                new JadeAssetInfo("fairy3", "POSITION", "", "626c", "99c"),//仙子3位置
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "63c", "152c"),//仙子


                new JadeAssetInfo("button1", "BUTTON", "", "740c", "244c"),//按钮 1
                new JadeAssetInfo("button2", "BUTTON", "", "868c", "244c"),//按钮 2
                new JadeAssetInfo("button3", "BUTTON", "", "998c", "244c"),//按钮 3
                new JadeAssetInfo("button4", "BUTTON", "", "740c", "372c"),//按钮 4
                new JadeAssetInfo("button5", "BUTTON", "", "868c", "372c"),//按钮 5
                new JadeAssetInfo("button6", "BUTTON", "", "998c", "372c"),//按钮 6
                new JadeAssetInfo("button7", "BUTTON", "", "740c", "500c"),//按钮 7
                new JadeAssetInfo("button8", "BUTTON", "", "868c", "500c"),//按钮 8
                new JadeAssetInfo("button9", "BUTTON", "", "998c", "500c"),//按钮 9
                new JadeAssetInfo("button0", "BUTTON", "", "868c", "627c"),//按钮 0
                new JadeAssetInfo("button_ok", "BUTTON", "", "998c", "627c"),//按钮 ok
                new JadeAssetInfo("button_back", "BUTTON", "", "740c", "627c"),//按钮 back


                new JadeAssetInfo("addition0", "IMAGE", "", "", ""),//加法数字 0
                new JadeAssetInfo("addition1", "IMAGE", "", "", ""),//加法数字 1
                new JadeAssetInfo("addition2", "IMAGE", "", "", ""),//加法数字 2
                new JadeAssetInfo("addition3", "IMAGE", "", "", ""),//加法数字 3
                new JadeAssetInfo("addition4", "IMAGE", "", "", ""),//加法数字 4
                new JadeAssetInfo("addition5", "IMAGE", "", "", ""),//加法数字 5
                new JadeAssetInfo("addition6", "IMAGE", "", "", ""),//加法数字 6
                new JadeAssetInfo("addition7", "IMAGE", "", "", ""),//加法数字 7
                new JadeAssetInfo("addition8", "IMAGE", "", "", ""),//加法数字 8
                new JadeAssetInfo("addition9", "IMAGE", "", "", ""),//加法数字 9

                new JadeAssetInfo("light1", "LIST", "static.txt/light", "162c", "19c"),//灯
                new JadeAssetInfo("light2", "LIST", "static.txt/light", "240c", "19c"),//灯
                new JadeAssetInfo("light3", "LIST", "static.txt/light", "317c", "19c"),//灯
                new JadeAssetInfo("light4", "LIST", "static.txt/light", "396c", "19c"),//灯
                new JadeAssetInfo("light5", "LIST", "static.txt/light", "473c", "19c"),//灯
                new JadeAssetInfo("light6", "LIST", "static.txt/light", "549c", "19c"),//灯

                new JadeAssetInfo("result0", "IMAGE", "", "", ""),//结果 0
                new JadeAssetInfo("result1", "IMAGE", "", "", ""),//结果 1
                new JadeAssetInfo("result2", "IMAGE", "", "", ""),//结果 2
                new JadeAssetInfo("result3", "IMAGE", "", "", ""),//结果 3
                new JadeAssetInfo("result4", "IMAGE", "", "", ""),//结果 4
                new JadeAssetInfo("result5", "IMAGE", "", "", ""),//结果 5
                new JadeAssetInfo("result6", "IMAGE", "", "", ""),//结果 6
                new JadeAssetInfo("result7", "IMAGE", "", "", ""),//结果 7
                new JadeAssetInfo("result8", "IMAGE", "", "", ""),//结果 8
                new JadeAssetInfo("result9", "IMAGE", "", "", ""),//结果 9

        };
    }
}
