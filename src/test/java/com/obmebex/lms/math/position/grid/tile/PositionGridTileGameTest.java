/*
 * Plays lesson 45, where each round names a grid tile to tap. The test reads the round order from
 * shuffledOrder and taps rounds 1 to finalPuzzleIndex in turn. In the mistake case it first taps a
 * tile no round uses and checks that this scores one wrong without moving the round on.
 */
package com.obmebex.lms.math.position.grid.tile;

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
public class PositionGridTileGameTest {
    static final int LESSON = 45;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** A tile that is no round's target. */
    private static int untouched(PositionGridTileWorld world) {
        // Returns the smallest index absent from shuffledOrder; n entries can't cover all n + 1
        // values 0 to n, so the search ends by i = n at the latest.
        for (int i = 0; ; i++) {
            boolean used = false;
            for (int t : world.shuffledOrder) {
                used |= t == i;
            }
            if (!used) {
                return i;
            }
        }
    }

    /** Taps each round's named tile; with a mistake, first a tile that is not named. */
    private void play(PositionGridTileWorld world, boolean mistake) {
        if (mistake) {
            // A tile that no round targets can't be right in any round, so this tap is wrong
            // whichever round is current.
            device.tap(world.gridTiles[untouched(world)]);
            assertEquals(1, world.getIncorrectWeight(), 0);
            assertEquals(1, world.currentPuzzle);
        }
        // Rounds start at 1, so shuffledOrder[0] is never tapped; after round r the correct weight
        // equals r.
        for (int round = 1; round <= world.finalPuzzleIndex; round++) {
            assertEquals(round, world.currentPuzzle);
            device.tap(world.gridTiles[world.shuffledOrder[round]]);
            assertEquals(round, world.getCorrectWeight(), 0);
        }
        // 3 seconds of host time pass before the egg is tapped.
        device.host.runFor(3f);
        device.tapEgg(world);
    }

    @Test
    public void theNamedTilesEndInTheFinishDialog() {
        device.startHome();
        device.openLesson(LESSON);
        PositionGridTileWorld world = PositionGridTileGame.getInstance().getWorld();
        play(world, false);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void aTileNotNamedCountsAsWrongAndKeepsTheRound() {
        device.startHome();
        device.openLesson(LESSON);
        PositionGridTileWorld world = PositionGridTileGame.getInstance().getWorld();
        play(world, true);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // The expected value assumes six rounds: 6 correct against 1 wrong gives 600 / 7 = 85 in
        // integer division.
        assertEquals(100 * 6 / 7, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
