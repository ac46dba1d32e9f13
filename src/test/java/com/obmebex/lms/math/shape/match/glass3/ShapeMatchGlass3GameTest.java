package com.obmebex.lms.math.shape.match.glass3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.shape.match.glass3.entity.ShapeMatchGlass3Entity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapeMatchGlass3GameTest {
    static final int LESSON = 27;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** Each piece goes onto its own glass, the first after a drop on the glass farthest from it. */
    @Test
    public void piecesOnTheirGlassesEndInTheFinishDialogAndAPieceOnAnotherGlassCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON, "shape.match.glass3");
        ShapeMatchGlass3World world = ShapeMatchGlass3Game.getInstance().getWorld();
        Entity[] glasses = world.glassEntities;
        for (int i = 0; i < glasses.length; i++) {
            ShapeMatchGlass3Entity piece = world.dragEntities[i];
            if (i == 0) {
                Entity other = glasses[1];
                for (Entity glass : glasses) {
                    if (Math.abs(glass.getCenterX() - glasses[0].getCenterX()) + Math.abs(glass.getCenterY() - glasses[0].getCenterY())
                            > Math.abs(other.getCenterX() - glasses[0].getCenterX()) + Math.abs(other.getCenterY() - glasses[0].getCenterY())) {
                        other = glass;
                    }
                }
                float x = piece.getX();
                device.drag(piece, other.getCenterX(), other.getCenterY());
                assertEquals(x, piece.getX(), 0.01f);
            }
            device.drag(piece, glasses[i].getCenterX(), glasses[i].getCenterY());
            assertEquals(glasses[i].getX(), piece.getX(), 0.01f);
            assertEquals(i + 1, world.placedCount);
        }
        device.host.runFor(3f);
        device.tap(world.eggEntity.getX(), world.eggEntity.getY() + 75);
        device.host.runFor(5f);
        assertEquals(glasses.length, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100 * glasses.length / (glasses.length + 1), DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
