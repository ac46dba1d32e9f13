package com.obmebex.lms.math.pattern.puzzle.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.pattern.puzzle.map.entity.PatternPuzzleMapEntity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternPuzzleMapGameTest {
    static final int LESSON = 54;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Drags each piece onto its hole, the first once more after it is in; with a mistake, the
     * first goes first onto another hole and comes back.
     */
    private void play(PatternPuzzleMapWorld world, boolean mistake) {
        for (PatternPuzzleMapEntity piece : world.selectEntities) {
            Entity hole = (Entity) piece.getTag();
            if (mistake && piece == world.selectEntities[0]) {
                Entity other = (Entity) world.selectEntities[1].getTag();
                float x = piece.getX();
                device.drag(piece, other.getCenterX(), other.getCenterY());
                assertEquals(x, piece.getX(), 0.01f);
            }
            device.drag(piece, hole.getCenterX(), hole.getCenterY());
            assertEquals(hole.getX(), piece.getX(), 0.01f);
            if (piece == world.selectEntities[0]) {
                // A piece in its hole stays there: a drag finds nothing to take.
                Entity other = (Entity) world.selectEntities[1].getTag();
                device.drag(piece, other.getCenterX(), other.getCenterY());
                assertEquals(hole.getX(), piece.getX(), 0.01f);
                assertEquals(1, world.currentIndex);
            }
        }
        device.host.runFor(3f);
        device.tap(world.eggEntity.getX(), world.eggEntity.getY() + 75);
        device.host.runFor(5f);
    }

    @Test
    public void piecesInTheirHolesEndInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openLesson(LESSON, "pattern.puzzle.map");
        PatternPuzzleMapWorld world = PatternPuzzleMapGame.getInstance().getWorld();
        play(world, false);
        assertEquals(6, world.currentIndex);
        assertEquals(6, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void aPieceInAnotherHoleGoesBackAndCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON, "pattern.puzzle.map");
        PatternPuzzleMapWorld world = PatternPuzzleMapGame.getInstance().getWorld();
        play(world, true);
        assertEquals(6, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(85, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
