package com.obmebex.lms.math.shape.find.object3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.shape.find.object3.entity.ShapeFindObject3Entity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapeFindObject3GameTest {
    static final int LESSON = 56;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** Each object, dropped anywhere, settles on its light; a tap on the scenery counts as wrong. */
    @Test
    public void objectsOnTheirLightsEndInTheFinishDialogAndATapOnTheSceneryCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON, "shape.find.object3");
        ShapeFindObject3World world = ShapeFindObject3Game.getInstance().getWorld();
        device.tap(600, 450);
        assertEquals(1, world.getTotalWeight(), 0);
        for (int i = 0; i < ShapeFindObject3World.NUM_ITEMS; i++) {
            ShapeFindObject3Entity object = world.objectEntities[i];
            device.drag(object, 600, 450);
            device.host.runFor(1.5f);
            assertEquals(world.lightSprites[i].getCenterX(), object.getCenterX(), 0.01f);
            assertEquals(i + 1, world.placedCount);
        }
        device.host.runFor(3f);
        device.tap(world.eggEntity.getX(), world.eggEntity.getY() + 75);
        device.host.runFor(5f);
        assertEquals(4, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(80, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
