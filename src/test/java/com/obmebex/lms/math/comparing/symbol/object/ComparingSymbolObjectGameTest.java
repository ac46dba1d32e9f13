/*
 * Plays lesson 42 by dragging price tags onto the items they belong under; each price's tag holds
 * its own target entity. One price is first dropped on another price's place, where it must snap
 * back and count one wrong. Then every price goes to its own place, which disables it and centres
 * it there. Once NUM_ITEMS prices are placed, the finish dialog shows 6 right and 1 wrong, saved
 * as 85.
 */
package com.obmebex.lms.math.comparing.symbol.object;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.comparing.symbol.object.entity.ComparingSymbolObjectEntity;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComparingSymbolObjectGameTest {
    static final int LESSON = 42;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    @Test
    public void pricesUnderTheirItemsEndInTheFinishDialogAndAPriceUnderAnotherCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        ComparingSymbolObjectWorld world = ComparingSymbolObjectGame.getInstance().getWorld();
        ComparingSymbolObjectEntity first = world.priceEntities[0];
        float x = first.getX();
        // The second price's tag is its own place, so it is a wrong target for the first price.
        Entity other = (Entity) world.priceEntities[1].getTag();
        device.drag(first, other.getCenterX(), other.getCenterY());
        // After a wrong drop the price is back at its starting x, within 0.01.
        assertEquals(x, first.getX(), 0.01f);
        assertEquals(1, world.getIncorrectWeight(), 0);
        for (ComparingSymbolObjectEntity price : world.priceEntities) {
            Entity place = (Entity) price.getTag();
            device.drag(price, place.getCenterX(), place.getCenterY());
            assertFalse(price.isEnabled());
            assertEquals(place.getCenterX(), price.getCenterX(), 0.01f);
        }
        // count is expected to equal NUM_ITEMS once every price is placed.
        assertEquals(ComparingSymbolObjectWorld.NUM_ITEMS, world.count);
        device.host.runFor(5f);
        device.tapEgg(world);
        assertEquals(6, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // 85 is 100 * 6 / 7 cut to a whole number (85.7 becomes 85).
        assertEquals(85, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
