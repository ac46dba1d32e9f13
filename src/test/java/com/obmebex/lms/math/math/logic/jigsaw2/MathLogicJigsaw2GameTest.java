package com.obmebex.lms.math.math.logic.jigsaw2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MathLogicJigsaw2GameTest {
    static final int LESSON = 71;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Turns every piece upright; with a mistake, the first piece goes once round more. Returns
     * the taps made.
     */
    private int play(MathLogicJigsaw2World world, boolean mistake) {
        int taps = 0;
        for (int i = 0; i < world.pieceCount; i++) {
            int turns = (MathLogicJigsaw2World.IMAGE_ROTATION - world.pieceTurns[i]) % MathLogicJigsaw2World.IMAGE_ROTATION;
            if (mistake && i == 0 || taps == 0 && turns == 0 && i == world.pieceCount - 1) {
                // A full extra round; also the only way to end when every piece started upright.
                turns += MathLogicJigsaw2World.IMAGE_ROTATION;
            }
            for (int k = 0; k < turns; k++) {
                device.tap(world.pieces[i]);
                taps++;
            }
            assertEquals(0, world.pieceTurns[i]);
            assertEquals(0, world.pieces[i].getRotation(), 0);
        }
        device.host.runFor(3f);
        device.tap(world.eggEntity.getX(), world.eggEntity.getY() + 75);
        device.host.runFor(5f);
        return taps;
    }

    @Test
    public void uprightPiecesEndInTheFinishDialog() {
        device.startHome();
        device.openLesson(LESSON, "math.logic.jigsaw2");
        MathLogicJigsaw2World world = MathLogicJigsaw2Game.getInstance().getWorld();
        int taps = play(world, false);
        assertEquals(world.pendingCorrectWeight, world.getCorrectWeight(), 0);
        assertEquals(taps - world.pendingCorrectWeight, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void aTurnTooManyCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON, "math.logic.jigsaw2");
        MathLogicJigsaw2World world = MathLogicJigsaw2Game.getInstance().getWorld();
        int taps = play(world, true);
        float right = world.pendingCorrectWeight;
        assertEquals(right, world.getCorrectWeight(), 0);
        assertEquals(taps - right, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        int score = right == 0 ? 100 : (int) (100 * right / taps);
        assertEquals(score, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
