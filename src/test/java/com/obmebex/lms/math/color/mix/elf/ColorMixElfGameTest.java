/*
 * Plays lesson 39 by mixing colours. mix drops the stones of a colour onto the bowl's bounding
 * box, then drags pieces 1, 0 and 2 onto the bowl, with a second of game time after each. One test
 * drops a stone beside the bowl, checks that it returns, and then mixes the answer. The other
 * mixes a wrong colour first and checks that the bowl is emptied and input is enabled again before
 * it mixes the answer.
 */
package com.obmebex.lms.math.color.mix.elf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.color.mix.elf.entity.ColorMixElfAnimation;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorMixElfGameTest {
    static final int LESSON = 39;
    /** The stones (0 blue, 1 yellow, 2 red) of each mix the game numbers. */
    static final int[][] STONES = {{0}, {1}, {2}, {0, 2}, {0, 1}, {1, 2}};
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** Drops the stones of a mix into the bowl, stirs it, dyes the container and dips the item. */
    private void mix(ColorMixElfWorld world, int colour) {
        // The drop point is the "bb_bowl" box of the mix animator, not an entity.
        Vector2 bowl = Device.box(world.mixAnimator, "bb_bowl");
        for (int stone : STONES[colour]) {
            device.drag(world.colorEntities[stone], bowl.x, bowl.y);
        }
        assertEquals(colour, world.getFilledCombination());
        assertEquals(ColorMixElfAnimation.BUTTON_BOWL, world.mixAnimator.getAnimationCurrentState());
        // The pieces go in the order 1, 0, 2; after the last one the animator is expected to be
        // back at BUTTON_INITIAL.
        for (int piece : new int[] {1, 0, 2}) {
            device.drag(world.dragEntities[piece], bowl.x, bowl.y);
            device.host.runFor(1f);
        }
        assertEquals(ColorMixElfAnimation.BUTTON_INITIAL, world.mixAnimator.getAnimationCurrentState());
    }

    @Test
    public void theStonesOfTheItemsColourEndInTheFinishDialogAndAStoneBesideTheBowlGoesBack() {
        device.startHome();
        device.openLesson(LESSON);
        ColorMixElfWorld world = ColorMixElfGame.getInstance().getWorld();
        // One second of game time passes before the first drag.
        device.host.runFor(1f);
        float x = world.colorEntities[0].getX();
        // The point (100, 100) is off the bowl, so the stone goes back to its x and bowl slot 0
        // stays unfilled.
        device.drag(world.colorEntities[0], 100, 100);
        assertEquals(x, world.colorEntities[0].getX(), 0.01f);
        assertFalse(world.bowlFilled[0]);
        mix(world, world.answer);
        device.host.runFor(3f);
        device.tapEgg(world);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // The game records no weights, so the score is full.
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void aWrongMixSendsTheElfBackForAnotherTry() {
        device.startHome();
        device.openLesson(LESSON);
        ColorMixElfWorld world = ColorMixElfGame.getInstance().getWorld();
        device.host.runFor(1f);
        // answer + 1 modulo the six mixes is always a different mix, wrapping 5 to 0.
        mix(world, (world.answer + 1) % STONES.length);
        device.host.runFor(3f);
        // After a wrong mix, none of the three bowl slots stays filled and input is enabled again,
        // so a second mix can follow.
        assertFalse(world.bowlFilled[0] || world.bowlFilled[1] || world.bowlFilled[2]);
        assertTrue(world.isInputEnabled());
        mix(world, world.answer);
        device.host.runFor(3f);
        device.tapEgg(world);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
    }
}
