/*
 * Asset holder of the splash game, which loads its files with Files.FileType.Local.
 */
package com.obmebex.lib.gdx.core.ui.splash;

import com.badlogic.gdx.Files;
import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lib.gdx.core.rad.RadAsset;

public class UiSplashAsset extends RadAsset {

    public UiSplashAsset(JadeGame<?, ?> game) {
        super(game, Files.FileType.Local);
    }
}
