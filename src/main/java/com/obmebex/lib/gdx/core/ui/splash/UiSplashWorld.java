/*
 * Splash world sized to GdxConfig's width and height. Once started, it waits
 * CoreConfig.splashSeconds (2 by default) and then launches the game stored by
 * UiSplashGame.launch.
 */
package com.obmebex.lib.gdx.core.ui.splash;

import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.config.GdxConfig;
import com.obmebex.gdx.game.GameLauncher;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lib.gdx.core.CoreConfig;
import com.obmebex.lib.gdx.core.rad.RadWorld;

/**
 * Shows the splash image, then launches the game that follows it.
 */
public class UiSplashWorld extends RadWorld {

    public UiSplashWorld(JadeAsset asset) {
        super(asset, GdxConfig.width, GdxConfig.height);
    }

    @Override
    public void onStart() {
        final UiSplashGame splash = (UiSplashGame) getGame();
        schedule(new Timer.Task() {
            @Override
            public void run() {
                // nextGame is read when the timer fires, so the latest launch call decides the
                // target.
                GameLauncher.getInstance().launch(splash.nextGame);
            }
        }, CoreConfig.splashSeconds);
    }
}
