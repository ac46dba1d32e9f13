/*
 * Android launcher that wires the math app into the shared framework. It names the lesson game as
 * home in two places: the registry, through LaunchSetup, and getHomeGame. It also installs the
 * math bundle configuration, adds one payment provider after the base setup, and starts the splash
 * with the lesson game.
 */
package com.obmebex.lms.math.android;

import android.app.Activity;

import com.obmebex.gdx.config.GdxConfig;
import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lib.gdx.android.GdxAndroidLauncher;
import com.obmebex.lib.gdx.core.CoreConfig;
import com.obmebex.lib.gdx.core.ui.splash.UiSplashGame;
import com.obmebex.lms.math.AppConfig;
import com.obmebex.lms.math.session.MathBundleConfig;
import com.obmebex.lms.math.ui.lesson.UiLessonGame;

import com.obmebex.lib.gdx.core.bundle.BundleManager;

import java.util.Map;

public class LmsMathAndroidLauncher extends GdxAndroidLauncher {

    public LmsMathAndroidLauncher(Activity activity, int firebaseTimeOutMs, Map<String, String> dartParams) {
        super(activity, firebaseTimeOutMs, dartParams);
    }

    @Override
    protected void setupPayment() {
        super.setupPayment();
        // The bundle is looked up by AppConfig.appName and passed twice, once as its id and once
        // whole. The verification endpoint is built by appending a fixed path to
        // CoreConfig.serverUrl.
        addPayment(
                "mipay",
                BundleManager.INSTANCE.getBundle(AppConfig.appName).getId(),
                GdxConfig.platform,
                GdxConfig.appName,
                AppConfig.androidPackageName,
                AppConfig.wechatAppId,
                AppConfig.billingPublicKey,
                CoreConfig.serverUrl + "/payment/gdx/v1/verify",
                BundleManager.INSTANCE.getBundle(AppConfig.appName));
    }

    @Override
    protected void setupGame() {
        // The home game is bound before the app name and flags are set; both steps only write
        // static fields.
        LaunchSetup.bindHomeGame();
        LaunchSetup.configureGame();
    }

    @Override
    protected void setupBundle() {
        // Installs the math bundle configuration on the shared BundleManager instance that
        // setupPayment reads from.
        BundleManager.INSTANCE.setConfig(new MathBundleConfig());
    }

    @Override
    public JadeGame getHomeGame() {
        return UiLessonGame.getInstance();
    }

    @Override
    public void launchSplash() {
        // The lesson game is the splash's first argument; the second is null and the mode comes
        // from CoreConfig.
        UiSplashGame.getInstance().launch(
                UiLessonGame.getInstance(),
                null,
                CoreConfig.splashMode
        );
    }
}
