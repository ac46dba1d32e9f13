/*
 * Lists the assets of the colour-line grid round and the key its game reports. The world reads
 * round_init's centre as the centre of grid cell (0, 0) and round_size's centre as the width and
 * height of one cell. It plays the door Spine animation when the round is won.
 */
package com.obmebex.lms.math.position.color.line;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {
    
    public static String TYPE = "position.color.line";
	
	public AssetInfo () {
		data = new JadeAssetInfo[] {
			new JadeAssetInfo( "scene", "IMAGE", "scene.jpg", "-150", "0"),
			new JadeAssetInfo( "board", "IMAGE", "", "334c", "325c"),
			new JadeAssetInfo( "round_init", "POSITION" , "", "109c", "100c"),
			new JadeAssetInfo( "round_size", "POSITION" , "", "!112", "!112"),
			new JadeAssetInfo( "door", "SPINE" , "", "0", "0"),
			new JadeAssetInfo( "yangyang", "SPINE", "[spine]/yangyang.skel", "72c", "739c" ),
			new JadeAssetInfo( "egg", "SPINE", "[spine]/egg.skel", "892c", "509c" ),
			new JadeAssetInfo( "fairy", "SPINE", "[spine]/fairy.skel", "1120c", "94c"),
			new JadeAssetInfo("fairy1", "POSITION", "", "1120c", "94c"),
			new JadeAssetInfo("fairy2", "POSITION", "", "666c", "256c"),
			new JadeAssetInfo("fairy3", "POSITION", "", "380c", "696c"),
		};
	}
	
}
