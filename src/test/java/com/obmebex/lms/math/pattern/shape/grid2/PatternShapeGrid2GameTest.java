package com.obmebex.lms.math.pattern.shape.grid2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.session.GameManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * No lesson reaches this game, and its world sets nothing to play: it opens, and its end hook
 * complete() finishes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PatternShapeGrid2GameTest {
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    @Test
    public void theGameOpensAndItsEndShowsTheFinishDialogWithNothingRecorded() {
        device.startHome();
        device.openGame(AssetInfo.TYPE);
        assertSame(PatternShapeGrid2Game.getInstance(), GameNavigator.getInstance().getCurrentGame());
        final PatternShapeGrid2World world = PatternShapeGrid2Game.getInstance().getWorld();
        device.host.postRunnable(new Runnable() {
            @Override
            public void run() {
                world.complete();
            }
        });
        device.host.runFor(5f);
        assertEquals(0, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(GameManager.getInstance().getCurrentIndex()));
    }
}
