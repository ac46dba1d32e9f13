/*
 * Builds the fixed asset table for the cashier addition game. The constructor creates one
 * JadeAssetInfo per asset and stores the whole array in the inherited data field. Each entry gives
 * a name, a kind (IMAGE, POSITION, SPINE or BUTTON), a file path and two coordinate strings. The
 * coordinate strings are passed through unparsed, so the c suffixes and ! prefixes are left for
 * JadeAssetInfo to read. Entries are identified only by their name strings, so renaming one
 * changes which asset that name refers to.
 */
package com.obmebex.lms.math.addition.number.cashier;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

	/**
	 * The type key is static, so it can be read without building the table. It is not final, so
	 * any assignment to it changes the value for every reader.
	 */
	public static String TYPE = "addition.number.cashier";

	public AssetInfo() {
		// The base constructor runs first, so whatever it sets up in data is overwritten at the
		// end of this constructor.
		super();

		// Several kinds of entry carry only a name and kind, with an empty file and empty
		// coordinates: prices, objects and digit images. POSITION entries have no file and exist
		// only for their two coordinates. The button entries use "0", "0" as coordinates.
		JadeAssetInfo[] assetInfoArray = new JadeAssetInfo[] { 
				new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),
				new JadeAssetInfo("plant", "IMAGE", "", "1143c", "387c"),
				new JadeAssetInfo("shelf", "IMAGE", "", "327c", "296c"), 
				new JadeAssetInfo("object_init", "POSITION", "", "122c", "112c"),
				new JadeAssetInfo("object_size", "POSITION", "", "!208", "!154"),
				new JadeAssetInfo("label_init", "POSITION", "", "114c", "162c"), 
				new JadeAssetInfo("label_size", "POSITION", "", "!208", "!154"), 
				
				new JadeAssetInfo("band_carrier_a", "IMAGE", "band_carrier_a.png",
						"!0", "653c"), 
				new JadeAssetInfo("band_carrier_b", "IMAGE", "band_carrier_b.png",
						"!0", "653c"), 
				new JadeAssetInfo("band_carrier_c", "IMAGE", "band_carrier_c.png",
						"!0", "653c"), 
				new JadeAssetInfo("band_carrier_size", "POSITION", "", "!800", "!292"),
				new JadeAssetInfo("object_2", "POSITION", "", "179", "682"), 
				new JadeAssetInfo("object_1", "POSITION", "", "443", "682"), 
				new JadeAssetInfo("cashier", "IMAGE", "", "877c", "532c"), 
				new JadeAssetInfo("numb_1", "POSITION", "", "1032c", "347c"), 
				new JadeAssetInfo("numb_2", "POSITION", "", "980c", "347c"),
				new JadeAssetInfo("button_init", "POSITION", "", "718c", "467c"), 
				new JadeAssetInfo("button_size", "POSITION", "", "!105", "!104"), 

				
				new JadeAssetInfo("pack", "SPINE", "", "0",
						"0"),
						
				new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "311", "652"),
				new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel",
						"1137c", "756c"), 
				new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel",
						"803c", "222c"), 
				new JadeAssetInfo("fairy1", "POSITION", "", "1112c", "94c"),
				new JadeAssetInfo("fairy2", "POSITION", "", "803c", "222c"),
				new JadeAssetInfo("fairy3", "POSITION", "", "75c", "549c"),

				// price
				new JadeAssetInfo("price_1yuan", "IMAGE", "", "", ""), 
				new JadeAssetInfo("price_2yuan", "IMAGE", "", "", ""), 
				new JadeAssetInfo("price_3yuan", "IMAGE", "", "", ""),
				new JadeAssetInfo("price_4yuan", "IMAGE", "", "", ""), 
				new JadeAssetInfo("price_5yuan", "IMAGE", "", "", ""), 
				new JadeAssetInfo("price_6yuan", "IMAGE", "", "", ""),
				new JadeAssetInfo("price_7yuan", "IMAGE", "", "", ""), 
				new JadeAssetInfo("price_8yuan", "IMAGE", "", "", ""),
				new JadeAssetInfo("price_9yuan", "IMAGE", "", "", ""), 
				//object
				new JadeAssetInfo("apple", "IMAGE", "", "", ""), 
				new JadeAssetInfo("cake", "IMAGE", "", "", ""), 
				new JadeAssetInfo("car", "IMAGE", "", "", ""), 
				new JadeAssetInfo("drum", "IMAGE", "", "", ""), 
				new JadeAssetInfo("guitar", "IMAGE", "", "", ""), 
				new JadeAssetInfo("hamburger", "IMAGE", "", "", ""), 
				new JadeAssetInfo("hat", "IMAGE", "", "", ""), 
				new JadeAssetInfo("helicopter", "IMAGE", "", "", ""), 
				new JadeAssetInfo("saxophone", "IMAGE", "", "", ""), 
				// button
				new JadeAssetInfo("button10", "BUTTON", "", "0", "0"), 
				new JadeAssetInfo("button1", "BUTTON", "", "0", "0"), 
				new JadeAssetInfo("button2", "BUTTON", "", "0", "0"),
				new JadeAssetInfo("button3", "BUTTON", "", "0", "0"),
				new JadeAssetInfo("button4", "BUTTON", "", "0", "0"),
				new JadeAssetInfo("button5", "BUTTON", "", "0", "0"),
				new JadeAssetInfo("button6", "BUTTON", "", "0", "0"),
				new JadeAssetInfo("button7", "BUTTON", "", "0", "0"),
				new JadeAssetInfo("button8", "BUTTON", "", "0", "0"),
				new JadeAssetInfo("button9", "BUTTON", "", "0", "0"),
				new JadeAssetInfo("button_back", "BUTTON", "", "0", "0"),
				new JadeAssetInfo("button_ok", "BUTTON", "", "0", "0"),
				//number
				new JadeAssetInfo("numb0", "IMAGE", "", "", ""), 
				new JadeAssetInfo("numb1", "IMAGE", "", "", ""), 
				new JadeAssetInfo("numb2", "IMAGE", "", "", ""), 
				new JadeAssetInfo("numb3", "IMAGE", "", "", ""), 
				new JadeAssetInfo("numb4", "IMAGE", "", "", ""), 
				new JadeAssetInfo("numb5", "IMAGE", "", "", ""), 
				new JadeAssetInfo("numb6", "IMAGE", "", "", ""), 
				new JadeAssetInfo("numb7", "IMAGE", "", "", ""), 
				new JadeAssetInfo("numb8", "IMAGE", "", "", ""), 
				new JadeAssetInfo("numb9", "IMAGE", "", "", "") };

		// The full table replaces the inherited data in one assignment, so adding an asset means
		// adding it to the array above.
		data = assetInfoArray;
	}

}
