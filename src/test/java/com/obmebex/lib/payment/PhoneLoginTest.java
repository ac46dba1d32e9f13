/*
 * Tests phone login before paying, using the Alipay payment type from PaymentTestSupport and the
 * PayServer's SMS codes. Each login test starts a purchase, opens the login screen, requests a
 * code, types one and submits, then checks the message shown or the pay screen that follows.
 * Failure paths are an invalid number, a number at its device limit and a wrong code; success ends
 * the login screen and leaves that phone on the user. A further test opens the user agreement page
 * in a WebView.
 */
package com.obmebex.lib.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.obmebex.lib.payment.view.login.AlipayPaymentLoginActivity;
import com.obmebex.lib.payment.view.pay.AlipayPaymentPayActivity;
import com.obmebex.lib.payment.view.protocol.PaymentProtocolActivity;
import com.obmebex.ws.payment.data.v2_0.AccountInfo;

import core.lib.app.plugin.Modules;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/** Logging in with a phone number and an SMS code before paying; the user agreement page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PhoneLoginTest extends PaymentTestSupport {

    @Override
    protected String paymentType() {
        return "alipay";
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /**
     * Polls until the message view shows the given string resource's text, so a wrong message ends
     * in a timeout, not a mismatch.
     */
    private static void awaitMessage(final Activity page, final int message) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) page.findViewById(R.id.message)).getText().toString()
                        .equals(page.getString(message));
            }
        });
    }

    /**
     * Requests an SMS code and waits for the sent message, so the code exists on the server before
     * it is read.
     */
    private static void requestCode(Activity page, String phone) throws Exception {
        type(page, R.id.phone, phone);
        page.findViewById(R.id.get_code).performClick();
        awaitMessage(page, R.string.sms_code_sent);
    }

    @Test
    public void aPhoneNumberAndItsSmsCodeLogInBeforeThePayPage() throws Exception {
        PaymentManager.getInstance().purchase();
        AlipayPaymentLoginActivity page = open(AlipayPaymentLoginActivity.class);

        // A seven-digit number; the test expects it refused before any code is sent.
        type(page, R.id.phone, "2380013");
        page.findViewById(R.id.get_code).performClick();
        awaitMessage(page, R.string.invalid_phone);

        // The number is already used on as many devices as it may be.
        String shared = "13900139000";
        // Three devices are registered on the number beforehand, and a correct code is then
        // expected to be refused with the device limit message.
        for (int i = 0; i < 3; i++) {
            server.addDevice(AccountInfo.TELEPHONE, shared, "device-" + i);
        }
        requestCode(page, shared);
        type(page, R.id.sms_code, server.smsCode(shared));
        page.findViewById(R.id.submit).performClick();
        awaitMessage(page, R.string.device_limit_reached);

        String phone = "13800138000";
        requestCode(page, phone);
        String code = server.smsCode(phone);
        // Picks a six-digit code that surely differs from the real one, even if the real one is
        // "000000".
        type(page, R.id.sms_code, code.equals("000000") ? "111111" : "000000");
        page.findViewById(R.id.submit).performClick();
        awaitMessage(page, R.string.login_failed);
        // A wrong code must leave no user logged in.
        assertTrue(!Modules.user.isLoggedIn());

        type(page, R.id.sms_code, code);
        page.findViewById(R.id.submit).performClick();
        // The correct code is expected to start the pay screen and finish the login screen, with
        // the phone as the user's telephone account.
        open(AlipayPaymentPayActivity.class);
        assertTrue(page.isFinishing());
        assertEquals(phone, Modules.user.getUser().getAccountByType(AccountInfo.TELEPHONE).getAccountId());
    }

    /** A second login page, opened before the first logged in, logs out that user and logs in its own. */
    @Test
    public void aLoginPageLeftOpenLogsInItsOwnPhoneInPlaceOfTheUserLoggedInMeanwhile() throws Exception {
        // Two purchases start two login screens; the second is logged in first, then the first.
        PaymentManager.getInstance().purchase();
        PaymentManager.getInstance().purchase();
        AlipayPaymentLoginActivity first = open(AlipayPaymentLoginActivity.class);
        AlipayPaymentLoginActivity second = open(AlipayPaymentLoginActivity.class);
        for (Activity page : new Activity[] {second, first}) {
            String phone = page == second ? "13800138000" : "13700137000";
            requestCode(page, phone);
            type(page, R.id.sms_code, server.smsCode(phone));
            page.findViewById(R.id.submit).performClick();
            open(AlipayPaymentPayActivity.class);
            assertTrue(page.isFinishing());
            // After each page's login, the current user's telephone account is expected to be that
            // page's phone, so the later login replaces the earlier user.
            assertEquals(phone, Modules.user.getUser().getAccountByType(AccountInfo.TELEPHONE).getAccountId());
        }
    }

    @Test
    public void theUserAgreementOpensItsPageInAWebView() throws Exception {
        PaymentManager.getInstance().purchase();
        AlipayPaymentLoginActivity page = open(AlipayPaymentLoginActivity.class);
        page.findViewById(R.id.protocol).performClick();
        PaymentProtocolActivity protocol = open(PaymentProtocolActivity.class);
        assertEquals(page.getString(R.string.user_protocol),
                ((TextView) protocol.findViewById(R.id.title_protocol)).getText().toString());
        // The agreement page is expected to load the server's protocol path with page=user; the
        // back button is expected to finish it.
        assertEquals(server.getUrl() + "/payment/protocol?page=user",
                shadowOf((WebView) protocol.findViewById(R.id.protocol_webview)).getLastLoadedUrl());
        protocol.findViewById(R.id.btn_back).performClick();
        assertTrue(protocol.isFinishing());
    }
}
