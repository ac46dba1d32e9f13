/*
 * Plays lesson 67 by dragging balls onto two circles. First a wrong ball is dropped into the first
 * circle and dragged home again; then each answer ball goes into its circle. Finally the finish
 * dialog, the weights and the stored progress are checked. The ball helper finds a ball by its
 * texture region name, "select" plus the number, so the test works wherever the answer balls lie.
 * The index arithmetic assumes three balls, at indices 0 to 2.
 */
package com.obmebex.lms.math.addition.number.triangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.EntitySet;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdditionNumberTriangleGameTest {
    static final int LESSON = 67;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** The index of the ball that shows the number. */
    private static int ball(AdditionNumberTriangleWorld world, int number) {
        for (int i = 0; i < world.selectEntities.length; i++) {
            // The region name is the only link read here from a ball to its number, so the region
            // is cast to AtlasRegion to get its name.
            if (((TextureAtlas.AtlasRegion) world.selectEntities[i].getContent().getRegion()).name.equals("select" + number)) {
                return i;
            }
        }
        // Fails the test outright when no ball shows the number.
        throw new AssertionError("no ball " + number);
    }

    /**
     * The two answers (wherever their balls lie) go into their circles. The third ball is put into
     * the first circle before, then taken out again, which frees the circle.
     */
    @Test
    public void bothAnswersInTheirCirclesEndInTheFinishDialogAndAWrongBallCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        AdditionNumberTriangleWorld world = AdditionNumberTriangleGame.getInstance().getWorld();
        // The indices 0, 1 and 2 sum to 3, so the index taken by neither answer is 3 minus both
        // answer indices; answers at 0 and 2 leave 1.
        int other = 3 - ball(world, world.answers[0]) - ball(world, world.answers[1]);
        Entity wrong = world.selectEntities[other];
        EntitySet first = world.roundEntitySets[0];
        device.drag(wrong, first.getCenterX(), first.getCenterY());
        // After half a second of game time, the one wrong drop is expected to have added a weight
        // of 1 to the total.
        device.host.runFor(0.5f);
        assertEquals(1, world.getTotalWeight(), 0);
        // The wrong ball's home is the entity named "select" at the ball's own index; dragging the
        // ball there takes it out of the circle, which the circle's draw index then shows as
        // STATUS_IDLE.
        Entity home = world.getIndexedEntity("select", other);
        device.drag(wrong, home.getCenterX(), home.getCenterY());
        assertEquals(AdditionNumberTriangleWorld.STATUS_IDLE, first.getDrawIndex());
        for (int k = 0; k < AdditionNumberTriangleWorld.NUM_ROUNDS; k++) {
            EntitySet circle = world.roundEntitySets[k];
            Entity answer = world.selectEntities[ball(world, world.answers[k])];
            device.drag(answer, circle.getCenterX(), circle.getCenterY());
            assertEquals(world.answers[k], circle.getDrawIndex());
            // After a correct drop, the answer ball is expected to keep the dragging z order.
            assertEquals(AdditionNumberTriangleWorld.Z_ORDER_DRAGGING_ENTITIES, answer.getZOrder());
        }
        assertTrue(world.isAllCorrect());
        device.host.runFor(3f);
        device.tapEgg(world);
        // The two answers count as correct and the one wrong drop as incorrect, so progress is 100
        // * 2 / 3 = 66 after integer truncation.
        assertEquals(2, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(66, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
