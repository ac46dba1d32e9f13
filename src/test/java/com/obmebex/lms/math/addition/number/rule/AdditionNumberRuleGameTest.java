/*
 * Drives lesson 61 on a simulated device: it opens the lesson from home, taps each clickable block
 * until it matches, and over-taps the first one. It then waits, taps the egg, and checks the
 * weights, the finish dialog and the stored progress. JUnit makes a new instance for each test, so
 * each test gets a fresh Device, and the device is stopped after every test. The world is read
 * from the game's singleton, so openLesson has to run before getWorld.
 */
package com.obmebex.lms.math.addition.number.rule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.addition.number.rule.entity.AdditionNumberRuleEntity;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdditionNumberRuleGameTest {
    /**
     * Lesson number used both to open the game and to read its saved progress at the end.
     */
    static final int LESSON = 61;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        // An @After method runs even when an assertion fails, so the device is shut down after
        // every test.
        device.stop();
    }

    /**
     * Each blank counts up from 1 with every tap until it shows its number; the first blank goes
     * once round its twenty numbers too many. A shown number takes no taps. Every number is drawn.
     */
    @Test
    public void everyBlankTappedToItsNumberEndsInTheFinishDialogAndExtraTapsCountAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        AdditionNumberRuleWorld world = AdditionNumberRuleGame.getInstance().getWorld();
        int taps = 0;
        int blanks = 0;
        for (AdditionNumberRuleEntity block : world.blockEntities) {
            // A block that is not clickable already shows its number; tapping it must leave the
            // total weight unchanged, so it adds no weight of either kind.
            if (!block.isClick()) {
                assertNotNull("the shown number is drawn", block.getNumberEntity().getParent());
                float total = world.getTotalWeight();
                device.tap(block);
                assertEquals(total, world.getTotalWeight(), 0);
                continue;
            }
            // The do-while taps at least once, and every tap up to and including the matching one
            // is counted in taps, which is later expected to equal the correct weight.
            do {
                device.tap(block);
                assertNotNull("the chosen number is drawn", block.getNumberEntity().getParent());
                taps++;
            } while (!block.isMatch());
            // Only the first blank gets NUM_NUMBERS more taps; one full turn brings it back to its
            // match, and those taps are expected to make up the whole incorrect weight.
            if (blanks++ == 0) {
                for (int t = 0; t < AdditionNumberRuleWorld.NUM_NUMBERS; t++) {
                    device.tap(block);
                }
                assertTrue(block.isMatch());
            }
        }
        // blanks counts every clickable block, so this checks that the world holds exactly
        // NUM_COUNT of them.
        assertEquals(AdditionNumberRuleWorld.NUM_COUNT, blanks);
        assertTrue(world.isAllMatched());
        device.host.runFor(3f);
        device.tapEgg(world);
        assertEquals(taps, world.getCorrectWeight(), 0);
        assertEquals(AdditionNumberRuleWorld.NUM_NUMBERS, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // Progress is the truncated integer percentage of correct taps over correct plus the
        // twenty extra taps; for example, 40 taps give 4000 / 60 = 66.
        assertEquals(100 * taps / (taps + 20), DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
