/*
 * Three checks of the lesson world engine: where the home world's asset table entries land and how
 * they are named, how a drag-and-drop container follows a simulated touch and goes back after a
 * drop, and how DrawOrder sorts children into z-order layers. The first two tests start a fresh
 * Device on its home screen and stop it in finally; the third needs no device.
 */
package com.obmebex.gdx.jade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.game.DrawOrder;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.ui.lesson.UiLessonGame;
import com.obmebex.lms.math.ui.lesson.UiLessonWorld;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** How a world places the entries of its asset table, names them and orders their drawing. */
@RunWith(RobolectricTestRunner.class)
public class JadeWorldRulesTest {

    @Test
    public void entriesArePlacedInTopLeftDesignCoordinates() {
        // The home world holds the entries checked below.
        Device device = Device.fresh().startHome();
        try {
            UiLessonWorld world = UiLessonGame.getInstance().getWorld();
            // "195.5c", "237c": the centre, 237 from the top of the world (y runs down).
            assertEquals(195.5f, world.getEntity("position1").getCenterX(), 0.01f);
            assertEquals(237f, world.getEntity("position1").getCenterY(), 0.01f);
            // "!-49", "!95": raw values, not moved.
            assertEquals(-49f, world.getEntity("star_a").getX(), 0.01f);
            assertEquals(95f, world.getEntity("star_a").getY(), 0.01f);
            // "0", "0": the top left corner.
            Entity scene = world.getEntity("scene");
            // Only the top edge is checked here.
            assertEquals(0f, scene.getY(), 0.01f);
            // Indexed names: ("star", 1) is "star_b".
            assertSame(world.getEntity("star_b"), world.getIndexedEntity("star", 1));
        } finally {
            device.stop();
        }
    }

    @Test
    public void aDraggedContainerFollowsTheFingerIsDroppedAndGoesBack() {
        Device device = Device.fresh().startHome();
        try {
            final UiLessonWorld world = UiLessonGame.getInstance().getWorld();
            final List<Vector2> drops = new ArrayList<Vector2>();
            // A 100 × 100 piece at the container's origin. Moving the container moves the piece
            // too, as the drag assert checks.
            final SpriteEntity piece = new SpriteEntity(0, 0, 100, 100, null);
            final DragAndDropEntityContainer<SpriteEntity> container = new DragAndDropEntityContainer<SpriteEntity>(piece) {
                @Override
                public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
                    drops.add(new Vector2(x, y));
                    // Sends the container back to where the drag started, over 0.2. The
                    // runFor(0.5f) below outlasts it.
                    revert(0.2f);
                }
            };
            // At 500,300 with a 100 × 100 piece, the centre is at (550, 350), where the touch
            // starts.
            container.setPosition(500, 300);
            container.setZOrder(100);
            // The entity is added through a posted runnable, so it joins the world on the host's
            // loop during the next step rather than from the test thread.
            device.host.postRunnable(new Runnable() {
                @Override
                public void run() {
                    world.addEntity(container);
                }
            });
            device.host.step(1);
            // From the piece's centre (550, 350) to (850, 350): the world fills the screen.
            device.host.touchDown(550, 350);
            device.host.step(1);
            device.host.touchDragged(850, 350);
            device.host.step(1);
            // Dragged 300 to the right: 500 + 300 = 800.
            assertEquals(800f, container.getX(), 0.01f);
            assertEquals(800f, piece.getX(), 0.01f);
            device.host.touchUp(850, 350);
            device.host.runFor(0.5f);
            // The drop is reported at the finger's point, since world and screen coordinates match
            // here.
            assertEquals(new Vector2(850, 350), drops.get(0));
            // After the revert the container is back at its starting x of 500.
            assertEquals(500f, container.getX(), 0.01f);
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
        // first and second keep the default z-order, so they come before high (z 5) and stay in
        // the order they were added.
        assertSame(first, order.get(0));
        assertSame(second, order.get(1));
        assertSame(high, order.get(2));
        // Two layers, default and 5. The second has info 5, so layers run in ascending z-order.
        assertEquals(2, order.getLayers().size());
        assertEquals(5, order.getLayers().get(1).getLayerInfo());
    }
}
