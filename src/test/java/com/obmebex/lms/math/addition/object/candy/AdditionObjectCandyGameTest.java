package com.obmebex.lms.math.addition.object.candy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.esotericsoftware.spine.Slot;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.addition.object.candy.entity.AdditionObjectCandyEntity;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdditionObjectCandyGameTest {
    static final int LESSON = 0;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** The sugars the bottle shows: its sugar slots that hold an attachment. */
    private static int sugars(AdditionObjectCandyWorld world) {
        int n = 0;
        for (Slot slot : world.bottleAnimation.getSkeleton().getSlots()) {
            if (slot.getData().getName().startsWith("sugar_") && slot.getAttachment() != null) {
                n++;
            }
        }
        return n;
    }

    /** The first candy that shows (or, with right false, does not show) the bottle's sugar count. */
    private static AdditionObjectCandyEntity candy(AdditionObjectCandyWorld world, boolean right) {
        for (AdditionObjectCandyEntity candy : world.choices) {
            if (((TextureAtlas.AtlasRegion) candy.getContent().getRegion()).name.equals("select" + world.sugarCount) == right) {
                return candy;
            }
        }
        throw new AssertionError("no such candy");
    }

    /**
     * Each round the candy with the bottle's sugar count is dragged out; three
     * rounds bring the egg. In the first round another candy is tried first and slides back.
     */
    @Test
    public void theCandiesOfTheSugarCountsEndInTheFinishDialogAndAnotherCandyCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        AdditionObjectCandyWorld world = AdditionObjectCandyGame.getInstance().getWorld();
        Entity display = world.getEntity("display");
        AdditionObjectCandyEntity other = candy(world, false);
        float x = other.getX();
        device.drag(other, display.getCenterX(), display.getCenterY());
        assertEquals(x, other.getX(), 0.01f);
        assertEquals(0, world.currentRound);
        // The last round shows fewer sugars than the one before, so sugars left from a round show.
        int[] answers = world.roundAnswers;
        int higher = Math.max(answers[1], answers[2]);
        answers[2] = Math.min(answers[1], answers[2]);
        answers[1] = higher;
        for (int round = 0; round < AdditionObjectCandyWorld.NUM_ROUND; round++) {
            assertEquals(world.roundAnswers[round], world.sugarCount);
            assertEquals(world.roundAnswers[round], sugars(world));
            device.drag(candy(world, true), display.getCenterX(), display.getCenterY());
            assertEquals(round + 1, world.currentRound);
            device.host.runFor(3f);
        }
        device.host.runFor(3f);
        device.tapEgg(world);
        assertEquals(3, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(75, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
