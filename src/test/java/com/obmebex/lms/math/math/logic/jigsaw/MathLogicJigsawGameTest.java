package com.obmebex.lms.math.math.logic.jigsaw;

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
public class MathLogicJigsawGameTest {
    static final int LESSON = 71;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Turns every piece upright (a turn too many is tested in jigsaw2, whose rules these are).
     * Returns the taps made.
     */
    private int play(MathLogicJigsawWorld world) {
        int taps = 0;
        for (int i = 0; i < world.pieceCount; i++) {
            int turns = (MathLogicJigsawWorld.IMAGE_ROTATION - world.pieceRotationStates[i]) % MathLogicJigsawWorld.IMAGE_ROTATION;
            if (taps == 0 && turns == 0 && i == world.pieceCount - 1) {
                // A full round: the only way to end when every piece started upright.
                turns += MathLogicJigsawWorld.IMAGE_ROTATION;
            }
            for (int k = 0; k < turns; k++) {
                device.tap(world.pieces[i]);
                taps++;
            }
            assertEquals(0, world.pieceRotationStates[i]);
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
        device.openLesson(LESSON, "math.logic.jigsaw");
        MathLogicJigsawWorld world = MathLogicJigsawGame.getInstance().getWorld();
        int taps = play(world);
        assertEquals(world.pendingCorrectWeight, world.getCorrectWeight(), 0);
        assertEquals(taps - world.pendingCorrectWeight, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
