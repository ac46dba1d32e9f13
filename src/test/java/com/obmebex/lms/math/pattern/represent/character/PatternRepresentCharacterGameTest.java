/*
 * Robolectric tests for lesson 48, where each picture is dragged onto the round slot of its
 * character. The play method drags every entity in world.entities onto the entity held in its tag
 * and checks that it is disabled and counted in placedCount. After 4 seconds it checks that the
 * door skeleton shows each picture in that picture's display slot, then taps the egg. The mistake
 * case drops the first picture on the slot of the fourth first, and expects it back at its
 * starting x.
 */
package com.obmebex.lms.math.pattern.represent.character;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.pattern.represent.character.entity.PatternRepresentCharacterEntity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternRepresentCharacterGameTest {
    static final int LESSON = 48;
    /**
     * Each test gets a fresh device, and stop() releases it afterwards.
     */
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Drags each picture onto the round slot of its character; with a mistake, the first goes
     * first onto another character's slot and comes back.
     */
    private void play(PatternRepresentCharacterWorld world, boolean mistake) {
        for (PatternRepresentCharacterEntity picture : world.entities) {
            if (mistake && picture == world.entities[0]) {
                float x = picture.getX();
                // The slot of entities[3] is another character's, so the drop is refused.
                Entity other = (Entity) world.entities[3].getTag();
                device.drag(picture, other.getCenterX(), other.getCenterY());
                assertEquals(x, picture.getX(), 0.01f);
            }
            // A picture's tag is the round slot where it belongs.
            Entity round = (Entity) picture.getTag();
            device.drag(picture, round.getCenterX(), round.getCenterY());
            // A placed picture is disabled, so it cannot be dragged again.
            assertFalse(picture.isEnabled());
        }
        // Every slot is filled once each picture is placed.
        assertEquals(PatternRepresentCharacterWorld.NUM_ROUNDS, world.placedCount);
        // This waits 4 seconds so the door can show the pictures before they are checked.
        device.host.runFor(4f);
        for (PatternRepresentCharacterEntity picture : world.entities) {
            assertEquals("display_" + picture.getName(), world.doorEntity9.getSkeleton()
                    .findSlot("display_" + (char) ('a' + picture.mId)).getAttachment().getName());
        }
        device.tapEgg(world);
    }

    @Test
    public void picturesOnTheirCharactersEndInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openLesson(LESSON);
        PatternRepresentCharacterWorld world = PatternRepresentCharacterGame.getInstance().getWorld();
        play(world, false);
        assertEquals(6, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void aPictureOnAnotherCharacterGoesBackAndCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PatternRepresentCharacterWorld world = PatternRepresentCharacterGame.getInstance().getWorld();
        play(world, true);
        assertEquals(6, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // Six right drops and one wrong one give 100 * 6 / 7, which is 85 after integer division.
        assertEquals(100 * 6 / 7, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
