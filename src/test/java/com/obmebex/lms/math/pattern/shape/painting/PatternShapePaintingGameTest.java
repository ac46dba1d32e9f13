/*
 * Plays lesson 51 in each of its three variants through the shared Device helper, which opens the
 * home screen, launches the lesson by type name, drags entities and taps the end egg. Each test
 * passes one generic play routine a world getter and three accessors for pieces, holes and settled
 * count, because the three world classes keep these in differently named fields. A run checks
 * three things in order. A wrong first drag must be undone and not counted. Each right drag must
 * settle one more piece. The lesson must end in the finish dialog with progress 100.
 */
package com.obmebex.lms.math.pattern.shape.painting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.pattern.shape.painting2.PatternShapePainting2Game;
import com.obmebex.lms.math.pattern.shape.painting2.PatternShapePainting2World;
import com.obmebex.lms.math.pattern.shape.painting3.PatternShapePainting3Game;
import com.obmebex.lms.math.pattern.shape.painting3.PatternShapePainting3World;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Function;
import java.util.function.ToIntFunction;

/** Lesson 51 and its variants 2 and 3: pieces dragged into their holes. */
@RunWith(RobolectricTestRunner.class)
public class PatternShapePaintingGameTest {
    /**
     * Lesson number passed to openLesson and used as the key when reading saved progress.
     */
    static final int LESSON = 51;
    /**
     * JUnit builds a new instance for each test method, so each test gets its own Device, which
     * stop releases.
     */
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Drags each piece onto its own hole; the first goes first onto the next hole and comes back,
     * which the game does not count.
     */
    private <W extends BaseMathWorld> void play(String type, Function<String, W> world, int count, Function<W, Entity[]> piecesOf,
            Function<W, SpriteEntity[]> holesOf, ToIntFunction<W> settled) {
        device.startHome();
        device.openLesson(LESSON, type);
        // The world is read only after openLesson has opened the game for this type; the getters
        // in the tests ignore their type argument.
        W w = world.apply(type);
        Entity first = piecesOf.apply(w)[0];
        float x = first.getX();
        // Hole 1 belongs to the second piece, so dropping the first piece there is a wrong move;
        // the asserts expect its x back within 0.01 and the settled count still 0.
        device.drag(first, holesOf.apply(w)[1].getCenterX(), holesOf.apply(w)[1].getCenterY());
        assertEquals(x, first.getX(), 0.01f);
        assertEquals(0, settled.applyAsInt(w));

        for (int i = 0; i < count; i++) {
            // Pieces and holes are re-read through the accessors on each pass and paired by index:
            // piece i belongs in hole i.
            Entity piece = piecesOf.apply(w)[i];
            SpriteEntity hole = holesOf.apply(w)[i];
            device.drag(piece, hole.getCenterX(), hole.getCenterY());
            // After drag i the settled count is i + 1, the piece is disabled so it can't be
            // dragged again, and its centre x sits on the hole's centre within half a unit.
            assertEquals(i + 1, settled.applyAsInt(w));
            assertFalse(piece.isEnabled());
            assertEquals(hole.getCenterX(), piece.getCenterX(), 0.5f);
        }
        // Gives the game 4 seconds of host time before the egg is tapped.
        device.host.runFor(4f);
        device.tapEgg(w);

        // Both weights are expected to be 0, so neither the undone drag nor the settled pieces
        // change the scores in this lesson.
        assertEquals(0, w.getCorrectWeight(), 0);
        assertEquals(0, w.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    @Test
    public void paintingPiecesInTheirHolesEndInTheFinishDialogWithAFullScore() {
        // The first variant reports its settled count through selectedIndex.
        play("pattern.shape.painting", t -> PatternShapePaintingGame.getInstance().getWorld(), PatternShapePaintingWorld.NUM_DISPLAYS,
                w -> w.selectEntities, w -> w.displays, w -> w.selectedIndex);
    }

    @Test
    public void painting2PiecesInTheirHolesEndInTheFinishDialogWithAFullScore() {
        play("pattern.shape.painting2", t -> PatternShapePainting2Game.getInstance().getWorld(), PatternShapePainting2World.NUM_DISPLAYS,
                w -> w.selectEntities, w -> w.displays, w -> w.settledCount);
    }

    @Test
    public void painting3PiecesInTheirHolesEndInTheFinishDialogWithAFullScore() {
        // The third variant keeps its pieces in a field named pieces rather than selectEntities.
        play("pattern.shape.painting3", t -> PatternShapePainting3Game.getInstance().getWorld(), PatternShapePainting3World.NUM_DISPLAYS,
                w -> w.pieces, w -> w.displays, w -> w.settledCount);
    }
}
