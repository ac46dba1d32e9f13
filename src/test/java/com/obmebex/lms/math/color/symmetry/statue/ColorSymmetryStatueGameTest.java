package com.obmebex.lms.math.color.symmetry.statue;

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
public class ColorSymmetryStatueGameTest {
    static final int LESSON = 70;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    @Test
    public void paintedPartsEndInTheFinishDialogAndATapWithoutAColourCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON, "color.symmetry.statue");
        ColorSymmetryStatueWorld world = ColorSymmetryStatueGame.getInstance().getWorld();
        Vector2 part = Device.box(world.selectEntities[0], "bb");
        device.tap(part.x, part.y);
        assertEquals(-1, world.playerAnswers[0]);
        for (int i = 0; i < ColorSymmetryStatueWorld.RIGHT_ANSWERS.length; i++) {
            device.tap(world.getEntity(ColorSymmetryStatueWorld.COLOR_CHOICE_NAMES[ColorSymmetryStatueWorld.RIGHT_ANSWERS[i]]));
            part = Device.box(world.selectEntities[i], "bb");
            device.tap(part.x, part.y);
        }
        assertArrayEquals(ColorSymmetryStatueWorld.RIGHT_ANSWERS, world.playerAnswers);
        assertTrue(world.isReady);
        device.host.runFor(3f);
        device.tap(world.eggEntity.getX(), world.eggEntity.getY() - 75);
        device.host.runFor(5f);
        assertEquals(7, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(87, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
