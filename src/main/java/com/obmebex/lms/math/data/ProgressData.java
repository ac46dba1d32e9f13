/*
 * Keeps one score per game index and derives star ratings and an overall completion fraction from
 * those scores.
 */
package com.obmebex.lms.math.data;

import com.badlogic.gdx.Gdx;
import com.obmebex.gdx.config.DebugFlags;
import com.obmebex.gdx.proguard.Keep;

import java.util.HashMap;

public class ProgressData implements Keep {

    public static final String TAG = "ProgressData";

    public static final String ID = "com.obmebex.lms.math.data.progress";

    /**
     * Keys are String.valueOf of the game index, and both setProgress and getProgress convert the
     * index the same way, so lookups match.
     */
    private HashMap<String, Integer> progressMap;

    public ProgressData() {
        progressMap = new HashMap<String, Integer>();
    }

    public void setProgress(Integer gameIndex, Integer score) {
        progressMap.put(String.valueOf(gameIndex), score);
    }

    /**
     * Scores map to stars at fixed thresholds: 85 gives 3, 60 gives 2, 1 gives 1, and 0 or a
     * missing game gives 0.
     */
    public int getStars(int round) {
        int score = getProgress(round);

        if (score >= 80) {
            return 3;
        } else if (score >= 60) {
            return 2;
        } else if (score > 0) {
            return 1;
        } else {
            return 0;
        }

    }

    public int getProgress(int round) {
        if (DebugFlags.VERBOSE) {
            Gdx.app.log(TAG, "current game index is " + round);
        }
        if (!progressMap.containsKey(String.valueOf(round))) {
            if (DebugFlags.VERBOSE) {
                Gdx.app.log(TAG, "game index " + round + " does not exist");
            }
            return 0;
        }
        return progressMap.get(String.valueOf(round));
    }

    /**
     * Every stored entry counts, even a score of 0, so 15 entries give 15/75 = 0.2.
     */
    public float getCompletion() {
        return progressMap.size() / 75.0f;
    }
}
