/*
 * Robolectric tests for lesson 54, opened as three types (map, map2 and map3), each with its own
 * game singleton and world. One generic play method opens the given type, drags every piece onto
 * the hole kept in its tag, and then taps the egg. It asserts the weights, the finish dialog and
 * the stored progress itself, so the tests only pick the world, the pieces and the counter of
 * placed pieces through lambdas. The mistake option sends the first piece to the second piece's
 * hole first, and dragAgain tries to move the first piece after it has been placed.
 */
package com.obmebex.lms.math.pattern.puzzle.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.pattern.puzzle.map2.PatternPuzzleMap2Game;
import com.obmebex.lms.math.pattern.puzzle.map3.PatternPuzzleMap3Game;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Function;
import java.util.function.ToIntFunction;

/** Lesson 54 and its variants 2 and 3: pieces dragged into their holes. */
@RunWith(RobolectricTestRunner.class)
public class PatternPuzzleMapGameTest {
    static final int LESSON = 54;
    /**
     * Each test gets a fresh device, and stop() releases it afterwards.
     */
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Drags each piece onto its hole; with a mistake, the first goes first onto another hole and
     * comes back; with dragAgain, the first is dragged once more after it is in. Returns the world.
     */
    private <W extends BaseMathWorld> W play(String type, Function<String, W> world, Function<W, Entity[]> piecesOf,
            ToIntFunction<W> placed, boolean mistake, boolean dragAgain) {
        device.startHome();
        // The type string picks which of the three variants the lesson opens.
        device.openLesson(LESSON, type);
        W w = world.apply(type);
        Entity[] pieces = piecesOf.apply(w);
        for (Entity piece : pieces) {
            // Each piece's tag is the entity of its own hole.
            Entity hole = (Entity) piece.getTag();
            if (mistake && piece == pieces[0]) {
                Entity other = (Entity) pieces[1].getTag();
                float x = piece.getX();
                device.drag(piece, other.getCenterX(), other.getCenterY());
                // A drop on the wrong hole leaves the piece at its starting x.
                assertEquals(x, piece.getX(), 0.01f);
            }
            device.drag(piece, hole.getCenterX(), hole.getCenterY());
            // A right drop snaps the piece's x to the hole's x.
            assertEquals(hole.getX(), piece.getX(), 0.01f);
            if (dragAgain && piece == pieces[0]) {
                // A piece in its hole stays there: a drag finds nothing to take.
                Entity other = (Entity) pieces[1].getTag();
                device.drag(piece, other.getCenterX(), other.getCenterY());
                assertEquals(hole.getX(), piece.getX(), 0.01f);
                // At this point only the first piece is in, so the placed counter must be exactly
                // 1.
                assertEquals(1, placed.applyAsInt(w));
            }
        }
        // This waits 3 seconds for the end sequence before tapping the egg.
        device.host.runFor(3f);
        device.tapEgg(w);
        assertEquals(6, w.getCorrectWeight(), 0);
        assertEquals(mistake ? 1 : 0, w.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // 85 is 100 * 6 / 7 after integer division: six right drops and one wrong one.
        assertEquals(mistake ? 85 : 100, DataManager.getInstance().getProgressData().getProgress(LESSON));
        return w;
    }

    @Test
    public void mapPiecesInTheirHolesEndInTheFinishDialogWithAFullScore() {
        // The world lambdas ignore their type argument and read the game singleton; map checks the
        // repeat drag, and its currentIndex ends at 6.
        assertEquals(6, play("pattern.puzzle.map", t -> PatternPuzzleMapGame.getInstance().getWorld(), w -> w.selectEntities,
                w -> w.currentIndex, false, true).currentIndex);
    }

    @Test
    public void mapAPieceInAnotherHoleGoesBackAndCountsAsWrong() {
        play("pattern.puzzle.map", t -> PatternPuzzleMapGame.getInstance().getWorld(), w -> w.selectEntities, w -> w.currentIndex,
                true, true);
    }

    @Test
    public void map2PiecesInTheirHolesEndInTheFinishDialogAndAPieceInAnotherHoleCountsAsWrong() {
        // map2 and map3 test the wrong drop but not the repeat drag, and count placed pieces in
        // matchCount and placedCount.
        assertEquals(6, play("pattern.puzzle.map2", t -> PatternPuzzleMap2Game.getInstance().getWorld(), w -> w.selectEntities,
                w -> w.matchCount, true, false).matchCount);
    }

    @Test
    public void map3PiecesInTheirHolesEndInTheFinishDialogAndAPieceInAnotherHoleCountsAsWrong() {
        assertEquals(6, play("pattern.puzzle.map3", t -> PatternPuzzleMap3Game.getInstance().getWorld(), w -> w.selectEntities,
                w -> w.placedCount, true, false).placedCount);
    }
}
