/*
 * Robolectric tests for the stacked-plates lesson: each plate that is off upright is rotated back
 * to 0 degrees by a circular drag about the shared centre, then the egg is tapped and the turned
 * plate's skin, the weights, the finish dialog and saved progress are checked. turn converts an
 * angle into a drag along a circle on the plate, and play counts one drag per plate that needed
 * turning. In the mistake run the first such plate is first turned 30 degrees further, and the
 * tests expect that drag as the only wrong one.
 */
package com.obmebex.lms.math.pattern.match.plate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.math.MathUtils;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternMatchPlateGameTest {
    static final int LESSON = 29;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** Turns a plate about the centre by dragging a point of its ring through the given angle. */
    private void turn(PatternMatchPlateWorld world, int plate, float degrees) {
        // Plate 0 is the largest, at the bottom; plate 2 the smallest, on top.
        float radius = world.plates[plate].getWidth() / 2 - 50;
        // The drag starts at angle 0 on that circle and ends at the given angle, sweeping that
        // many degrees about the centre.
        device.drag(world.center.x + radius, world.center.y,
                world.center.x + radius * MathUtils.cosDeg(degrees), world.center.y + radius * MathUtils.sinDeg(degrees));
    }

    /**
     * Turns each plate that is off upright; with a mistake, the first goes one step too far and
     * is turned back. Returns the drags needed.
     */
    private int play(PatternMatchPlateWorld world, boolean mistake) {
        int drags = 0;
        for (int i = 0; i < PatternMatchPlateWorld.PLATE_NUMBER; i++) {
            float rotation = world.plates[i].getRotation();
            // Plates already at 0 need no drag and are not counted.
            if (rotation == 0) {
                continue;
            }
            // drags is 0 only until the first plate is turned, so the extra turn hits only the
            // first plate that is off upright.
            if (mistake && drags == 0) {
                turn(world, i, 30);
                // The turn adds to the rotation modulo 360; 120 becomes 150.
                assertEquals((rotation + 30) % 360, world.plates[i].getRotation(), 0.01f);
                rotation = world.plates[i].getRotation();
            }
            // Turning by 360 − rotation brings the plate to 360, read as 0; from 150 that is a
            // 210-degree drag.
            turn(world, i, 360 - rotation);
            // Exact 0 is expected, with no tolerance.
            assertEquals(0, world.plates[i].getRotation(), 0);
            // The extra 30-degree drag is not counted, so drags equals the correct weight in both
            // tests.
            drags++;
        }
        device.host.runFor(3f);
        device.tapEgg(world);
        return drags;
    }

    @Test
    public void uprightPlatesEndInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openLesson(LESSON);
        PatternMatchPlateWorld world = PatternMatchPlateGame.getInstance().getWorld();
        int drags = play(world, false);
        // With the plates upright, the turned plate's skin is the world's plateTheme.
        assertEquals(world.plateTheme, world.turnPlate.getSkeleton().getSkin().getName());
        assertEquals(drags, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void aDragLeavingAPlateOffUprightCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        PatternMatchPlateWorld world = PatternMatchPlateGame.getInstance().getWorld();
        int drags = play(world, true);
        assertEquals(drags, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // Correct over correct plus one, truncated; two plates give 200 / 3 = 66.
        assertEquals(100 * drags / (drags + 1), DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
