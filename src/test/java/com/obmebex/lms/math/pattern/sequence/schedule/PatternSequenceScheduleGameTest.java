/*
 * Robolectric tests for lesson 73 that drop each schedule card on its day and check the finished
 * count, the weights, the finish dialog and the stored progress. Each card's tag holds its day
 * entity, and drop aims so the card's raised hit box lies on that day. The second test first drops
 * the first card on the second card's day.
 */
package com.obmebex.lms.math.pattern.sequence.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.pattern.sequence.schedule.entity.PatternSequenceScheduleEntity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternSequenceScheduleGameTest {
    static final int LESSON = 73;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** Drops a card so that its hit box, raised above the card, lies on a day. */
    private void drop(PatternSequenceScheduleEntity card, Entity day) {
        // The drop point is lowered by ADDITIONAL_Y from the day's center, so the hit box above
        // the card, not the card's center, meets the day.
        device.drag(card, day.getCenterX(), day.getCenterY() - PatternSequenceScheduleEntity.ADDITIONAL_Y);
    }

    /** Drops each card on its day; with a mistake, the first goes first on the next day and comes back. */
    private void play(PatternSequenceScheduleWorld world, boolean mistake) {
        for (PatternSequenceScheduleEntity card : world.entities) {
            if (mistake && card == world.entities[0]) {
                float x = card.getX();
                // The second card's day serves as the wrong target for the first card.
                drop(card, (Entity) world.entities[1].getTag());
                // The x is compared right after the drag with no time run, so the card must be
                // back at once.
                assertEquals(x, card.getX(), 0.01f);
            }
            drop(card, (Entity) card.getTag());
            // An accepted card is expected to snap to its day's x.
            assertEquals(((Entity) card.getTag()).getX(), card.getX(), 0.01f);
        }
        device.host.runFor(3f);
        device.tapEgg(world);
    }

    @Test
    public void cardsOnTheirDaysEndInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openLesson(LESSON);
        PatternSequenceScheduleWorld world = PatternSequenceScheduleGame.getInstance().getWorld();
        play(world, false);
        // mFinishedNum is expected to reach NUM_ITEMS once every card is placed.
        assertEquals(PatternSequenceScheduleWorld.NUM_ITEMS, world.mFinishedNum);
        assertEquals(7, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void aCardOnAnotherDayGoesBackAndCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PatternSequenceScheduleWorld world = PatternSequenceScheduleGame.getInstance().getWorld();
        play(world, true);
        assertEquals(7, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // 87 is 100 * 7 / 8 with the fraction dropped.
        assertEquals(87, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
