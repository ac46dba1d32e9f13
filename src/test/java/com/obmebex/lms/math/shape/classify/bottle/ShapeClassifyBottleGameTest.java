package com.obmebex.lms.math.shape.classify.bottle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.shape.classify.bottle.entity.ShapeClassifyBottleEntity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapeClassifyBottleGameTest {
    static final int LESSON = 5;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** Each shape goes into the bottle of its kind, the first after a drop on another bottle. */
    @Test
    public void shapesInTheirBottlesEndInTheFinishDialogAndAShapeInAnotherBottleCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON, "shape.classify.bottle");
        ShapeClassifyBottleWorld world = ShapeClassifyBottleGame.getInstance().getWorld();
        for (int i = 0; i < ShapeClassifyBottleWorld.SHAPE_NAMES.length; i++) {
            for (ShapeClassifyBottleEntity shape : world.bottleGroups.get(i)) {
                Entity bottle = (Entity) shape.getTag();
                if (i == 0 && shape == world.bottleGroups.get(0)[0]) {
                    Entity other = (Entity) world.bottleGroups.get(1)[0].getTag();
                    float x = shape.getX();
                    device.drag(shape, other.getCenterX(), other.getCenterY());
                    assertEquals(x, shape.getX(), 0.01f);
                    assertEquals(0, world.filledCounts[0]);
                }
                device.drag(shape, bottle.getCenterX(), bottle.getCenterY());
            }
            assertEquals(ShapeClassifyBottleWorld.SHAPE_NUMBERS[i], world.filledCounts[i]);
        }
        device.host.runFor(3f);
        device.tap(world.eggEntity.getX(), world.eggEntity.getY() + 75);
        device.host.runFor(5f);
        assertEquals(11, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(91, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
