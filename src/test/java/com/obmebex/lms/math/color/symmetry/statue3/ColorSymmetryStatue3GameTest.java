package com.obmebex.lms.math.color.symmetry.statue3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorSymmetryStatue3GameTest {
    static final int LESSON = 21;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    @Test
    public void paintedPartsEndInTheFinishDialogAndATapWithoutAColourCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON, "color.symmetry.statue3");
        ColorSymmetryStatue3World world = ColorSymmetryStatue3Game.getInstance().getWorld();
        Vector2 part = Device.box(world.selectEntities[0], "bb");
        device.tap(part.x, part.y);
        assertEquals(-1, world.playerAnswers[0]);
        for (int i = 0; i < ColorSymmetryStatue3World.RIGHT_ANSWERS.length; i++) {
            device.tap(world.getEntity(ColorSymmetryStatue3World.COLOR_CHOICE_NAMES[ColorSymmetryStatue3World.RIGHT_ANSWERS[i]]));
            part = Device.box(world.selectEntities[i], "bb");
            device.tap(part.x, part.y);
        }
        assertArrayEquals(ColorSymmetryStatue3World.RIGHT_ANSWERS, world.playerAnswers);
        assertTrue(world.allAnswersRight);
        device.host.runFor(3f);
        device.tap(world.eggEntity.getX(), world.eggEntity.getY() - 75);
        device.host.runFor(5f);
        assertEquals(4, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(80, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
