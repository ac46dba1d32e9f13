/*
 * Plays the four glass-matching variants of lesson 27 through one routine, where piece i belongs
 * on glass i. The first piece is first dropped on the glass farthest from glass 0, where it must
 * be refused. The expected correct weight is the glass count, the incorrect weight is 1, and
 * progress is 100 * n / (n + 1). A separate test checks that dropping a settled piece on its glass
 * again counts once.
 */
package com.obmebex.lms.math.shape.match.glass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.shape.match.glass2.ShapeMatchGlass2Game;
import com.obmebex.lms.math.shape.match.glass3.ShapeMatchGlass3Game;
import com.obmebex.lms.math.shape.match.glass4.ShapeMatchGlass4Game;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Function;
import java.util.function.ToIntFunction;

/** Lesson 27 and its variants 2, 3 and 4: pieces dragged onto their glasses. */
@RunWith(RobolectricTestRunner.class)
public class ShapeMatchGlassGameTest {
    static final int LESSON = 27;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** Each piece goes onto its own glass, the first after a drop on the glass farthest from it. */
    private <W extends BaseMathWorld> void play(String type, Function<String, W> world, Function<W, Entity[]> glassesOf,
            Function<W, Entity[]> piecesOf, ToIntFunction<W> placed) {
        device.startHome();
        device.openLesson(LESSON, type);
        W w = world.apply(type);
        Entity[] glasses = glassesOf.apply(w);
        for (int i = 0; i < glasses.length; i++) {
            Entity piece = piecesOf.apply(w)[i];
            if (i == 0) {
                // Starts from glasses[1] and keeps any glass whose |dx| + |dy| from glass 0 is
                // strictly larger, so a tie keeps the earlier glass. This needs at least two
                // glasses.
                Entity other = glasses[1];
                for (Entity glass : glasses) {
                    if (Math.abs(glass.getCenterX() - glasses[0].getCenterX()) + Math.abs(glass.getCenterY() - glasses[0].getCenterY())
                            > Math.abs(other.getCenterX() - glasses[0].getCenterX()) + Math.abs(other.getCenterY() - glasses[0].getCenterY())) {
                        other = glass;
                    }
                }
                float x = piece.getX();
                device.drag(piece, other.getCenterX(), other.getCenterY());
                // A refused drop leaves the piece at its original x.
                assertEquals(x, piece.getX(), 0.01f);
            }
            device.drag(piece, glasses[i].getCenterX(), glasses[i].getCenterY());
            // An accepted drop leaves the piece at its glass's x.
            assertEquals(glasses[i].getX(), piece.getX(), 0.01f);
            assertEquals(i + 1, placed.applyAsInt(w));
        }
        device.host.runFor(3f);
        device.tapEgg(w);
        assertEquals(glasses.length, w.getCorrectWeight(), 0);
        assertEquals(1, w.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // Integer division truncates: 4 glasses give 100 * 4 / 5 = 80, and 3 give 75.
        assertEquals(100 * glasses.length / (glasses.length + 1), DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void glassPiecesOnTheirGlassesEndInTheFinishDialogAndAPieceOnAnotherGlassCountsAsWrong() {
        play("shape.match.glass", t -> ShapeMatchGlassGame.getInstance().getWorld(), w -> w.glassSprites, w -> w.dragEntities,
                w -> w.placedCount);
    }

    /** A settled piece dropped on its glass again is neither counted nor scored again. */
    @Test
    public void aSettledGlassPieceDroppedOnItsGlassAgainCountsOnce() {
        device.startHome();
        device.openLesson(LESSON, "shape.match.glass");
        ShapeMatchGlassWorld w = ShapeMatchGlassGame.getInstance().getWorld();
        Entity glass = w.glassSprites[0];
        // The second drop lands 5 units right of the glass centre, on the already settled piece.
        // Both the placed count and the correct weight must stay 1.
        device.drag(w.dragEntities[0], glass.getCenterX(), glass.getCenterY());
        device.drag(w.dragEntities[0], glass.getCenterX() + 5, glass.getCenterY());
        assertEquals(1, w.placedCount);
        assertEquals(1, w.getCorrectWeight(), 0);
    }

    @Test
    public void glass2PiecesOnTheirGlassesEndInTheFinishDialogAndAPieceOnAnotherGlassCountsAsWrong() {
        play("shape.match.glass2", t -> ShapeMatchGlass2Game.getInstance().getWorld(), w -> w.glassSprites, w -> w.dragEntities,
                w -> w.placedCount);
    }

    @Test
    public void glass3PiecesOnTheirGlassesEndInTheFinishDialogAndAPieceOnAnotherGlassCountsAsWrong() {
        play("shape.match.glass3", t -> ShapeMatchGlass3Game.getInstance().getWorld(), w -> w.glassEntities, w -> w.dragEntities,
                w -> w.placedCount);
    }

    @Test
    public void glass4PiecesOnTheirGlassesEndInTheFinishDialogAndAPieceOnAnotherGlassCountsAsWrong() {
        play("shape.match.glass4", t -> ShapeMatchGlass4Game.getInstance().getWorld(), w -> w.glassEntities, w -> w.dragEntities,
                w -> w.placedCount);
    }
}
