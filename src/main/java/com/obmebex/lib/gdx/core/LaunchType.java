package com.obmebex.lib.gdx.core;

/**
 * How the program was started: as an installed app.
 */
public enum LaunchType {
    App
}
