/*
 * Robolectric tests for lesson 58, where each row has one answer cell that cycles through arrows
 * until it is tapped onto the correct one. The private play method walks the rows of the world
 * held by the game singleton, taps the answer cells, waits, and then taps the egg to reach the
 * finish dialog. The static finishLesson and play helpers let other tests drive this lesson on
 * their own Device. When they do, they reuse the same play code without this class's @After, so
 * the caller must stop that device.
 */
package com.obmebex.lms.math.pattern.next.arrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.pattern.next.arrow.entity.PatternNextArrowEntity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;
import com.obmebex.lms.math.ui.lesson.UiLessonGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternNextArrowGameTest {
    /**
     * Public so that other tests can open the same lesson through finishLesson.
     */
    public static final int LESSON = 58;
    /**
     * The device is owned by one test instance and is stopped after each test.
     */
    private final Device device;

    @After
    public void stop() {
        device.stop();
    }

    /** Opens the lesson and plays it to the finish dialog. */
    public static void finishLesson(Device device) {
        // The home screen must be started before a lesson can be opened through it.
        device.startHome();
        device.openLesson(LESSON);
        play(device, false);
    }

    /** Plays the open lesson to the finish dialog, as the program reopened it. */
    public static void play(Device device, boolean mistake) {
        // This wraps the caller's device in a throwaway instance only to reach the private play;
        // that instance is never stopped here.
        new PatternNextArrowGameTest(device).play(mistake);
    }

    /**
     * JUnit needs this public no-argument constructor, and each test gets a fresh device from it.
     */
    public PatternNextArrowGameTest() {
        this(Device.fresh());
    }

    private PatternNextArrowGameTest(Device device) {
        this.device = device;
    }

    /** Taps each answer cell until it shows its arrow; with a mistake, the first goes past it once. */
    private void play(boolean mistake) {
        PatternNextArrowWorld world = PatternNextArrowGame.getInstance().getWorld();
        for (int y = 0; y < PatternNextArrowWorld.NUM_ROW; y++) {
            // Only the cell in the row's answer column is tapped; rightAnswerColumns[y] picks it
            // out of arrowGrid.
            PatternNextArrowEntity cell = world.arrowGrid[y][world.rightAnswerColumns[y]];
            // Because this is a do-while, the cell is always tapped at least once, even if it
            // already looked correct.
            do {
                device.tap(cell);
            } while (!cell.isCorrect());
            // A cell that is already correct is tapped on until it comes round to correct again,
            // so every arrow it passes through is one wrong tap.
            if (mistake && y == 0) {
                do {
                    device.tap(cell);
                } while (!cell.isCorrect());
            }
        }
        // This gives the end sequence three seconds before the egg is tapped.
        device.host.runFor(3f);
        device.tapEgg(world);
    }

    @Test
    public void rightAnswersEndInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openLesson(LESSON);
        play(false);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // A full score means progress 100 together with 3 stars.
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
        assertEquals(3, DataManager.getInstance().getProgressData().getStars(LESSON));
    }

    @Test
    public void theFairyShowsTheHintAndTheBackKeyGoesHome() {
        device.startHome();
        device.openLesson(LESSON);
        PatternNextArrowWorld world = PatternNextArrowGame.getInstance().getWorld();
        // The tap lands 60 units below the fairy's position, which is where the fairy is hit.
        device.tap(world.fairyEntity.getX(), world.fairyEntity.getY() - 60);
        device.host.runFor(1.5f);
        assertEquals(Entity.VISIBLE, world.hintSprite.getVisibility());
        // A tap away from the fairy, at (100, 100), hides the hint again.
        device.tap(100, 100);
        assertEquals(Entity.INVISIBLE, world.hintSprite.getVisibility());
        float x = world.fairyEntity.getX();
        device.host.runFor(5f);
        // Over the next five seconds the fairy must move more than 0.1 from where it stood.
        assertNotEquals(x, world.fairyEntity.getX(), 0.1f);

        // The back key leaves the lesson, and after 3 seconds the lesson menu game is current.
        device.host.back();
        device.host.runFor(3f);
        assertSame(UiLessonGame.getInstance(), GameNavigator.getInstance().getCurrentGame());
    }

    @Test
    public void aWrongTapLowersTheScore() {
        device.startHome();
        device.openLesson(LESSON);
        play(true);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        int score = DataManager.getInstance().getProgressData().getProgress(LESSON);
        // The actual score is put in the failure message; only "below 100" is required, not an
        // exact value.
        assertTrue("score " + score, score < 100);
    }
}
