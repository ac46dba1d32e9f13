/*
 * Plays the three object-finding variants of lesson 56 through one routine. A tap on the scenery
 * counts as one wrong answer. Then each object is dragged to one fixed screen point and must come
 * to rest on its own light. Each test gives the tap height, the item count, accessors for the
 * objects, lights and placed count, and the expected correct weight and progress.
 */
package com.obmebex.lms.math.shape.find.object;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.shape.find.object2.ShapeFindObject2Game;
import com.obmebex.lms.math.shape.find.object2.ShapeFindObject2World;
import com.obmebex.lms.math.shape.find.object3.ShapeFindObject3Game;
import com.obmebex.lms.math.shape.find.object3.ShapeFindObject3World;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Function;
import java.util.function.ToIntFunction;

/** Lesson 56 and its variants 2 and 3: objects dragged onto their lights. */
@RunWith(RobolectricTestRunner.class)
public class ShapeFindObjectGameTest {
    static final int LESSON = 56;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** Each object, dropped anywhere, settles on its light; a tap on the scenery (at y = sceneryY) counts as wrong. */
    private <W extends BaseMathWorld> void play(String type, Function<String, W> world, float sceneryY, int numItems,
            Function<W, Entity[]> objectsOf, Function<W, Entity[]> lightsOf, ToIntFunction<W> placed, int correct,
            int progress) {
        device.startHome();
        device.openLesson(LESSON, type);
        W w = world.apply(type);
        // The scenery tap must be scored: the total weight is 1 before any object moves.
        device.tap(600, sceneryY);
        assertEquals(1, w.getTotalWeight(), 0);
        for (int i = 0; i < numItems; i++) {
            Entity object = objectsOf.apply(w)[i];
            // Every object is dropped at the same point, (600, 350); the check below shows it ends
            // on its own light anyway.
            device.drag(object, 600, 350);
            // The wait comes before the position check, so the object has time to reach its light.
            device.host.runFor(1.5f);
            assertEquals(lightsOf.apply(w)[i].getCenterX(), object.getCenterX(), 0.01f);
            // The placed count rises by one for each object.
            assertEquals(i + 1, placed.applyAsInt(w));
        }
        device.host.runFor(3f);
        device.tapEgg(w);
        assertEquals(correct, w.getCorrectWeight(), 0);
        assertEquals(1, w.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // Progress is 100 * correct / (correct + 1), truncated.
        assertEquals(progress, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void objectsOnTheirLightsEndInTheFinishDialogAndATapOnTheSceneryCountsAsWrong() {
        // Five correct and one wrong give 100 * 5 / 6 = 83.
        play("shape.find.object", t -> ShapeFindObjectGame.getInstance().getWorld(), 150, ShapeFindObjectWorld.NUM_ITEMS,
                w -> w.objectEntities, w -> w.lightenSprites, w -> w.matchedCount, 5, 83);
    }

    @Test
    public void object2ObjectsOnTheirLightsEndInTheFinishDialogAndATapOnTheSceneryCountsAsWrong() {
        play("shape.find.object2", t -> ShapeFindObject2Game.getInstance().getWorld(), 350, ShapeFindObject2World.NUM_ITEMS,
                w -> w.objectEntities, w -> w.lightSprites, w -> w.placedCount, 5, 83);
    }

    @Test
    public void object3ObjectsOnTheirLightsEndInTheFinishDialogAndATapOnTheSceneryCountsAsWrong() {
        // Four correct and one wrong give 100 * 4 / 5 = 80.
        play("shape.find.object3", t -> ShapeFindObject3Game.getInstance().getWorld(), 350, ShapeFindObject3World.NUM_ITEMS,
                w -> w.objectEntities, w -> w.lightSprites, w -> w.placedCount, 4, 80);
    }
}
