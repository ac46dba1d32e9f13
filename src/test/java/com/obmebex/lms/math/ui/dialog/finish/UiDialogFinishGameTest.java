/*
 * Drives the finish dialog that follows the pattern-arrow lesson. The tests check that repeat
 * starts a fresh world, home returns to the lesson grid, and next opens lesson 54 once purchases
 * and installed bundles allow it. A next on an unbought lesson shows the not-purchased alert,
 * whose OK goes home. Each exit is checked to leave no dialog behind, even after a wait, and to
 * keep the recorded score.
 */
package com.obmebex.lms.math.ui.dialog.finish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lib.gdx.core.bundle.BundleManager;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.MathMessages;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.pattern.next.arrow.PatternNextArrowGame;
import com.obmebex.lms.math.pattern.next.arrow.PatternNextArrowGameTest;
import com.obmebex.lms.math.pattern.next.arrow.PatternNextArrowWorld;
import com.obmebex.lms.math.session.GameManager;
import com.obmebex.lms.math.ui.lesson.UiLessonGame;

import app.common.core.plugin.AppPlugins;
import core.lib.app.callback.ActionCallback;
import core.lib.app.plugin.Modules;
import core.lib.app.plugin.PurchaseStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UiDialogFinishGameTest {
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Progress recorded by dialogAfterAWhile. assertTheGameIsLeft expects it unchanged; dialog()
     * does not set it.
     */
    private int score;

    /**
     * Finishes the pattern lesson, requires the finish dialog on top and returns its world.
     */
    private UiDialogFinishWorld dialog() {
        PatternNextArrowGameTest.finishLesson(device);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        return UiDialogFinishGame.getInstance().getWorld();
    }

    /**
     * A play with a mistake, then the child stays on the dialog while yangyang cheers on, until
     * his cheering would show it again (the 5 s lockdown has passed) just after the game is left.
     */
    private UiDialogFinishWorld dialogAfterAWhile(float seconds) {
        device.startHome();
        device.openLesson(PatternNextArrowGameTest.LESSON);
        PatternNextArrowGameTest.play(device, true);
        score = DataManager.getInstance().getProgressData().getProgress(PatternNextArrowGameTest.LESSON);
        // The play with a mistake must score below 100, so a later full score can be told apart
        // from it.
        assertTrue("score " + score, score < 100);
        device.host.runFor(seconds);
        return UiDialogFinishGame.getInstance().getWorld();
    }

    /** The new screen came without the dialog, which does not come back, and the score stays. */
    private void assertTheGameIsLeft() {
        // The second check, five seconds after the first, covers the time in which the cheering
        // could bring the dialog back.
        device.host.runFor(3f);
        assertNull(GameNavigator.getInstance().getTopDialog());
        device.host.runFor(5f);
        assertNull(GameNavigator.getInstance().getTopDialog());
        assertEquals(score, DataManager.getInstance().getProgressData().getProgress(PatternNextArrowGameTest.LESSON));
    }

    @Test
    public void repeatPlaysTheLessonAgain() {
        // Six seconds lets the wait run past the five-second lockdown before the tap.
        UiDialogFinishWorld dialog = dialogAfterAWhile(6f);
        PatternNextArrowWorld played = PatternNextArrowGame.getInstance().getWorld();
        device.tap(dialog.repeatButton);
        assertTheGameIsLeft();
        assertSame(PatternNextArrowGame.getInstance(), GameNavigator.getInstance().getCurrentGame());
        // Repeat builds a new world, whose correct weight starts at zero.
        assertNotSame(played, PatternNextArrowGame.getInstance().getWorld());
        assertEquals(0f, PatternNextArrowGame.getInstance().getWorld().getCorrectWeight(), 0f);

        // A play with no mistake then records 100, above the earlier score.
        PatternNextArrowGameTest.play(device, false);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(PatternNextArrowGameTest.LESSON));
    }

    @Test
    public void homeGoesBackToTheLessonGrid() {
        device.tap(dialogAfterAWhile(6f).homeButton);
        assertTheGameIsLeft();
        assertSame(UiLessonGame.getInstance(), GameNavigator.getInstance().getCurrentGame());
    }

    @Test
    public void nextOpensTheNextLessonWhenItsUnitIsBoughtAndDownloaded() {
        UiDialogFinishWorld dialog = dialog();
        // Test code only: the purchases hold the bundle, and lesson 54 is installed.
        Modules.purchases = new PurchaseStore() {
            @Override
            public void refresh(ActionCallback callback) {
            }

            @Override
            public boolean isPurchased(String moduleId, String productId) {
                // Every module and product counts as bought.
                return true;
            }

            @Override
            public void purchase() {
            }
        };
        // Marks the bundle and lesson 54's unit as installed in the "math" preferences, which the
        // next button consults.
        BundleManager bundles = new BundleManager(AppPlugins.preferences.get("math"));
        bundles.setInstalled("bundle", "1.4.3");
        bundles.setInstalled(BundleManager.unitKey("bundle", "54"), "1.4.3");
        // With the current index at 53, next moves to 54.
        GameManager.getInstance().setCurrentIndex(53);
        device.tap(dialog.nextButton);
        device.host.runFor(3f);
        assertNull(GameNavigator.getInstance().getTopDialog());
        assertEquals(54, GameManager.getInstance().getCurrentIndex());
        assertTrue(GameNavigator.getInstance().getCurrentGame().getType().startsWith("pattern.puzzle.map"));
    }

    @Test
    public void nextOfALessonNotBoughtSaysSoAndOkGoesHome() {
        // The message's OK leaves the game half a second after the tap on next.
        device.tap(dialogAfterAWhile(5.5f).nextButton);
        // Runs the main looper so the queued alert is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(MathMessages.getInstance().getMessage(MathMessages.NOT_PURCHASED_ID),
                ((TextView) message.findViewById(android.R.id.message)).getText().toString());
        // OK is pressed on the alert, and the looper is run again so its action takes effect.
        message.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTheGameIsLeft();
        assertSame(UiLessonGame.getInstance(), GameNavigator.getInstance().getCurrentGame());
    }
}
