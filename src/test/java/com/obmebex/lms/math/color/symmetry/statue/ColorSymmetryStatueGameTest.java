/*
 * Plays the statue lesson and its two variants through one shared play method. Each test passes
 * the lesson, the game type, a world getter, the right answers and the colour names, plus lambdas
 * that read the parts, the recorded answers and the ready flag from its own world type. play first
 * taps part 0 with no colour chosen. Then, for each part, it taps the right colour and then the
 * centre of the part's box, and finally checks the answers, the weights, the finish dialog and the
 * stored progress.
 */
package com.obmebex.lms.math.color.symmetry.statue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.color.symmetry.statue2.ColorSymmetryStatue2Game;
import com.obmebex.lms.math.color.symmetry.statue2.ColorSymmetryStatue2World;
import com.obmebex.lms.math.color.symmetry.statue3.ColorSymmetryStatue3Game;
import com.obmebex.lms.math.color.symmetry.statue3.ColorSymmetryStatue3World;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Function;
import java.util.function.Predicate;

/** Lesson 70 (statue) and lesson 21 (variants 2 and 3): the statue's parts painted in their colours. */
@RunWith(RobolectricTestRunner.class)
public class ColorSymmetryStatueGameTest {
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** A part tapped with no colour chosen, then each part painted with its right colour. */
    private <W extends BaseMathWorld> void play(int lesson, String type, Function<String, W> world, int[] rightAnswers,
            String[] colorNames, Function<W, SpineAnimationEntity[]> partsOf, Function<W, int[]> answersOf,
            Predicate<W> ready, int correct, int progress) {
        device.startHome();
        device.openLesson(lesson, type);
        // The getter is given the type string, but each test's lambda ignores it and reads its own
        // game's singleton.
        W w = world.apply(type);
        // Parts are hit by tapping the centre of their "bb" box rather than through an entity.
        Vector2 part = Device.box(partsOf.apply(w)[0], "bb");
        device.tap(part.x, part.y);
        // With no colour chosen, the tap leaves part 0 unanswered at -1, and it is expected to be
        // the one incorrect weight.
        assertEquals(-1, answersOf.apply(w)[0]);
        for (int i = 0; i < rightAnswers.length; i++) {
            // The colour is chosen before the part is tapped; colorNames is indexed by the right
            // answer to find that colour's entity.
            device.tap(w.getEntity(colorNames[rightAnswers[i]]));
            part = Device.box(partsOf.apply(w)[i], "bb");
            device.tap(part.x, part.y);
        }
        // The recorded answers must equal rightAnswers entry for entry, in part order.
        assertArrayEquals(rightAnswers, answersOf.apply(w));
        assertTrue(ready.test(w));
        device.host.runFor(3f);
        device.tapEgg(w);
        // The correct weight and the progress differ per game, while the incorrect weight is 1 in
        // every case, from the tap without a colour.
        assertEquals(correct, w.getCorrectWeight(), 0);
        assertEquals(1, w.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(progress, DataManager.getInstance().getProgressData().getProgress(lesson));
    }

    @Test
    public void paintedPartsEndInTheFinishDialogAndATapWithoutAColourCountsAsWrong() {
        // Seven correct and one incorrect: 700 / 8 = 87 after truncation.
        play(70, "color.symmetry.statue", t -> ColorSymmetryStatueGame.getInstance().getWorld(),
                ColorSymmetryStatueWorld.RIGHT_ANSWERS, ColorSymmetryStatueWorld.COLOR_CHOICE_NAMES, w -> w.selectEntities,
                w -> w.playerAnswers, w -> w.isReady, 7, 87);
    }

    @Test
    public void statue2PaintedPartsEndInTheFinishDialogAndATapWithoutAColourCountsAsWrong() {
        // Three correct and one incorrect: 300 / 4 = 75.
        play(21, "color.symmetry.statue2", t -> ColorSymmetryStatue2Game.getInstance().getWorld(),
                ColorSymmetryStatue2World.RIGHT_ANSWERS, ColorSymmetryStatue2World.COLOR_CHOICE_NAMES, w -> w.selectEntities,
                w -> w.chosenColors, w -> w.allCorrect, 3, 75);
    }

    @Test
    public void statue3PaintedPartsEndInTheFinishDialogAndATapWithoutAColourCountsAsWrong() {
        // Four correct and one incorrect: 400 / 5 = 80.
        play(21, "color.symmetry.statue3", t -> ColorSymmetryStatue3Game.getInstance().getWorld(),
                ColorSymmetryStatue3World.RIGHT_ANSWERS, ColorSymmetryStatue3World.COLOR_CHOICE_NAMES, w -> w.selectEntities,
                w -> w.playerAnswers, w -> w.allAnswersRight, 4, 80);
    }
}
