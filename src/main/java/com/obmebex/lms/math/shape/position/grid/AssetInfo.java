/*
 * Lists the asset entries for the shape-position-grid activity, one JadeAssetInfo per name, and
 * tags them with the TYPE string that ShapePositionGridGame returns from getType.
 */
package com.obmebex.lms.math.shape.position.grid;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * Returned by ShapePositionGridGame.getType as this activity's type key.
     */
    public static String TYPE = "shape.position.grid";

    public AssetInfo() {
        super();

        // Each entry holds a name, a kind tag (IMAGE, SPINE, POSITION or BUTTON) and three more
        // strings. ShapePositionGridWorld looks entities up by these names, so renaming one breaks
        // its getEntity call. The seven shape image names must match the world's ITEMS, and the
        // button names its SHAPES. The POSITION entries shape_relative and rockrelative supply the
        // spacing between cells on the boards and on the answer grid, and rockblock supplies the
        // grid's first cell center.
        data = new JadeAssetInfo[]{
                new JadeAssetInfo("scene", "IMAGE", "scene.jpg", "-150", "0"),
                new JadeAssetInfo("math_match_shape", "SPINE", "", "564c", "696c"),
                new JadeAssetInfo("carpet", "IMAGE", "", "599c", "759c"),
                new JadeAssetInfo("plant", "IMAGE", "", "39c", "559c"),
                new JadeAssetInfo("stool", "IMAGE", "", "1056c", "725c"),
                new JadeAssetInfo("plus","IMAGE", "","604c", "126c"),
                new JadeAssetInfo("board_l","IMAGE", "","306c", "124c"),
                new JadeAssetInfo("board_r","IMAGE", "","897c", "124c"),
                new JadeAssetInfo("shape_relative","POSITION","","!68","!52"),
                new JadeAssetInfo("round", "IMAGE", "", "0", "0"),
                new JadeAssetInfo("pentagon", "IMAGE", "", "0", "0"),
                new JadeAssetInfo("triangle", "IMAGE", "", "0", "0"),
                new JadeAssetInfo("square", "IMAGE", "", "0", "0"),
                new JadeAssetInfo("heart", "IMAGE", "", "0", "0"),
                new JadeAssetInfo("star", "IMAGE", "", "0", "0"),
                new JadeAssetInfo("oval", "IMAGE", "", "0", "0"),
                new JadeAssetInfo("water_bottle", "IMAGE", "", "1118c", "215c"),
                new JadeAssetInfo("fairy", "SPINE", "", "106c", "388c"),
                new JadeAssetInfo("yangyang", "SPINE", "", "1060c", "659c"),
                new JadeAssetInfo("fairy1","POSITION","","106c", "388c"),
                new JadeAssetInfo("fairy2","POSITION","","463c", "321c"),
                new JadeAssetInfo("fairy3","POSITION","","882c", "479c"),
                new JadeAssetInfo("buttonblank","BUTTON","","0","0"),
                new JadeAssetInfo("buttonheart","BUTTON","","0","0"),
                new JadeAssetInfo("buttonoval","BUTTON","","0","0"),
                new JadeAssetInfo("buttonstar","BUTTON","","0","0"),
                new JadeAssetInfo("buttontriangle","BUTTON","","0","0"),
                new JadeAssetInfo("buttonsquare","BUTTON","","0","0"),
                new JadeAssetInfo("buttonround","BUTTON","","0","0"),
                new JadeAssetInfo("buttonpentagon", "BUTTON","","0","0"),
                new JadeAssetInfo("rockblock", "POSITION","","565c","539c"),
                new JadeAssetInfo("rockrelative", "POSITION","","!107","!82"),
                new JadeAssetInfo("egg", "SPINE", "", "600c", "535c"),
        };

    }


}
