package com.obmebex.lms.math.shape.classify.bottle2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.shape.classify.bottle2.entity.ShapeClassifyBottle2Entity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapeClassifyBottle2GameTest {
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
        device.openLesson(LESSON, "shape.classify.bottle2");
        ShapeClassifyBottle2World world = ShapeClassifyBottle2Game.getInstance().getWorld();
        for (int i = 0; i < ShapeClassifyBottle2World.SHAPE_NAMES.length; i++) {
            for (ShapeClassifyBottle2Entity shape : world.shapeBottles.get(i)) {
                Entity bottle = (Entity) shape.getTag();
                if (i == 0 && shape == world.shapeBottles.get(0)[0]) {
                    Entity other = (Entity) world.shapeBottles.get(1)[0].getTag();
                    float x = shape.getX();
                    device.drag(shape, other.getCenterX(), other.getCenterY());
                    assertEquals(x, shape.getX(), 0.01f);
                    assertEquals(0, world.shapeCounts[0]);
                }
                device.drag(shape, bottle.getCenterX(), bottle.getCenterY());
            }
            assertEquals(ShapeClassifyBottle2World.SHAPE_NUMBERS[i], world.shapeCounts[i]);
        }
        device.host.runFor(3f);
        device.tap(world.eggEntity.getX(), world.eggEntity.getY() + 75);
        device.host.runFor(5f);
        assertEquals(15, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(93, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
