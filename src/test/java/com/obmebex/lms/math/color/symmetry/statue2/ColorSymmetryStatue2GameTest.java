package com.obmebex.lms.math.color.symmetry.statue2;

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
public class ColorSymmetryStatue2GameTest {
    static final int LESSON = 21;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    @Test
    public void paintedPartsEndInTheFinishDialogAndATapWithoutAColourCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON, "color.symmetry.statue2");
        ColorSymmetryStatue2World world = ColorSymmetryStatue2Game.getInstance().getWorld();
        Vector2 part = Device.box(world.selectEntities[0], "bb");
        device.tap(part.x, part.y);
        assertEquals(-1, world.chosenColors[0]);
        for (int i = 0; i < ColorSymmetryStatue2World.RIGHT_ANSWERS.length; i++) {
            device.tap(world.getEntity(ColorSymmetryStatue2World.COLOR_CHOICE_NAMES[ColorSymmetryStatue2World.RIGHT_ANSWERS[i]]));
            part = Device.box(world.selectEntities[i], "bb");
            device.tap(part.x, part.y);
        }
        assertArrayEquals(ColorSymmetryStatue2World.RIGHT_ANSWERS, world.chosenColors);
        assertTrue(world.allCorrect);
        device.host.runFor(3f);
        device.tap(world.eggEntity.getX(), world.eggEntity.getY() - 75);
        device.host.runFor(5f);
        assertEquals(3, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(75, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
