package com.obmebex.gdx.jade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.game.DrawOrder;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.ui.lesson.UiLessonGame;
import com.obmebex.lms.math.ui.lesson.UiLessonWorld;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How a world places the entries of its asset table, names them and orders their drawing. */
@RunWith(RobolectricTestRunner.class)
public class JadeWorldRulesTest {

    @Test
    public void entriesArePlacedFromTopLeftDesignCoordinates() {
        Device device = Device.fresh().startHome();
        try {
            UiLessonWorld world = UiLessonGame.getInstance().getWorld();
            // "195.5c", "237c": the centre, 237 from the top of the 800 high world.
            assertEquals(195.5f, world.getEntity("position1").getCenterX(), 0.01f);
            assertEquals(800 - 237, world.getEntity("position1").getCenterY(), 0.01f);
            // "!-49", "!95": raw values, neither moved nor turned over.
            assertEquals(-49f, world.getEntity("star_a").getX(), 0.01f);
            assertEquals(95f, world.getEntity("star_a").getY(), 0.01f);
            // "0", "0": the top left corner.
            Entity scene = world.getEntity("scene");
            assertEquals(800, scene.getY() + scene.getHeight(), 0.01f);
            // Indexed names: ("star", 1) is "star_b".
            assertSame(world.getEntity("star_b"), world.getIndexedEntity("star", 1));
        } finally {
            device.stop();
        }
    }

    @Test
    public void childrenAreDrawnInZOrderAndInTheOrderAddedWithinALayer() {
        DrawOrder order = new DrawOrder();
        SpriteEntity high = new SpriteEntity();
        high.setZOrder(5);
        SpriteEntity first = new SpriteEntity();
        SpriteEntity second = new SpriteEntity();
        order.add(high);
        order.add(first);
        order.add(second);
        assertSame(first, order.get(0));
        assertSame(second, order.get(1));
        assertSame(high, order.get(2));
        assertEquals(2, order.getLayers().size());
        assertEquals(5, order.getLayers().get(1).getLayerInfo());
    }
}
