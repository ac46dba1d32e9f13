package com.obmebex.lms.math.pattern.shape.painting3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.pattern.shape.painting3.entity.PatternShapePainting3Entity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternShapePainting3GameTest {
    static final int LESSON = 51;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Drags each piece onto its own hole; the first goes first onto the next hole and comes back,
     * which the game does not count.
     */
    @Test
    public void piecesInTheirHolesEndInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openLesson(LESSON, "pattern.shape.painting3");
        PatternShapePainting3World world = PatternShapePainting3Game.getInstance().getWorld();
        PatternShapePainting3Entity first = world.pieces[0];
        float x = first.getX();
        device.drag(first, world.displays[1].getCenterX(), world.displays[1].getCenterY());
        assertEquals(x, first.getX(), 0.01f);
        assertEquals(0, world.settledCount);

        for (int i = 0; i < PatternShapePainting3World.NUM_DISPLAYS; i++) {
            PatternShapePainting3Entity piece = world.pieces[i];
            SpriteEntity hole = world.displays[i];
            device.drag(piece, hole.getCenterX(), hole.getCenterY());
            assertEquals(i + 1, world.settledCount);
            assertFalse(piece.isEnabled());
            assertEquals(hole.getCenterX(), piece.getCenterX(), 0.5f);
        }
        device.host.runFor(4f);
        device.tap(world.eggEntity.getX(), world.eggEntity.getY() + 75);
        device.host.runFor(5f);

        assertEquals(0, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
