/*
 * Lists the assets of the shape-name tracing activity under the type key "shape.name.trace". Each
 * entry gives a name, a kind (IMAGE, SPINE or POSITION), a source and two coordinate strings.
 * POSITION entries have an empty source and supply only a location.
 */
package com.obmebex.lms.math.shape.name.trace;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

	/**
	 * ShapeNameTraceGame.getType returns this key.
	 */
	public static String TYPE = "shape.name.trace";

	public AssetInfo() {
		super();

		data = new JadeAssetInfo[] {
			new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "t-150", "-38.5"),

			new JadeAssetInfo("plant", "IMAGE", "", "166.5c", "568.5c"),
			new JadeAssetInfo("door", "SPINE", "", "0", "0"),
			new JadeAssetInfo("shape_a", "SPINE", "shape", "421c", "96.5c"),
			new JadeAssetInfo("shape_b", "SPINE", "shape", "585c", "96.5c"),
			new JadeAssetInfo("shape_c", "SPINE", "shape", "749c", "96.5c"),
			new JadeAssetInfo("yangyang", "SPINE", "[spine]/yangyang.skel", "1065.5c", "731c"),
			new JadeAssetInfo("fairy", "SPINE", "[spine]/fairy.skel", "123c", "92.5c"),
			new JadeAssetInfo("fairy1", "POSITION", "", "123c", "92.5c"),
			new JadeAssetInfo("fairy2", "POSITION", "", "172c", "376.5c"),
			new JadeAssetInfo("fairy3", "POSITION", "", "1012c", "339.5c"),
			new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "590.5c", "578c")
		};
	}
}
