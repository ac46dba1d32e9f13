/*
 * Static setup steps the launcher calls: configureGame sets the app name and turns on the debug
 * and analytics flags, and bindHomeGame registers the lesson game as home.
 */
package com.obmebex.lms.math.android;

import com.obmebex.gdx.config.GdxConfig;
import com.obmebex.lib.gdx.core.GameRegistry;
import com.obmebex.lms.math.AppConfig;
import com.obmebex.lms.math.ui.lesson.UiLessonGame;

public class LaunchSetup {
    static void configureGame() {
        GdxConfig.appName = "math";

        AppConfig.debugEnabled = true;

        AppConfig.analyticsEnabled = true;
    }

    static void bindHomeGame() {
        GameRegistry.homeGame = UiLessonGame.getInstance();
    }
}
