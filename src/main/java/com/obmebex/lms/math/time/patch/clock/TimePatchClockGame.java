/*
 * Holds the shared game instance for the clock game: getInstance creates it lazily, newInstance
 * replaces it, and TimePatchClockEntity reaches the world through getInstance.
 */
package com.obmebex.lms.math.time.patch.clock;

import com.obmebex.lms.math.BaseMathGame;

/**
 * Game class for time patch clock
 * 
 */
public class TimePatchClockGame extends BaseMathGame<TimePatchClockWorld, TimePatchClockAsset> {

    private static TimePatchClockGame instance;

	public static TimePatchClockGame getInstance() {
		if (instance == null) {
			instance = new TimePatchClockGame();
		}
		return instance;
	}

	public static TimePatchClockGame newInstance() {
		instance = new TimePatchClockGame();
		return instance;
	}

    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }

}
