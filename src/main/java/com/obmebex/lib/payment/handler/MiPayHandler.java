/*
 * Runs a Mi purchase. startPurchase checks the user, shows loading and asks OrderService for a Mi
 * order. On success, loginAndPay logs in through MiLoginHelper and then, on the UI thread,
 * startUniPay builds a MiBuyInfo from the order and calls miUniPay. A -4006 result hands off to
 * beginVerify in BasePaymentHandler, which polls the purchase state. Other results go to
 * PaymentManager's listener as failures and close the screen. The inherited screen serves both as
 * the SDK's Activity and as the target for loading indicators.
 */
package com.obmebex.lib.payment.handler;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.obmebex.babyutil.activity.BaseActivity;
import com.obmebex.lib.payment.PaymentManager;
import com.obmebex.lib.payment.handler.base.BasePaymentHandler;
import com.obmebex.lib.payment.model.PaymentResult;
import com.obmebex.ws.payment.data.v2_0.MiOrder;

import core.lib.app.plugin.Modules;
import core.lib.web.payment.client.api.ApiCallback;
import core.lib.web.payment.client.api.service.OrderService;

/**
 * 小米支付处理器
 *
 */
public class MiPayHandler extends BasePaymentHandler {
    public static final String TAG = "MiPaymentHandler";

    /**
     * The page is kept in the inherited screen field; create only wraps this constructor.
     */
    public MiPayHandler(BaseActivity screen) {
        this.screen = screen;
    }

    public static MiPayHandler create(BaseActivity screen) {
        return new MiPayHandler(screen);
    }

    @Override
    public void startPurchase() {
        // With no one logged in, nothing is shown and no listener is told.
        if (!isUserLoggedIn()) {
            return;
        }
        showPurchaseLoading();
        requestOrder();
    }


    protected void requestOrder() {
        // The order is built from the user id and PaymentManager's current product, app, module
        // and channel, so these must be set before startPurchase.
        Modules.services.get(OrderService.class).createMiOrder(String.valueOf(Modules.user.getUserId()), PaymentManager.getInstance().getProductId(), PaymentManager.getInstance().getAppId(), PaymentManager.getInstance().getModuleId(), PaymentManager.getInstance().getChannel(), new ApiCallback<MiOrder>() {
            @Override
            public void onSuccess(MiOrder miOrder) {
                loginAndPay(miOrder);
            }

            @Override
            public void onFailure(Throwable t) {
                if (PaymentManager.getInstance().getListener() != null) {
                    // An order that cannot be created is reported as PaymentResult(1, 1), the same
                    // result the base class uses for failed order requests.
                    PaymentManager.getInstance().getListener().onFailure(new PaymentResult(1, 1));
                }
            }
        });
    }

    final void startUniPay(final MiOrder miOrder) {
        // The purchase loading is hidden before the SDK's pay page opens.
        hideLoading();
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(miOrder.a());
        miBuyInfo.setProductCode(miOrder.c());
        miBuyInfo.setQuantity(miOrder.d());
        MiCommplatform.getInstance().setTouch(false);
        MiCommplatform.getInstance().miUniPay(screen, miBuyInfo, new OnPayProcessListener() {
            @Override
            public void finishPayProcess(int code, @Nullable String orderId) {
                // -4006: payment went through, verify it with the server
                if (code == -4006) {
                    // The screen is passed on as the Activity that verification later reports
                    // success with; the pay page stays open on this path.
                    beginVerify((Activity) screen);
                } else {
                    // -4005 is reported as PaymentResult(1, 5), with no message text.
                    if (code == -4005) {
                        if (PaymentManager.getInstance().getListener() != null) {
                            PaymentManager.getInstance().getListener().onFailure(new PaymentResult(1, 5));
                        }
                    } else if (code == -4004) {
                        if (PaymentManager.getInstance().getListener() != null) {
                            // -4004 is reported with a message saying the item was already bought.
                            PaymentManager.getInstance().getListener().onFailure(new PaymentResult(1, "您已购买，请勿重复购买"));
                        }
                    } else {
                        if (PaymentManager.getInstance().getListener() != null) {
                            PaymentManager.getInstance().getListener().onFailure(new PaymentResult(1, "支付失败"));
                        }
                    }
                    // Every non-success result closes the pay page if it is still open.
                    if (screen != null && !screen.isFinishing()) {
                        screen.finish();
                    }
                }
            }
        });
    }

    private void loginAndPay(final MiOrder miOrder) {
        // Login happens only after the order exists, and the order travels inside the callback.
        MiLoginHelper.getInstance().login(screen, new OrderLoginCallback(miOrder));
    }


    /**
     * Holds the order so that it is still available when the asynchronous login answers.
     */
    class OrderLoginCallback implements MiLoginHelper.LoginListener {
        private final MiOrder miOrder;

        OrderLoginCallback(MiOrder miOrder) {
            this.miOrder = miOrder;
        }

        @Override
        public void onLoginSuccess(MiAccountInfo miAccountInfo) {
            // The pay call is posted to the UI thread rather than run in the login callback, and
            // the account info is not used.
            screen.runOnUiThread(new PayRetryRunnable());
        }

        @Override
        public void onLoginFailed() {
            if (PaymentManager.getInstance().getListener() != null) {
                // A login failure is reported with a message asking the user to check the account
                // and retry.
                PaymentManager.getInstance().getListener().onFailure(new PaymentResult(1, "支付失败，请检查登录账号后重试"));
            }
        }

        class PayRetryRunnable implements Runnable {
            @Override
            public void run() {
                startUniPay(miOrder);
            }
        }
    }


}
