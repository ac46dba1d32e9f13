/*
 * Declares the asset table for the lesson screen: a background, a board, eight slot positions, a
 * lock and a download icon, star offsets, a star list, two paging buttons and a spine animation.
 * Each entry gives a name, a kind, a source and usually two coordinate strings. UiLessonWorld
 * looks entries up by name through getEntity, for example "position1" to "position8" for page
 * slots.
 */
package com.obmebex.lms.math.ui.lesson;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {

    /**
     * Key that UiLessonGame.getType returns, binding the game to this asset table.
     */
    public static String TYPE = "ui.lesson";

    public AssetInfo() {
        super();
        // Positions 1 to 4 share one y string and 5 to 8 share another, giving two rows of four
        // slots; createPage maps slot i (0 to 7) to "position" + (i + 1).
        data = new JadeAssetInfo[] {
                new JadeAssetInfo("scene", "IMAGE", "bg.jpg", "0", "0"),
                new JadeAssetInfo("board", "IMAGE", "locale.txt/board", "600c", "64c"),
                new JadeAssetInfo("position1", "POSITION",  "", "195.5c", "237c"),
                new JadeAssetInfo("position2", "POSITION",  "", "466.5c", "237c"),
                new JadeAssetInfo("position3", "POSITION",  "", "737.5c", "237c"),
                new JadeAssetInfo("position4", "POSITION",  "", "1008.5c", "237c"),
                new JadeAssetInfo("position5", "POSITION",  "", "195.5c", "558c"),
                new JadeAssetInfo("position6", "POSITION",  "", "466.5c", "558c"),
                new JadeAssetInfo("position7", "POSITION",  "", "737.5c", "558c"),
                new JadeAssetInfo("position8", "POSITION",  "", "1008.5c", "558c"),
                new JadeAssetInfo("icon_lock", "IMAGE", "", "", ""),
                new JadeAssetInfo("icon_download", "IMAGE", "locale.txt/icon_download", "", ""),
                new JadeAssetInfo("star_a", "POSITION",  "", "!-49", "!95"),
                new JadeAssetInfo("star_b", "POSITION",  "", "!0", "!105"),
                new JadeAssetInfo("star_c", "POSITION",  "", "!49", "!95"),
                new JadeAssetInfo("star", "LIST",  "", "", ""),
                new JadeAssetInfo("button_left", "IMAGE", "", "66.5c", "735c"),
                new JadeAssetInfo("button_right", "IMAGE", "", "1133.5c", "735c"),
                new JadeAssetInfo("home_apps", "SPINE", "//core/ui/homeapps/wings.skel"), };
    }

}
