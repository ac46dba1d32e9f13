package com.obmebex.lms.math.number.represent.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.session.GameManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberRepresentShapeGameTest {
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** Taps each shape up to the count of its pictures; with a mistake, the first goes one past it. */
    private void play(NumberRepresentShapeWorld world, boolean mistake) {
        for (int i = 0; i < NumberRepresentShapeWorld.NUM_ENTITIES; i++) {
            int taps = world.answers[i] + (mistake && i == 0 ? 1 : 0);
            for (int k = 0; k < taps; k++) {
                assertFalse(world.isAllMatched());
                device.tap(world.shapeEntities[i]);
            }
            // A shape stays matched once it has shown its count.
            assertTrue(world.shapeEntities[i].isMatching());
        }
        assertTrue(world.isAllMatched());
        device.host.runFor(3f);
        device.tap(world.eggEntity.getX(), world.eggEntity.getY() + 75);
        device.host.runFor(5f);
    }

    @Test
    public void shapesCountedUpToThePicturesEndInTheFinishDialog() {
        device.startHome();
        device.openGame(AssetInfo.TYPE);
        NumberRepresentShapeWorld world = NumberRepresentShapeGame.getInstance().getWorld();
        play(world, false);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(GameManager.getInstance().getCurrentIndex()));
    }

    @Test
    public void aTapPastTheCountIsNotHeldAgainstThePlayer() {
        device.startHome();
        device.openGame(AssetInfo.TYPE);
        NumberRepresentShapeWorld world = NumberRepresentShapeGame.getInstance().getWorld();
        play(world, true);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(GameManager.getInstance().getCurrentIndex()));
    }
}
