/*
 * Robolectric tests for lesson 37, a memory game in which tiles are turned over two at a time and
 * a matching pair stays face up. Tiles 2p and 2p+1 share a picture, so the play method simply taps
 * the first NUM_CLICK_ENTITIES tiles in index order. It checks that each tile shows region 0 face
 * down and region 2 once matched, and then taps the egg. The wrong-pair test first turns tiles 0
 * and 2, which differ, and checks that both turn back before play runs.
 */
package com.obmebex.lms.math.pattern.remember.chessboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.pattern.remember.chessboard.entity.PatternRememberChessboardEntity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternRememberChessboardGameTest {
    static final int LESSON = 37;
    /**
     * Each test gets a fresh device, and stop() releases it afterwards.
     */
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** Turns the tiles over pair by pair (tiles 2p and 2p+1 show the same picture), then opens the egg. */
    private void play(PatternRememberChessboardWorld world) {
        for (PatternRememberChessboardEntity tile : world.surfaceEntities) {
            // Every tile starts face down, showing region 0 of its regions.
            assertSame(tile.getRegions()[0], tile.getRegion());
        }
        for (int i = 0; i < PatternRememberChessboardWorld.NUM_CLICK_ENTITIES; i++) {
            device.tap(world.surfaceEntities[i]);
            // Each tile shows region 2 right after its tap; since pairs are tapped in a row, this
            // is the matched face.
            assertSame(world.surfaceEntities[i].getRegions()[2], world.surfaceEntities[i].getRegion());
        }
        // Four clicks are counted after the run, one for each pair.
        assertEquals(4, world.clickCount);
        device.host.runFor(3f);
        device.tapEgg(world);
    }

    @Test
    public void pairsTurnedOverEndInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openLesson(LESSON);
        PatternRememberChessboardWorld world = PatternRememberChessboardGame.getInstance().getWorld();
        // The tiles are given 2 seconds after opening before the first tap.
        device.host.runFor(2f);
        play(world);
        assertEquals(4, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void twoDifferentTilesTurnBackAndCountAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PatternRememberChessboardWorld world = PatternRememberChessboardGame.getInstance().getWorld();
        device.host.runFor(2f);
        PatternRememberChessboardEntity first = world.surfaceEntities[0];
        // Tile 2 begins the next pair, so it never matches tile 0.
        PatternRememberChessboardEntity other = world.surfaceEntities[2];
        device.tap(first);
        device.tap(other);
        assertSame(first.getRegions()[0], first.getRegion());
        assertSame(other.getRegions()[0], other.getRegion());
        // After a mismatch, both tiles are face down again and the world is back to STATUS_IDLE,
        // ready for play.
        assertEquals(PatternRememberChessboardWorld.STATUS_IDLE, world.status);
        play(world);
        assertEquals(4, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // Four right pairs and one wrong one give 100 * 4 / 5 = 80.
        assertEquals(80, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
