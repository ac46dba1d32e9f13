/*
 * Declares the named assets of the bulb puzzle: a background image, Spine animations, bulb images
 * and POSITION markers, each with two placement strings. The world looks these entities up by
 * name. light1 to light15 give the centres of the fifteen tree bulbs, the two *_bulb_dragged
 * entries act as drag templates, and red_tree and green_tree supply the bulb textures.
 */
package com.obmebex.lms.math.pattern.color.christmas;

import com.obmebex.gdx.jade.JadeAssetInfo;

/**
 * 实体资源注册类.
 */
public class AssetInfo extends JadeAssetInfo {

    /**
     * Returned by PatternColorChristmasGame.getType() as the game's type string.
     */
    public static String TYPE = "pattern.color.christmas";

    public AssetInfo() {
        // Prefix for Spine skeleton files, so "egg.skel" becomes "[spine]/egg.skel".
        String A = "[spine]/"; // spine folder short cut

		// The world reads light1 to light15 by building each name from a 1-based counter, so every
		// one of these fifteen names must exist.
		data = new JadeAssetInfo[] {
				new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),
                new JadeAssetInfo("christmas_tree", "SPINE", "", "t0", "0"),
                new JadeAssetInfo("box", "IMAGE", "", "79", "533"),
                new JadeAssetInfo("red_bulb_dragged", "IMAGE", "", "212", "582"),
                new JadeAssetInfo("green_bulb_dragged", "IMAGE", "", "115", "606"),
				new JadeAssetInfo("egg", "SPINE", A + "egg.skel", "871c", "598c"),
				new JadeAssetInfo("yangyang", "SPINE", A + "yangyang.skel", "1077c", "686c"),
				new JadeAssetInfo("fairy", "SPINE", A + "fairy.skel", "57c", "429c"),
				new JadeAssetInfo("fairy1", "POSITION", "", "152c", "189c"),
				new JadeAssetInfo("fairy2", "POSITION", "", "57c", "429c"),
				new JadeAssetInfo("fairy3", "POSITION", "", "415c", "154c"),
				new JadeAssetInfo("light1", "POSITION", "", "897c", "225c"),
				new JadeAssetInfo("light2", "POSITION", "", "807c", "269c"),
				new JadeAssetInfo("light3", "POSITION", "", "698c", "294c"),
				new JadeAssetInfo("light4", "POSITION", "", "596c", "307c"),
				new JadeAssetInfo("light5", "POSITION", "", "604c", "430c"),
				new JadeAssetInfo("light6", "POSITION", "", "693c", "461c"),
				new JadeAssetInfo("light7", "POSITION", "", "785c", "485c"),
				new JadeAssetInfo("light8", "POSITION", "", "879c", "498c"),
				new JadeAssetInfo("light9", "POSITION", "", "984c", "501c"),
				new JadeAssetInfo("light10", "POSITION", "", "970c", "623c"),
				new JadeAssetInfo("light11", "POSITION", "", "883c", "658c"),
				new JadeAssetInfo("light12", "POSITION", "", "781c", "677c"),
				new JadeAssetInfo("light13", "POSITION", "", "688c", "686c"),
				new JadeAssetInfo("light14", "POSITION", "", "593c", "686c"),
				new JadeAssetInfo("light15", "POSITION", "", "502c", "679c"),
				new JadeAssetInfo("green_tree", "IMAGE", "", "", ""),
				new JadeAssetInfo("red_tree", "IMAGE", "", "", "") };
    }
}
