package com.obmebex.lms.math.data;

public class ScoreCalculator {

    /**
     * For example, 3 right and 1 wrong give 75. When the wrong count is 0, the result is 100.
     */
    public static float getPercent(float right, float wrong) {
        if (wrong != 0) {
            return right * 100 / (right + wrong);
        } else {
            return 100;
        }
    }

    /**
     * Only exactly 100 earns 3 stars. Anything above 50 earns 2, and the rest earn 1, never 0.
     */
    public static int getStars(float percent) {
        if (percent == 100) {
            return 3;
        } else if (percent > 50) {
            return 2;
        } else {
            return 1;
        }
    }
}
