/*
 * Checks the scoring rules without a device: ScoreCalculator's percent and stars, ProgressData's
 * stars per saved score and its completion, and SessionData's fallback letter.
 */
package com.obmebex.lms.math.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScoreRulesTest {

    @Test
    public void percentOfRightAnswersIsAHundredWhenNoAnswerIsWrong() {
        // getPercent takes right then wrong answers: 3 and 1 give 100 * 3 / 4 = 75.
        assertEquals(75f, ScoreCalculator.getPercent(3, 1), 0.001f);
        assertEquals(0f, ScoreCalculator.getPercent(0, 4), 0.001f);
        assertEquals(100f, ScoreCalculator.getPercent(4, 0), 0.001f);
    }

    @Test
    public void onlyAFullScoreEarnsThreeStarsOfTheCalculator() {
        assertEquals(3, ScoreCalculator.getStars(100));
        // Only exactly 100 earns three stars here; 99.9 drops to two.
        assertEquals(2, ScoreCalculator.getStars(99.9f));
        assertEquals(1, ScoreCalculator.getStars(50));
    }

    @Test
    public void progressStarsFollowTheSavedScoreAndCompletionCountsEveryEntry() {
        ProgressData progress = new ProgressData();
        // ProgressData has its own thresholds: 80 gives three stars, 79 two, 1 one and 0 none.
        progress.setProgress(0, 80);
        progress.setProgress(1, 79);
        progress.setProgress(2, 1);
        progress.setProgress(3, 0);
        assertEquals(3, progress.getStars(0));
        assertEquals(2, progress.getStars(1));
        assertEquals(1, progress.getStars(2));
        assertEquals(0, progress.getStars(3));
        // An index never set reads as zero stars.
        assertEquals(0, progress.getStars(9));
        // Completion counts each set entry, even one set to 0, out of 75: 4 / 75.
        assertEquals(4 / 75f, progress.getCompletion(), 0.0001f);
    }

    @Test
    public void aSessionLetterThatIsNoNumberFallsBackToZero() {
        SessionData session = new SessionData();
        // A letter that is no number, and null, are both stored as "0".
        session.setLetter("x");
        assertEquals("0", session.getLetter());
        session.setLetter(null);
        assertEquals("0", session.getLetter());
    }
}
