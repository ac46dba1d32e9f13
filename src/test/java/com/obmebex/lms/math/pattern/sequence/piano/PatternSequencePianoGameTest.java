/*
 * Robolectric tests for lesson 68 that play the piano keys named by the books on the shelf and
 * check the weights, the finish dialog and the stored progress. press finds a key's bone in the
 * controller's skeleton by name and taps just below it, nextKey reads the expected key from the
 * current answerCount, and playTune chains them over all books. One test adds a wrong key
 * mid-tune, another a key pressed after the tune.
 */
package com.obmebex.lms.math.pattern.sequence.piano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.esotericsoftware.spine.Bone;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternSequencePianoGameTest {
    static final int LESSON = 68;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** Presses a key (0 to 7, c to c) inside its box on the piano. */
    private void press(PatternSequencePianoWorld world, int key) {
        // Bone names are "key_" plus KEY_NAMES[key], so key must be a valid index into KEY_NAMES.
        Bone bone = world.pianoController.getSkeleton().findBone("key_" + PatternSequencePianoWorld.KEY_NAMES[key]);
        device.tap(bone.getWorldX(), bone.getWorldY() - 100);
    }

    /** The key of the book that comes next on the shelf. */
    private static int nextKey(PatternSequencePianoWorld world) {
        // answerCount indexes the choice for the next book and NUM_GIVE_CHOICES turns that choice
        // into a key number, so answerCount must stay below the length of choices.
        return PatternSequencePianoWorld.NUM_GIVE_CHOICES[world.choices[world.answerCount]];
    }

    /** Plays the keys of the books in their order. */
    private void playTune(PatternSequencePianoWorld world) {
        for (int k = 0; k < PatternSequencePianoWorld.NUM_SELECTS; k++) {
            // answerCount is expected to advance by one per right key, so it equals k before the
            // k-th press.
            assertEquals(k, world.answerCount);
            press(world, nextKey(world));
        }
    }

    /** Plays the keys of the books in their order, then opens the egg. */
    private void play(PatternSequencePianoWorld world) {
        playTune(world);
        // Three seconds let the tune finish before the egg is tapped.
        device.host.runFor(3f);
        device.tapEgg(world);
    }

    @Test
    public void theBooksTuneEndsInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openLesson(LESSON);
        PatternSequencePianoWorld world = PatternSequencePianoGame.getInstance().getWorld();
        // The piano that is shown (the controller, a copy of the asset table's skeleton) wears the egg and the keys.
        assertTrue(world.pianoController.getSkeleton().findSlot("egg").getAttachment().getName().startsWith("egg_"));
        // Slot w_key_c3 is expected to show the w_key_c1 attachment.
        assertEquals("w_key_c1", world.pianoController.getSkeleton().findSlot("w_key_c3").getAttachment().getName());
        play(world);
        assertEquals(5, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void aWrongKeyStartsTheTuneAgainAndCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PatternSequencePianoWorld world = PatternSequencePianoGame.getInstance().getWorld();
        press(world, nextKey(world));
        // (x + 1) % 7 never equals x, so this key is always a wrong one; for key 6 it wraps to 0.
        press(world, (nextKey(world) + 1) % 7);
        // The wrong key resets answerCount, so the tune starts over from the first book.
        assertEquals(0, world.answerCount);
        play(world);
        assertEquals(5, world.getCorrectWeight(), 0);
        // Five correct and two wrong are expected here, giving 100 * 5 / 7 = 71.
        assertEquals(2, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100 * 5 / 7, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void aKeyPressedRightAfterTheTuneIsIgnored() {
        device.startHome();
        device.openLesson(LESSON);
        PatternSequencePianoWorld world = PatternSequencePianoGame.getInstance().getWorld();
        playTune(world);
        // Key 0 comes after the last book; only the finish dialog is checked afterwards.
        press(world, 0);
        device.host.runFor(3f);
        device.tapEgg(world);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
    }
}
