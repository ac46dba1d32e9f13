/*
 * Drives a lesson purchase end to end under Robolectric. IapUnit.handleClick starts the login
 * page, and a successful login leads on to the pay page. The static MiCommplatform.deviceAccount
 * and payer decide how each page ends. Each finished pay page adds one entry to the results list
 * from PaymentTestSupport, so assertions read results by count and by text. Grid refreshes are
 * seen through an UpdateListener on Services.events, which is removed again once the refresh has
 * arrived.
 */
package com.obmebex.lib.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obmebex.gdx.event.UpdateListener;
import com.obmebex.gdx.event.object.UpdateEvent;
import com.obmebex.lib.gdx.core.iap.IapUnit;
import com.obmebex.lib.gdx.core.module.ModuleAssets;
import com.obmebex.lib.payment.view.login.MiPaymentLoginActivity;
import com.obmebex.lib.payment.view.pay.MiPaymentPayActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import app.engine.core.plugin.Services;
import core.lib.app.plugin.Modules;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Tapping a locked lesson: the login gate, then MiPay; only a paid order unlocks it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PurchaseGateTest extends PaymentTestSupport {

    /**
     * Builds a unit of the math module whose onEnter only records the unit code, so a test can
     * tell whether a click went on to enter the lesson instead of buying it.
     */
    private IapUnit lesson(String unit, final List<String> entered) {
        return new IapUnit("math", "bundle", unit, new ModuleAssets(Services.resources.get("math"))) {
            @Override
            public void onEnter(String unitCode, String packageCode) {
                entered.add(unitCode);
            }
        };
    }

    private void payWith(MiCommplatform.Payer payer) throws Exception {
        // The payer is static and is set before the page opens; passing null closes the pay sheet
        // unpaid.
        MiCommplatform.payer = payer;
        // Counting from the current size makes each call wait for exactly its own result: with 1
        // entry already there, it waits for 2.
        int before = results.size();
        final MiPaymentPayActivity page = open(MiPaymentPayActivity.class);
        awaitResults(before + 1);
        // Two waits are needed before returning, one for the recorded result and one for the page
        // to finish, so the next click starts from a closed page.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.isFinishing();
            }
        });
    }

    @Test
    public void aLockedLessonIsBoughtAfterLoginAndOnlyAPaidOrderUnlocksIt() throws Exception {
        final List<String> entered = new ArrayList<String>();
        final List<UpdateEvent> updates = new ArrayList<UpdateEvent>();
        UpdateListener grid = new UpdateListener() {
            @Override
            public void onEvent(UpdateEvent event) {
                updates.add(event);
            }
        };
        // The listener goes on the shared event bus, so it is unregistered further down before the
        // test ends.
        Services.events.register(grid);
        IapUnit lesson = lesson("9", entered);

        // No Mi account on the device: the login page closes and nothing is bought.
        lesson.handleClick();
        // deviceAccount is still unset here, so the login page finishes at once and the user stays
        // logged out.
        MiPaymentLoginActivity login = open(MiPaymentLoginActivity.class);
        assertTrue(login.isFinishing());
        assertFalse(Modules.user.isLoggedIn());

        // Logged in with a Mi account, the pay page opens; the pay sheet is closed unpaid.
        MiCommplatform.deviceAccount = new MiAccountInfo("mi-2001", "session-1");
        lesson.handleClick();
        open(MiPaymentLoginActivity.class);
        payWith(null);
        assertTrue(Modules.user.isLoggedIn());
        // One result so far: the pair recorded for a sheet closed unpaid.
        assertEquals("[(1,5)]", results.toString());
        assertFalse(lesson.isPaid());

        // Someone pays: the order is verified, the purchases refreshed and the grid told.
        lesson.handleClick();
        payWith(new MiCommplatform.Payer() {
            @Override
            public int pay(MiBuyInfo buyInfo) {
                // The order is marked paid on the server before success is reported, so the order
                // check that follows finds it paid.
                server.markPaid(buyInfo.getCpOrderId());
                return MiCommplatform.PAY_SUCCESS;
            }
        });
        // A second result, recorded for the paid order.
        assertEquals("[(1,5), (0,0)]", results.toString());
        // The grid update is awaited on its own before isPaid is checked, since the pay result
        // alone does not show the purchases were refreshed.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !updates.isEmpty();
            }
        });
        Services.events.unregister(grid);
        assertTrue(lesson.isPaid());
        // Bought but not downloaded: the lesson shows the download icon and is not entered.
        assertFalse(lesson.isAvailable());
        assertTrue(entered.isEmpty());
    }

    @Test
    public void miPayFailuresAreReportedWithTheirMessages() throws Exception {
        MiCommplatform.deviceAccount = new MiAccountInfo("mi-2002", "session-2");
        IapUnit lesson = lesson("10", new ArrayList<String>());
        lesson.handleClick();
        open(MiPaymentLoginActivity.class);

        payWith(new MiCommplatform.Payer() {
            @Override
            public int pay(MiBuyInfo buyInfo) {
                // PAY_REPEAT shows its own toast text, different from the general failure checked
                // next.
                return MiCommplatform.PAY_REPEAT;
            }
        });
        assertEquals("您已购买，请勿重复购买", ShadowToast.getTextOfLatestToast());

        lesson.handleClick();
        payWith(new MiCommplatform.Payer() {
            @Override
            public int pay(MiBuyInfo buyInfo) {
                // This code has no named constant here; the test checks it shows the general
                // failure toast.
                return -18006;
            }
        });
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        // The Mi account signed out before paying: the login before the pay sheet fails.
        MiCommplatform.deviceAccount = null;
        lesson.handleClick();
        // The pay page is opened directly: with no account, the login it runs first fails, and the
        // page still records a result.
        open(MiPaymentPayActivity.class);
        // Three results in all: the repeat, the failure and this failed login.
        awaitResults(3);
        assertEquals("支付失败，请检查登录账号后重试", ShadowToast.getTextOfLatestToast());
        // None of the three outcomes unlocks the lesson.
        assertFalse(lesson.isPaid());
    }
}
