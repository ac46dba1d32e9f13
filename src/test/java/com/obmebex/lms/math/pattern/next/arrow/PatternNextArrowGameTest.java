package com.obmebex.lms.math.pattern.next.arrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.pattern.next.arrow.entity.PatternNextArrowEntity;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternNextArrowGameTest {
    private static final int LESSON = 58;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** Taps each answer cell until it shows its arrow; with a mistake, the first goes past it once. */
    private void play(boolean mistake) {
        PatternNextArrowWorld world = PatternNextArrowGame.getInstance().getWorld();
        for (int y = 0; y < PatternNextArrowWorld.NUM_ROW; y++) {
            PatternNextArrowEntity cell = world.arrowGrid[y][world.rightAnswerColumns[y]];
            do {
                device.tap(cell);
            } while (!cell.isCorrect());
            if (mistake && y == 0) {
                do {
                    device.tap(cell);
                } while (!cell.isCorrect());
            }
        }
        device.host.runFor(3f);
        device.tap(world.eggEntity.getX(), world.eggEntity.getY() + 75);
        device.host.runFor(5f);
    }

    @Test
    public void rightAnswersEndInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openLesson(LESSON);
        play(false);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(LESSON));
        assertEquals(3, DataManager.getInstance().getProgressData().getStars(LESSON));
    }

    @Test
    public void aWrongTapLowersTheScore() {
        device.startHome();
        device.openLesson(LESSON);
        play(true);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        int score = DataManager.getInstance().getProgressData().getProgress(LESSON);
        assertTrue("score " + score, score < 100);
    }
}
