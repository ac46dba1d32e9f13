package com.obmebex.lib.gdx.core.ui.splash;

import com.obmebex.gdx.game.GameLauncher;
import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lib.gdx.core.rad.RadGame;

/**
 * The splash screen shown at the start, which then hands over to the next game.
 */
public class UiSplashGame extends RadGame<UiSplashWorld, UiSplashAsset> {
    private static UiSplashGame instance;

    JadeGame<?, ?> nextGame;
    int mode;

    public static UiSplashGame getInstance() {
        if (instance == null) {
            instance = new UiSplashGame();
        }
        return instance;
    }

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }

    @Override
    public String getAssetRoot() {
        return "core";
    }

    /** Shows the splash in the given mode (see CoreConfig.splashMode), then the next game. */
    public void launch(JadeGame<?, ?> next, Object extra, int mode) {
        this.nextGame = next;
        this.mode = mode;
        GameLauncher.getInstance().launch(this);
    }

    /** No going back from the splash. */
    @Override
    public void onBackPressed() {
    }
}
