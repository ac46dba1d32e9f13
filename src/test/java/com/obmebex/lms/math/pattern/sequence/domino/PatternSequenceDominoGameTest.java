/*
 * Robolectric tests that open lesson 3, play the domino pattern game to its end, and check the
 * world's correct and incorrect weights, the finish dialog on top and the stored lesson progress.
 * In each round, play matches every domino to the groove whose number set carries the domino's
 * index as its tag. The second test adds one wrong drop first and expects it counted.
 */
package com.obmebex.lms.math.pattern.sequence.domino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.pattern.sequence.domino.entity.PatternSequenceDominoEntity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternSequenceDominoGameTest {
    static final int LESSON = 3;
    /**
     * JUnit makes a new instance for each test method, so each test starts from its own fresh
     * Device, stopped again after it.
     */
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** The groove that shows the number of a domino's dots. */
    private static int groove(PatternSequenceDominoWorld world, PatternSequenceDominoEntity domino) {
        for (int s = 0; s < PatternSequenceDominoWorld.NUM_CHOICES; s++) {
            // The tag of a number set holds a domino index and the cast unboxes it, so a set
            // without a tag throws here rather than being skipped.
            if ((Integer) world.numberSets[s].getTag() == domino.getIndex()) {
                return s;
            }
        }
        // Reaching this point means no groove carries this domino's index, which fails the test at
        // once.
        throw new AssertionError("no groove");
    }

    /**
     * Over three rounds, drags each domino onto the groove of its number; with a mistake, the
     * first domino goes first onto another groove and comes back.
     */
    private void play(PatternSequenceDominoWorld world, boolean mistake) {
        for (int round = 0; round < PatternSequenceDominoWorld.NUM_GAMES; round++) {
            // moveCount is expected to equal the round index at the start of each round: 0, then
            // 1, then 2.
            assertEquals(round, world.moveCount);
            // A copy, so the loop walks this round's dominoes even if the world's array is changed
            // while they are dragged.
            PatternSequenceDominoEntity[] dominoes = world.dominoes.clone();
            for (int k = 0; k < dominoes.length; k++) {
                PatternSequenceDominoEntity domino = dominoes[k];
                int s = groove(world, domino);
                // The shuffled dominoes and numbers stand in their new order.
                assertEquals(world.getIndexedEntity("select", k).getX(), domino.getX(), 0.01f);
                // The groove's number set must hold that number as its first entity, the number
                // must have a parent, and the set must sit at the groove's x plus the x of the
                // number_offset entity.
                assertSame(world.numbers[(Integer) world.numberSets[s].getTag()], world.numberSets[s].getEntities().get(0));
                assertNotNull("the number is drawn", world.numbers[(Integer) world.numberSets[s].getTag()].getParent());
                assertEquals(world.grooves[s].getX() + world.getEntity("number_offset").getX(), world.numberSets[s].getX(), 0.01f);
                if (mistake && round == 0 && k == 0) {
                    float x = domino.getX();
                    // (s + 1) % 3 never equals s, so this is another groove: for s = 2 it picks
                    // groove 0.
                    SpriteEntity other = world.grooves[(s + 1) % 3];
                    device.drag(domino, other.getCenterX(), other.getCenterY());
                    // One second lets the rejected domino return before its x is compared with the
                    // value saved before the drag.
                    device.host.runFor(1f);
                    assertEquals(x, domino.getX(), 0.01f);
                }
                device.drag(domino, world.grooves[s].getCenterX(), world.grooves[s].getCenterY());
            }
            // Four seconds let the round end and the next shuffle settle before moveCount is
            // checked again.
            device.host.runFor(4f);
        }
        device.host.runFor(3f);
        device.tapEgg(world);
    }

    @Test
    public void dominoesOnTheirNumbersEndInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openLesson(LESSON);
        PatternSequenceDominoWorld world = PatternSequenceDominoGame.getInstance().getWorld();
        play(world, false);
        // Nine correct drops and none wrong give progress 100.
        assertEquals(9, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void aDominoOnAnotherNumberGoesBackAndCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PatternSequenceDominoWorld world = PatternSequenceDominoGame.getInstance().getWorld();
        play(world, true);
        assertEquals(9, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // One wrong drop among nine correct gives 100 * 9 / 10 = 90.
        assertEquals(90, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
