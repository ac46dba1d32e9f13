/*
 * Robolectric tests for lesson 44 that drag each piece onto the empty slot of its style and check
 * the match count, the used slots, the weights, the finish dialog and the stored progress. Each
 * piece's tag is an array of its two candidate slots. The second test first drops the first piece
 * away from the shelf so it falls.
 */
package com.obmebex.lms.math.pattern.sequence.vase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.pattern.sequence.vase.entity.PatternSequenceVaseEntity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PatternSequenceVaseGameTest {
    static final int LESSON = 44;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Drags each piece onto the empty slot of its style, in the fourth row for the first four and
     * in the fifth for the others; with a mistake, the first is dropped first away from the shelf,
     * falls, and is taken again from the new piece in its place.
     */
    private void play(PatternSequenceVaseWorld world, boolean mistake) {
        for (int i = 0; i < PatternSequenceVaseWorld.SELECT_SHELF_VASES; i++) {
            PatternSequenceVaseEntity piece = world.pieceEntities[i];
            // Index 0 of the tag array is the fourth-row slot and index 1 the fifth-row one; i < 4
            // picks the first.
            SpriteEntity slot = ((SpriteEntity[]) piece.getTag())[i < 4 ? 0 : 1];
            // The start point is saved before any drag because after a fall a new piece stands
            // here, so the drag below starts from the place, not from the old entity.
            float x = piece.getCenterX();
            float y = piece.getCenterY();
            if (mistake && i == 0) {
                // The point (600, 400) serves as a drop away from the shelf.
                device.drag(piece, 600, 400);
                device.host.runFor(1f);
                // A fallen piece adds no match, so matchCount stays 0.
                assertEquals(0, world.matchCount);
            }
            device.drag(x, y, slot.getCenterX(), slot.getCenterY());
            assertEquals(i + 1, world.matchCount);
            // The slot's index in vaseEntities minus 12 is its place in slotUsed: index 13 maps to
            // slotUsed[1].
            assertTrue(world.slotUsed[Arrays.asList(world.vaseEntities).indexOf(slot) - 12]);
        }
        device.host.runFor(5f);
        device.tapEgg(world);
    }

    @Test
    public void piecesOnTheSlotsOfTheirStyleEndInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openLesson(LESSON);
        PatternSequenceVaseWorld world = PatternSequenceVaseGame.getInstance().getWorld();
        play(world, false);
        assertEquals(8, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void aPieceDroppedAwayFromTheShelfFallsAndCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PatternSequenceVaseWorld world = PatternSequenceVaseGame.getInstance().getWorld();
        play(world, true);
        assertEquals(8, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // 100 * 8 / 9 truncates 88.9 to 88.
        assertEquals(100 * 8 / 9, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
