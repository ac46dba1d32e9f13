/*
 * Robolectric tests for the Christmas-tree colour pattern: bulbs are dragged from their boxes onto
 * the empty slots of the tree, whose colours alternate red and green from an offset the world
 * picks. colour works out which colour a slot needs, drop finds a visible bulb of that colour and
 * drags it to the slot's light position, and play fills every missing slot in turn before tapping
 * the egg. The second test first drops one bulb of the wrong colour and checks it is refused, then
 * plays normally.
 */
package com.obmebex.lms.math.pattern.color.christmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternColorChristmasGameTest {
    static final int LESSON = 7;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** The colour (0 red, 1 green) of a slot of the tree. */
    private static int colour(PatternColorChristmasWorld world, int slot) {
        // Slots alternate colour, shifted by colorOffset; with offset 1, slot 2 gives (1 + 0) % 2
        // = 1, green, and slot 3 gives (1 + 1) % 2 = 0, red.
        return (world.colorOffset + slot % 2) % 2;
    }

    /** Drags a bulb of that colour (bulbs 0-4 red, 5-9 green) from its box onto a slot of the tree. */
    private void drop(PatternColorChristmasWorld world, int colour, int slot) {
        Entity bulb = null;
        // Scans that colour's bulbs from its first one and stops at the first VISIBLE one; a
        // visible bulb of that colour must exist in the range.
        for (int i = colour * 5; bulb == null || bulb.getVisibility() != Entity.VISIBLE; i++) {
            bulb = world.draggedEntities[i];
        }
        Vector2 light = world.lightPositions[slot];
        device.drag(bulb, light.x, light.y);
    }

    /** Hangs a bulb of the right colour on each empty slot, then opens the egg of the tree. */
    private void play(PatternColorChristmasWorld world) {
        // treeSlots lists the slots left empty; BUBLES_MISSING of them are filled in order.
        for (int k = 0; k < PatternColorChristmasWorld.BUBLES_MISSING; k++) {
            int slot = world.treeSlots[k];
            drop(world, colour(world, slot), slot);
            // A correct drop raises placedCount and shows the slot's sprite at once, without
            // running the clock.
            assertEquals(k + 1, world.placedCount);
            assertEquals(Entity.VISIBLE, world.treeSprites[slot].getVisibility());
        }
        // Eight seconds of game time pass here before the egg tap.
        device.host.runFor(8f);
        device.tapEgg(world);
    }

    @Test
    public void bulbsOfTheRightColourEndInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openLesson(LESSON);
        PatternColorChristmasWorld world = PatternColorChristmasGame.getInstance().getWorld();
        play(world);
        assertEquals(4, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void aBulbOfTheOtherColourGoesBackAndCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PatternColorChristmasWorld world = PatternColorChristmasGame.getInstance().getWorld();
        int slot = world.treeSlots[0];
        // 1 - colour gives the other of the two colours.
        drop(world, 1 - colour(world, slot), slot);
        device.host.runFor(1f);
        // After a second of game time the wrong bulb is not counted and the slot's sprite stays
        // hidden.
        assertEquals(0, world.placedCount);
        assertEquals(Entity.INVISIBLE, world.treeSprites[slot].getVisibility());
        play(world);
        assertEquals(4, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // Four correct and one wrong: 100 × 4 / 5 = 80.
        assertEquals(80, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
