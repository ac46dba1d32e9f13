/*
 * Holds global static switches for logging and debug drawing, both false until set.
 */
package com.obmebex.gdx.config;

public class GameConfig {

	/** 是否开启Log */
	public static boolean enableLogs;

	/** 是否开启DebugDraw */
	public static boolean enableDebugDraw;
}
