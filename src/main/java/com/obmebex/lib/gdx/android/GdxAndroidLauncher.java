package com.obmebex.lib.gdx.android;

import android.app.Activity;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.gdx.jade.DefaultJadeLoader;
import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lib.gdx.core.bundle.BundleManager;
import com.obmebex.lib.payment.PaymentManager;

import java.util.Map;

import app.plugin.DefaultPlugins;
import app.plugin.PluginRegistry;
import app.plugin.ServerClient;

/**
 * The libGDX side of the app: at the start it sets up the bundles, the games and the payments,
 * then shows the splash; each frame it draws the game on the screen and its dialogs.
 */
public abstract class GdxAndroidLauncher implements ApplicationListener {
    protected final Activity activity;
    protected final int firebaseTimeOutMs;
    protected final Map<String, String> dartParams;
    private SpriteBatch batch;

    public GdxAndroidLauncher(Activity activity, int firebaseTimeOutMs, Map<String, String> dartParams) {
        this.activity = activity;
        this.firebaseTimeOutMs = firebaseTimeOutMs;
        this.dartParams = dartParams;
    }

    @Override
    public void create() {
        batch = new SpriteBatch();
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        // The games live in the app's package, which is the Android package without ".android".
        JadeGame.loader = new DefaultJadeLoader(activity.getPackageName().replaceAll("\\.android$", ""));
        GameNavigator.getInstance().reset();
        DefaultPlugins.register(activity);
        PluginRegistry.register(ServerClient.class, new AndroidServerClient(activity));
        setupBundle();
        setupGame();
        setupPayment();
        launchSplash();
    }

    protected abstract void setupBundle();

    protected abstract void setupGame();

    /** Sets up the payments every app has; an app adds its own after. */
    protected void setupPayment() {
    }

    /** Adds a way to pay for the units of a bundle, checked at the verify address. */
    protected void addPayment(String type, String bundleId, String platform, String appName, String packageName,
            String wechatAppId, String billingPublicKey, String verifyUrl, BundleManager.Bundle bundle) {
        PaymentManager.getInstance().addPayment(activity, type, bundleId, appName, wechatAppId, verifyUrl);
    }

    public abstract JadeGame getHomeGame();

    public abstract void launchSplash();

    @Override
    public void render() {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        GameNavigator.getInstance().render(batch, Gdx.graphics.getDeltaTime());
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
        GameNavigator.getInstance().resize(width, height);
    }

    @Override
    public void pause() {
        if (GameNavigator.getInstance().getCurrentGame() != null && GameNavigator.getInstance().getCurrentGame().isStarted()) {
            GameNavigator.getInstance().getCurrentGame().getWorld().pause();
        }
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        batch.dispose();
    }
}
