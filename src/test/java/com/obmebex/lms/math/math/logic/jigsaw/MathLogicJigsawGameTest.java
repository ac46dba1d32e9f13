/*
 * Plays lesson 71 in three variants, where a piece is upright when its turn state and its drawn
 * rotation are both 0. play() reads the world, pieces and turn states through lambdas. It taps
 * each piece (rotation - state) % rotation times, and with a mistake first spins one piece a whole
 * extra round. The tapAfter field is set by three tests before they call another test's body; it
 * adds a tap on a solved board that must change nothing. The expected score takes
 * pendingCorrectWeight as the right answers and every other tap as wrong.
 */
package com.obmebex.lms.math.math.logic.jigsaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.math.logic.jigsaw2.MathLogicJigsaw2Game;
import com.obmebex.lms.math.math.logic.jigsaw2.MathLogicJigsaw2World;
import com.obmebex.lms.math.math.logic.jigsaw3.MathLogicJigsaw3Game;
import com.obmebex.lms.math.math.logic.jigsaw3.MathLogicJigsaw3World;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Function;

/** Lesson 71 and its variants 2 and 3: pieces tapped upright. */
@RunWith(RobolectricTestRunner.class)
public class MathLogicJigsawGameTest {
    static final int LESSON = 71;
    private final Device device = Device.fresh();
    /** Taps the first piece again once all are upright, before the finish runs. */
    private boolean tapAfter;

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Turns every piece upright; with a mistake, one piece goes once round more (jigsaw2's
     * rules, which jigsaw and jigsaw3 share).
     */
    private <W extends BaseMathWorld> void play(String type, Function<String, W> world, int rotation, Function<W, Entity[]> piecesOf,
            Function<W, int[]> turnsOf, boolean mistake) {
        device.startHome();
        device.openLesson(LESSON, type);
        W w = world.apply(type);
        Entity[] pieces = piecesOf.apply(w);
        int taps = 0;
        // The extra round comes first, on a piece that starts upright if one does, so the board
        // is not solved before it ends (taps on a solved board are ignored).
        int wrongPiece = pieces.length - 1;
        // Walks down from the last piece to the highest-index piece that starts upright. If none
        // does it stops at 0, and piece 0 takes the extra round.
        while (wrongPiece > 0 && turnsOf.apply(w)[wrongPiece] != 0) {
            wrongPiece--;
        }
        // rotation taps bring the chosen piece back to its starting state; for example, 4 taps
        // with a rotation of 4.
        for (int k = 0; mistake && k < rotation; k++) {
            device.tap(pieces[wrongPiece]);
            taps++;
        }
        for (int i = 0; i < pieces.length; i++) {
            // Taps needed to reach 0: with rotation 4, state 1 needs 3 and state 0 needs none.
            int turns = (rotation - turnsOf.apply(w)[i]) % rotation;
            // taps is 0 here only with no mistake round and every earlier piece starting upright.
            if (taps == 0 && turns == 0 && i == pieces.length - 1) {
                // A full extra round; also the only way to end when every piece started upright.
                turns += rotation;
            }
            for (int k = 0; k < turns; k++) {
                device.tap(pieces[i]);
                taps++;
            }
            // Each piece must read 0 in its turn state and its drawn rotation before the next
            // piece is turned.
            assertEquals(0, turnsOf.apply(w)[i]);
            assertEquals(0, pieces[i].getRotation(), 0);
        }
        if (tapAfter) {
            device.tap(pieces[0]);
            assertEquals(0, turnsOf.apply(w)[0]);
        }
        device.host.runFor(3f);
        device.tapEgg(w);
        // The right count comes from the world's own pendingCorrectWeight, so every remaining tap
        // is expected as wrong.
        float right = w.pendingCorrectWeight;
        assertEquals(right, w.getCorrectWeight(), 0);
        assertEquals(taps - right, w.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // Without a mistake, or with no right answers, the score is 100; otherwise it is right
        // over taps as a whole percent, for example 3 right of 12 taps gives 25.
        int score = !mistake || right == 0 ? 100 : (int) (100 * right / taps);
        assertEquals(score, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void jigsawUprightPiecesEndInTheFinishDialog() {
        play("math.logic.jigsaw", t -> MathLogicJigsawGame.getInstance().getWorld(), MathLogicJigsawWorld.IMAGE_ROTATION,
                w -> w.pieces, w -> w.pieceRotationStates, false);
    }

    @Test
    public void jigsaw2UprightPiecesEndInTheFinishDialog() {
        play("math.logic.jigsaw2", t -> MathLogicJigsaw2Game.getInstance().getWorld(), MathLogicJigsaw2World.IMAGE_ROTATION,
                w -> w.pieces, w -> w.pieceTurns, false);
    }

    @Test
    public void jigsaw2ATurnTooManyCountsAsWrong() {
        play("math.logic.jigsaw2", t -> MathLogicJigsaw2Game.getInstance().getWorld(), MathLogicJigsaw2World.IMAGE_ROTATION,
                w -> w.pieces, w -> w.pieceTurns, true);
    }

    @Test
    public void jigsaw3UprightPiecesEndInTheFinishDialog() {
        play("math.logic.jigsaw3", t -> MathLogicJigsaw3Game.getInstance().getWorld(), MathLogicJigsaw3World.IMAGE_ROTATION,
                w -> w.pieces, w -> w.pieceTurns, false);
    }

    @Test
    public void jigsawATapAfterAllUprightIsIgnored() {
        // JUnit 4 makes a new instance for each test, so the flag set here reaches only this run
        // of the shared body.
        tapAfter = true;
        jigsawUprightPiecesEndInTheFinishDialog();
    }

    @Test
    public void jigsaw2ATapAfterAllUprightIsIgnored() {
        tapAfter = true;
        jigsaw2UprightPiecesEndInTheFinishDialog();
    }

    @Test
    public void jigsaw3ATapAfterAllUprightIsIgnored() {
        tapAfter = true;
        jigsaw3UprightPiecesEndInTheFinishDialog();
    }
}
