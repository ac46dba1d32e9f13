/*
 * Robolectric tests for lesson 4 that drag the numbers onto the shadows of their cabins on each
 * turn of the wheel and check the weights, the finish dialog and the stored progress. Each
 * number's tag holds its own shadow, which play reads to aim the drop. The second test first drops
 * the first number once on shadows[1].
 */
package com.obmebex.lms.math.pattern.sequence.skywheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.pattern.sequence.skywheel.entity.PatternSequenceSkywheelEntity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternSequenceSkywheelGameTest {
    static final int LESSON = 4;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Over three turns of the wheel, drags each number onto the shadow of its cabin; with a
     * mistake, the first number goes first onto the other shadow and comes back.
     */
    private void play(PatternSequenceSkywheelWorld world, boolean mistake) {
        for (int round = 0; round < PatternSequenceSkywheelWorld.NUM_GAMES; round++) {
            // world.round is expected to equal the loop's round at each turn's start, so the
            // three-second wait after each turn must be long enough for the wheel to move on.
            assertEquals(round, world.round);
            for (int k = 0; k < PatternSequenceSkywheelWorld.NUM_CHOICES; k++) {
                PatternSequenceSkywheelEntity number = world.entities[k];
                if (mistake && round == 0 && k == 0) {
                    float x = number.getX();
                    SpriteEntity other = world.shadows[1];
                    device.drag(number, other.getCenterX(), other.getCenterY());
                    // One second lets the rejected number go back before its x is compared.
                    device.host.runFor(1f);
                    assertEquals(x, number.getX(), 0.01f);
                }
                // The tag is cast to SpriteEntity, so a number whose tag has another type throws
                // here.
                SpriteEntity shadow = (SpriteEntity) number.getTag();
                device.drag(number, shadow.getCenterX(), shadow.getCenterY());
            }
            device.host.runFor(3f);
        }
        device.host.runFor(3f);
        device.tapEgg(world);
    }

    @Test
    public void numbersOnTheirCabinsEndInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openLesson(LESSON);
        PatternSequenceSkywheelWorld world = PatternSequenceSkywheelGame.getInstance().getWorld();
        play(world, false);
        // Six correct drops over all turns and none wrong give 100.
        assertEquals(6, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void aNumberOnTheOtherCabinGoesBackAndCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PatternSequenceSkywheelWorld world = PatternSequenceSkywheelGame.getInstance().getWorld();
        play(world, true);
        assertEquals(6, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // 100 * 6 / 7 truncates 85.7 to 85.
        assertEquals(100 * 6 / 7, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
