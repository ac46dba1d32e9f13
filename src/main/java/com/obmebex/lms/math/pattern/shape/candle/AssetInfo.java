/*
 * Asset table for the candle shape pattern game. Each entry names an asset and gives its kind
 * (IMAGE, POSITION or SPINE), an optional file path, and x and y strings whose format
 * JadeAssetInfo interprets. PatternShapeCandleWorld looks entries up by name, building "mark",
 * "number_a", "number_b", "shape" and "candle" plus a number from 1 to 5. Each of those groups
 * must therefore keep the suffixes 1 to 5.
 */
package com.obmebex.lms.math.pattern.shape.candle;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {
    /**
     * Type key returned by PatternShapeCandleGame.getType().
     */
    public static String TYPE = "pattern.shape.candle";
    public AssetInfo() {
        // Each row's number_a, mark, number_b and shape positions share a similar y that grows row
        // by row, and the five candle slots share one y with x steps of about 100. The world loads
        // "candle" through getSpine and casts "eggholder" to SpineAnimationEntity, which matches
        // their SPINE kind.
        data = new JadeAssetInfo[] {
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "t-150", "-38.5"),
                new JadeAssetInfo("paper", "IMAGE", "", "244.5c", "680c"),
                new JadeAssetInfo("number_a1", "POSITION", "", "220.5c", "602c"),
                new JadeAssetInfo("number_a2", "POSITION", "", "214.5c", "639.5c"),
                new JadeAssetInfo("number_a3", "POSITION", "", "211c", "677c"),
                new JadeAssetInfo("number_a4", "POSITION", "", "203.5c", "712c"),
                new JadeAssetInfo("number_a5", "POSITION", "", "197.5c", "746c"),
                new JadeAssetInfo("mark1", "POSITION", "", "245.5c", "605.5c"),
                new JadeAssetInfo("mark2", "POSITION", "", "239.5c", "642c"),
                new JadeAssetInfo("mark3", "POSITION", "", "234.5c", "680c"),
                new JadeAssetInfo("mark4", "POSITION", "", "228.5c", "714c"),
                new JadeAssetInfo("mark5", "POSITION", "", "222c", "749.5c"),
                new JadeAssetInfo("number_b1", "POSITION", "", "268.5c", "608.5c"),
                new JadeAssetInfo("number_b2", "POSITION", "", "262.5c", "646c"),
                new JadeAssetInfo("number_b3", "POSITION", "", "256.5c", "684.5c"),
                new JadeAssetInfo("number_b4", "POSITION", "", "251.5c", "718.5c"),
                new JadeAssetInfo("number_b5", "POSITION", "", "244.5c", "753c"),
                new JadeAssetInfo("shape1", "POSITION", "", "326c", "616c"),
                new JadeAssetInfo("shape2", "POSITION", "", "320c", "655c"),
                new JadeAssetInfo("shape3", "POSITION", "", "313c", "693c"),
                new JadeAssetInfo("shape4", "POSITION", "", "306c", "724c"),
                new JadeAssetInfo("shape5", "POSITION", "", "301c", "757c"),
                new JadeAssetInfo("candle", "SPINE", "", "0", "0"),
                new JadeAssetInfo("candle1", "POSITION", "", "373c", "168c"),
                new JadeAssetInfo("candle2", "POSITION", "", "471c", "168c"),
                new JadeAssetInfo("candle3", "POSITION", "", "567c", "168c"),
                new JadeAssetInfo("candle4", "POSITION", "", "669c", "168c"),
                new JadeAssetInfo("candle5", "POSITION", "", "769c", "168c"),
                new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1125c", "740c"),
                new JadeAssetInfo("eggholder", "SPINE", "", "t0", "0"),
                new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "1014c", "320c"),
                new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "90c", "257c"),
                new JadeAssetInfo("fairy1", "POSITION", "", "90c", "257c"),
                new JadeAssetInfo("fairy2", "POSITION", "", "146c", "489c"),
                new JadeAssetInfo("fairy3", "POSITION", "", "951c", "241c"),
        };
    }

}
