/*
 * Plays the four bottle-sorting variants of lesson 5 through one generic routine on a simulated
 * Device. Each test passes accessors for its world's shape groups and bottle counts, plus the
 * scores it expects. The routine opens the lesson and makes one wrong drop. It then sorts every
 * shape into the bottle stored as its tag, waits, taps the egg, and checks the finish dialog and
 * the saved progress. Each test instance builds its own Device, which is stopped after each test.
 */
package com.obmebex.lms.math.shape.classify.bottle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.shape.classify.bottle2.ShapeClassifyBottle2Game;
import com.obmebex.lms.math.shape.classify.bottle2.ShapeClassifyBottle2World;
import com.obmebex.lms.math.shape.classify.bottle3.ShapeClassifyBottle3Game;
import com.obmebex.lms.math.shape.classify.bottle3.ShapeClassifyBottle3World;
import com.obmebex.lms.math.shape.classify.bottle4.ShapeClassifyBottle4Game;
import com.obmebex.lms.math.shape.classify.bottle4.ShapeClassifyBottle4World;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Function;

/** Lesson 5 and its variants 2, 3 and 4: shapes dragged into the bottles of their kind. */
@RunWith(RobolectricTestRunner.class)
public class ShapeClassifyBottleGameTest {
    /**
     * The same number opens the game and reads back the saved progress.
     */
    static final int LESSON = 5;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** Each shape goes into the bottle of its kind, the first after a drop on another bottle. */
    private <W extends BaseMathWorld> void play(String type, Function<String, W> world,
            Function<W, List<? extends Entity[]>> groupsOf, Function<W, int[]> countsOf, String[] shapeNames,
            int[] shapeNumbers, int correct, int progress) {
        device.startHome();
        device.openLesson(LESSON, type);
        // The world is fetched after openLesson, so it belongs to the game that was just started.
        W w = world.apply(type);
        for (int i = 0; i < shapeNames.length; i++) {
            List<? extends Entity[]> groups = groupsOf.apply(w);
            Entity[] first = groups.get(0), second = groups.get(1);
            for (Entity shape : groups.get(i)) {
                // A shape's tag holds the bottle entity it belongs in.
                Entity bottle = (Entity) shape.getTag();
                // This happens only once, for the first shape of group 0. Its drop on the bottle
                // of group 1's first shape must be refused: the shape returns to its x and bottle
                // 0's count stays 0.
                if (i == 0 && shape == first[0]) {
                    Entity other = (Entity) second[0].getTag();
                    float x = shape.getX();
                    device.drag(shape, other.getCenterX(), other.getCenterY());
                    assertEquals(x, shape.getX(), 0.01f);
                    assertEquals(0, countsOf.apply(w)[0]);
                }
                device.drag(shape, bottle.getCenterX(), bottle.getCenterY());
            }
            // When a group is done, bottle i's count must equal SHAPE_NUMBERS[i].
            assertEquals(shapeNumbers[i], countsOf.apply(w)[i]);
        }
        // The 3-second run comes before the egg tap that opens the finish dialog checked below.
        device.host.runFor(3f);
        device.tapEgg(w);
        assertEquals(correct, w.getCorrectWeight(), 0);
        // The single incorrect weight comes from the one refused drop.
        assertEquals(1, w.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // Progress is 100 * correct / (correct + 1), truncated. For example, 11 / 12 gives 91, 15
        // / 16 gives 93 and 12 / 13 gives 92.
        assertEquals(progress, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void shapesInTheirBottlesEndInTheFinishDialogAndAShapeInAnotherBottleCountsAsWrong() {
        // Base variant: 11 correct drops and the one wrong drop give 91.
        play("shape.classify.bottle", t -> ShapeClassifyBottleGame.getInstance().getWorld(), w -> w.bottleGroups,
                w -> w.filledCounts, ShapeClassifyBottleWorld.SHAPE_NAMES, ShapeClassifyBottleWorld.SHAPE_NUMBERS, 11, 91);
    }

    @Test
    public void bottle2ShapesInTheirBottlesEndInTheFinishDialogAndAShapeInAnotherBottleCountsAsWrong() {
        play("shape.classify.bottle2", t -> ShapeClassifyBottle2Game.getInstance().getWorld(), w -> w.shapeBottles,
                w -> w.shapeCounts, ShapeClassifyBottle2World.SHAPE_NAMES, ShapeClassifyBottle2World.SHAPE_NUMBERS, 15, 93);
    }

    @Test
    public void bottle3ShapesInTheirBottlesEndInTheFinishDialogAndAShapeInAnotherBottleCountsAsWrong() {
        play("shape.classify.bottle3", t -> ShapeClassifyBottle3Game.getInstance().getWorld(), w -> w.bottles,
                w -> w.placedCounts, ShapeClassifyBottle3World.SHAPE_NAMES, ShapeClassifyBottle3World.SHAPE_NUMBERS, 11, 91);
    }

    @Test
    public void bottle4ShapesInTheirBottlesEndInTheFinishDialogAndAShapeInAnotherBottleCountsAsWrong() {
        play("shape.classify.bottle4", t -> ShapeClassifyBottle4Game.getInstance().getWorld(), w -> w.bottleSlots,
                w -> w.shapeCounts, ShapeClassifyBottle4World.SHAPE_NAMES, ShapeClassifyBottle4World.SHAPE_NUMBERS, 12, 92);
    }
}
