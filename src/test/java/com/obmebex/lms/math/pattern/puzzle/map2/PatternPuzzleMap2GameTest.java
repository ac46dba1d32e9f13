package com.obmebex.lms.math.pattern.puzzle.map2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.pattern.puzzle.map2.entity.PatternPuzzleMap2Entity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternPuzzleMap2GameTest {
    static final int LESSON = 54;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** The lesson's variant 2: each piece goes into its hole, the first after trying another hole. */
    @Test
    public void piecesInTheirHolesEndInTheFinishDialogAndAPieceInAnotherHoleCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON, "pattern.puzzle.map2");
        PatternPuzzleMap2World world = PatternPuzzleMap2Game.getInstance().getWorld();
        for (PatternPuzzleMap2Entity piece : world.selectEntities) {
            Entity hole = (Entity) piece.getTag();
            if (piece == world.selectEntities[0]) {
                Entity other = (Entity) world.selectEntities[1].getTag();
                float x = piece.getX();
                device.drag(piece, other.getCenterX(), other.getCenterY());
                assertEquals(x, piece.getX(), 0.01f);
            }
            device.drag(piece, hole.getCenterX(), hole.getCenterY());
            assertEquals(hole.getX(), piece.getX(), 0.01f);
        }
        device.host.runFor(3f);
        device.tap(world.eggEntity.getX(), world.eggEntity.getY() + 75);
        device.host.runFor(5f);
        assertEquals(6, world.matchCount);
        assertEquals(6, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(85, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
