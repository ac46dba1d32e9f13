/*
 * Plays lesson 74, seven-stick digit puzzles of the form a - b = c in which one stick must be
 * moved. Each problem holds three 7-character bit strings. The helpers search every single-stick
 * move, decode digits with the world's own matcher, and drag the chosen stick onto its target
 * slot. One wrong move is tried and must be reverted, then both problems are solved.
 */
package com.obmebex.lms.math.subtraction.number.match;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.subtraction.number.match.entity.SubtractionNumberMatchProblem;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubtractionNumberMatchGameTest {
    static final int LESSON = 74;
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /** The digit a seven-stick pattern shows, or -1. */
    private static int digit(SubtractionNumberMatchWorld world, String bits) {
        // Tries the answer patterns for 0 through 9 in order and returns the first one that
        // matches.
        for (int d = 0; d < 10; d++) {
            if (world.matchesBits(world.answerBits[d], bits, 0)) {
                return d;
            }
        }
        return -1;
    }

    /**
     * A move of one stick (digit, stick, digit, stick) of a problem, found from its digit strings:
     * one that makes the subtraction right, or with right false one that leaves it wrong.
     */
    private static int[] move(SubtractionNumberMatchWorld world, SubtractionNumberMatchProblem problem, boolean right) {
        // Searches every pair of source and target (digit, stick): 3 * 7 * 3 * 7 = 441 pairs. It
        // returns the first pair, in this order, whose outcome equals right.
        for (int r = 0; r < 3; r++) {
            for (int b = 0; b < 7; b++) {
                for (int r2 = 0; r2 < 3; r2++) {
                    for (int b2 = 0; b2 < 7; b2++) {
                        // Only a lit stick ('1') can be taken, and only to an unlit slot ('0'),
                        // which also rules out moving a stick onto itself.
                        if (problem.digitStrings[r].charAt(b) != '1' || problem.digitStrings[r2].charAt(b2) != '0') {
                            continue;
                        }
                        // Strings are immutable and the array is cloned, so the problem's own
                        // strings stay unchanged.
                        String[] bits = problem.digitStrings.clone();
                        bits[r] = bits[r].substring(0, b) + '0' + bits[r].substring(b + 1);
                        bits[r2] = bits[r2].substring(0, b2) + '1' + bits[r2].substring(b2 + 1);
                        int left = digit(world, bits[0]);
                        int minus = digit(world, bits[1]);
                        int result = digit(world, bits[2]);
                        // Any unreadable digit (-1) makes the move unsolved. Digits 9, 3 and 6,
                        // for example, count as solved because 9 - 3 = 6.
                        boolean solved = left >= 0 && minus >= 0 && result >= 0 && left - minus == result;
                        if (solved == right) {
                            return new int[] {r, b, r2, b2};
                        }
                    }
                }
            }
        }
        // Null means no move gives the wanted outcome; the test asserts that one is found.
        return null;
    }

    private void drag(SubtractionNumberMatchProblem problem, int[] move) {
        // move is {source digit, source stick, target digit, target stick}, and the stick is
        // dropped on the centre of the target slot.
        Entity target = problem.entities[move[2]][move[3]];
        device.drag(problem.entities[move[0]][move[1]], target.getCenterX(), target.getCenterY());
    }

    /**
     * In each problem the one stick whose move makes the subtraction right is moved; a move that
     * leaves the first one wrong is tried before, and its sticks go back.
     */
    @Test
    public void bothSubtractionsMendedEndInTheFinishDialogAndAWrongMoveCountsAsWrong() {
        device.startHome();
        device.openLesson(LESSON);
        SubtractionNumberMatchWorld world = SubtractionNumberMatchGame.getInstance().getWorld();
        SubtractionNumberMatchProblem first = world.questions[0];
        String[] before = first.digitStrings.clone();
        int[] wrong = move(world, first, false);
        assertNotNull(wrong);
        drag(first, wrong);
        device.host.runFor(2f);
        // Two seconds after the wrong move, the sticks are back, so the first problem's strings
        // equal the saved copy.
        assertArrayEquals(before, first.digitStrings);
        for (int q = 0; q < SubtractionNumberMatchWorld.NUM_QUESTIONS; q++) {
            int[] right = move(world, world.questions[q], true);
            assertNotNull(right);
            drag(world.questions[q], right);
            device.host.runFor(1f);
            assertEquals(q + 1, world.matchedCount);
        }
        device.host.runFor(3f);
        device.tapEgg(world);
        assertEquals(2, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        // 2 correct and 1 wrong give 100 * 2 / 3 = 66.
        assertEquals(66, DataManager.getInstance().getProgressData().getProgress(LESSON));
    }
}
