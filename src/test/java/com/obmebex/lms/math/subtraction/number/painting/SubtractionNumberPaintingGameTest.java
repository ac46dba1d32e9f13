package com.obmebex.lms.math.subtraction.number.painting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obmebex.gdx.entity.LevelListEntity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.subtraction.number.painting.entity.SubtractionNumberPaintingEntity;
import com.obmebex.lms.math.subtraction.number.painting2.SubtractionNumberPainting2Game;
import com.obmebex.lms.math.subtraction.number.painting2.SubtractionNumberPainting2World;
import com.obmebex.lms.math.subtraction.number.painting2.entity.SubtractionNumberPainting2Entity;
import com.obmebex.lms.math.subtraction.number.painting3.SubtractionNumberPainting3Game;
import com.obmebex.lms.math.subtraction.number.painting3.SubtractionNumberPainting3World;
import com.obmebex.lms.math.subtraction.number.painting3.entity.SubtractionNumberPainting3Entity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Function;
import java.util.function.IntUnaryOperator;
import java.util.function.Predicate;

/** Lesson 33 and its variants 2 and 3: blocks tapped round the colours until each shows its own. */
@RunWith(RobolectricTestRunner.class)
public class SubtractionNumberPaintingGameTest {
    static final int LESSON = 33;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Taps block i until it shows colour level(i); the first block goes once round all the colours
     * too many. correct, incorrect and progress are the weights and score the game ends with.
     */
    private <W extends BaseMathWorld, B extends LevelListEntity> void play(String type, Function<String, W> world, int count,
            int colours, Function<W, B[]> blocksOf, Predicate<B> colourRight, Predicate<W> allRight, IntUnaryOperator level,
            int correct, int incorrect, int progress) {
        device.startHome();
        device.openLesson(LESSON, type);
        W w = world.apply(type);
        for (int i = 0; i < count; i++) {
            B block = blocksOf.apply(w)[i];
            int taps = level.applyAsInt(i) + (i == 0 ? colours : 0);
            for (int t = 0; t < taps; t++) {
                device.tap(block);
            }
            assertTrue(colourRight.test(block));
            assertEquals(level.applyAsInt(i), block.getLevel());
        }
        assertTrue(allRight.test(w));
        device.host.runFor(5f);
        device.tapEgg(w);
        assertEquals(correct, w.getCorrectWeight(), 0);
        assertEquals(incorrect, w.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(progress, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }

    /**
     * The lesson's variant 1: the first two blocks take purple (two taps), the other four yellow
     * (one tap); the first block goes once more round both colours.
     */
    @Test
    public void eachBlockInItsColourEndsInTheFinishDialogAndExtraTapsCountAsWrong() {
        play("subtraction.number.painting", t -> SubtractionNumberPaintingGame.getInstance().getWorld(),
                SubtractionNumberPaintingWorld.NUM_QUESTIONS, 2, w -> w.choiceEntities,
                SubtractionNumberPaintingEntity::isColorCorrect, SubtractionNumberPaintingWorld::isAllCorrect, i -> i < 2 ? 2 : 1,
                8, 2, 80);
    }

    /**
     * The lesson's variant 2: block i takes colour i after i + 1 taps; the first block goes once
     * round the four colours too many.
     */
    @Test
    public void painting2EachBlockInItsColourEndsInTheFinishDialogAndExtraTapsCountAsWrong() {
        play("subtraction.number.painting2", t -> SubtractionNumberPainting2Game.getInstance().getWorld(),
                SubtractionNumberPainting2World.NUM_COLORS, 4, w -> w.mForeachingEntities,
                SubtractionNumberPainting2Entity::isColorMatched, SubtractionNumberPainting2World::isAllAnswersCorrect, i -> i + 1,
                10, 4, 71);
    }

    /**
     * The lesson's variant 3: block i takes colour i after i + 1 taps; the first block goes once
     * round the four colours too many.
     */
    @Test
    public void painting3EachBlockInItsColourEndsInTheFinishDialogAndExtraTapsCountAsWrong() {
        play("subtraction.number.painting3", t -> SubtractionNumberPainting3Game.getInstance().getWorld(),
                SubtractionNumberPainting3World.NUM_COLORS, 4, w -> w.choiceEntities,
                SubtractionNumberPainting3Entity::isColorMatched, SubtractionNumberPainting3World::isAllMatched, i -> i + 1,
                10, 4, 71);
    }
}
