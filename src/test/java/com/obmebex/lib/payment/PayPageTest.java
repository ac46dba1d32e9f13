/*
 * Tests the Alipay pay page, its WeChat QR code screen and the WeChat result entry, all against
 * the PayServer from PaymentTestSupport. Each test starts from a MiPay login done in logIn, then
 * starts a purchase or feeds WeChat answers. Results reach the shared results list as strings of
 * code pairs, and a purchase only counts once the server has the order marked paid. A paid result
 * is expected to finish the screen and make Modules.purchases report math/bundle as bought.
 */
package com.obmebex.lib.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obmebex.lib.payment.view.pay.AlipayPaymentPayActivity;
import com.obmebex.lib.payment.view.wechat.PaymentWechatActivity;
import com.obmebex.lib.payment.view.wechat.PaymentWechatFragment;
import com.obmebex.lms.math.android.wxapi.WXPayEntryActivity;
import com.obmebex.ws.payment.data.v2_0.AccountInfo;
import com.obmebex.ws.payment.data.v2_0.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import app.plugin.UserAccount;
import core.lib.app.plugin.Modules;
import core.lib.web.payment.client.api.ApiCallback;
import core.lib.web.payment.client.api.service.OrderService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The pay page (Alipay, WeChat app or QR code) and the WeChat result entry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PayPageTest extends PaymentTestSupport {

    /**
     * Makes PaymentTestSupport register the Alipay payment, so purchase() leads to the Alipay
     * screens.
     */
    @Override
    protected String paymentType() {
        return "alipay";
    }

    /**
     * Runs after PaymentTestSupport.startPayment, since JUnit runs a superclass's Before methods
     * first; onFailure does nothing, so a failed login ends in await's timeout.
     */
    @Before
    public void logIn() throws Exception {
        final boolean[] done = new boolean[1];
        Modules.user.login(AccountInfo.MI, "mi-3001", "session-3", new UserAccount.UserInfoCallback() {
            @Override
            public void onUser(UserInfo user) {
                done[0] = true;
            }

            @Override
            public void onFailure(Throwable error) {
            }
        });
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done[0];
            }
        });
    }

    /**
     * Asks the purchase store about the product the payment was registered for.
     */
    private boolean paid() {
        return Modules.purchases.isPurchased("math", "bundle");
    }

    @Test
    public void thePayPageOffersAlipayAndTheWechatQrCodeAndOnlyAPaidOrderBuys() throws Exception {
        // The user is already logged in, so the test expects the pay page without a login screen.
        PaymentManager.getInstance().purchase();
        AlipayPaymentPayActivity page = open(AlipayPaymentPayActivity.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.alipay).getVisibility());
        // WeChat is not installed here: its QR code is offered instead of the app.
        assertEquals(View.GONE, page.findViewById(R.id.wechat).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.wechat_qr).getVisibility());

        // The cashier is closed unpaid.
        page.findViewById(R.id.alipay).performClick();
        awaitResults(1);
        assertEquals("[(1,5)]", results.toString());

        // Takes the out_trade_no digits from the order string, marks that order paid and returns
        // "9000"; find() is called before group(1) because group needs a match attempt first.
        PayTask.payer = new PayTask.Payer() {
            @Override
            public String pay(String orderInfo) {
                Matcher order = Pattern.compile("out_trade_no=(\\d+)").matcher(orderInfo);
                order.find();
                server.markPaid(order.group(1));
                return "9000";
            }
        };
        page.findViewById(R.id.alipay).performClick();
        awaitResults(2);
        // The second result "(0,0)" is the paid Alipay answer, after the earlier "(1,5)".
        assertEquals("[(1,5), (0,0)]", results.toString());
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.isFinishing() && paid();
            }
        });
    }

    @Test
    public void theWechatQrCodeShowsTheOrderAndIsCheckedUntilPaid() throws Exception {
        PaymentManager.getInstance().purchase();
        AlipayPaymentPayActivity page = open(AlipayPaymentPayActivity.class);
        page.findViewById(R.id.wechat_qr).performClick();
        final PaymentWechatActivity qr = open(PaymentWechatActivity.class);
        String url = qr.getIntent().getStringExtra(PaymentWechatFragment.EXTRA_CODE_URL);
        // The QR screen gets a WeChat pay URL carrying the id of the order just created on the
        // server.
        assertEquals("weixin://wxpay/bizpayurl?pr=" + server.lastOrderId(), url);

        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.qrCode)).getDrawable()).getBitmap();
        // The side is two thirds of the shorter display side, multiplied before dividing so
        // integer math keeps precision: a 480 × 800 display gives 480 * 2 / 3 = 320.
        int side = Math.min(qr.getResources().getDisplayMetrics().widthPixels,
                qr.getResources().getDisplayMetrics().heightPixels) * 2 / 3;
        assertEquals(side, code.getWidth());
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // Decoding the drawn bitmap with ZXing proves the image encodes exactly the order URL.
        assertEquals(url, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());

        // Not paid yet: the screen keeps checking; once the payer's WeChat pays, it ends.
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(results.isEmpty());
        // Once the order is marked paid, the screen's checks are expected to find it and report
        // "(0,0)".
        server.markPaid(server.lastOrderId());
        awaitResults(1);
        assertEquals("(0,0)", results.get(0));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return qr.isFinishing() && paid();
            }
        });
    }

    /**
     * Builds the WeChat entry screen and feeds it a PayResp with the given code, with errStr "err
     * " plus the code, so results show which text came with each code.
     */
    private WXPayEntryActivity answer(int errCode) {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = "err " + errCode;
        entry.onResp(resp);
        return entry;
    }

    @Test
    public void wechatAnswersBecomePaymentResults() throws Exception {
        assertTrue(answer(BaseResp.ErrCode.ERR_USER_CANCEL).isFinishing());
        assertTrue(answer(BaseResp.ErrCode.ERR_SENT_FAILED).isFinishing());
        answer(BaseResp.ErrCode.ERR_AUTH_DENIED);
        answer(BaseResp.ErrCode.ERR_UNSUPPORT);
        answer(BaseResp.ErrCode.ERR_BAN);
        answer(-99);
        // Expected order: a cancel gives "(1,5)" with no text, like the closed cashier; failed
        // send, denied auth, unsupported, ban and the unknown -99 give codes 1, 6, 7, 8 and 3,
        // each with its errStr.
        assertEquals("[(1,5), (1,1,err -3), (1,6,err -4), (1,7,err -5), (1,8,err -6), (1,3,err -99)]",
                results.toString());

        // WeChat says paid: the order must show in the server's purchases.
        Map<String, String> params = new HashMap<String, String>();
        // A WeChat APP order for the logged-in user and math/bundle is created on the server and
        // marked paid in onSuccess, so a later ERR_OK can be confirmed.
        params.put("user_id", String.valueOf(Modules.user.getUserId()));
        params.put("module_id", "math");
        params.put("product_id", "bundle");
        params.put("trade_type", "APP");
        Modules.services.get(OrderService.class).createOrder("wechat", params, new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject order) {
                server.markPaid(order.optString("order_id"));
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
        // Waits until the server holds the order, so the OK answer below is not checked before
        // there is a paid order.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastOrderId() != null;
            }
        });
        final Activity entry = answer(BaseResp.ErrCode.ERR_OK);
        // Six earlier answers already filled results, so the OK answer is the seventh entry, index
        // 6.
        awaitResults(7);
        assertEquals("(0,0)", results.get(6));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return entry.isFinishing() && paid();
            }
        });
    }
}
