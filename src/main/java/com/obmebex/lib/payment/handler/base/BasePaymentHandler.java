/*
 * Provides the purchase flow shared by payment handlers. Subclasses implement startPurchase, get
 * an order through requestOrder and an OrderCallback, and call beginVerify once their channel
 * reports a payment. Verification refreshes Modules.purchases and checks the module and product
 * held by PaymentManager, repeating up to MAX_RETRIES times before reporting failure to
 * PaymentManager's listener. Loading indicators go to screen when it is set, otherwise to the
 * payment plugin while Gdx.app exists. retryCount belongs to the handler and is reset by
 * beginVerify.
 */
package com.obmebex.lib.payment.handler.base;

import android.app.Activity;

import com.badlogic.gdx.Gdx;
import com.obmebex.babyutil.activity.BaseActivity;
import com.obmebex.lib.payment.PaymentManager;
import com.obmebex.lib.payment.R;
import com.obmebex.lib.payment.model.PaymentResult;

import common.util.app.AppContext;
import common.util.net.NetworkUtils;
import core.lib.app.callback.ActionCallback;
import core.lib.app.plugin.Modules;
import core.lib.web.payment.client.api.ApiCallback;
import core.lib.web.payment.client.api.service.OrderService;
import app.plugin.Plugins;
import app.plugin.UserAccount;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支付处理抽象基类，封装子类共用的方法
 * 子类通过 this.screen 访问支付页上下文
 */
public abstract class BasePaymentHandler {

    /**
     * Caps the total number of refreshes. beginVerify starts at 0, and each miss adds one before
     * the check, so the tenth miss makes retryCount 10 and ends the loop.
     */
    static final int MAX_RETRIES = 10;

    protected BaseActivity screen;

    /**
     * Refresh errors and refreshes that lack the product count toward the same limit; for example,
     * four errors followed by six misses use it up.
     */
    private int retryCount;

    public abstract void startPurchase();

    /**
     * A null Modules.user counts as not logged in.
     */
    protected boolean isUserLoggedIn() {
        UserAccount user = Modules.user;
        return user != null && user.isLoggedIn();
    }


    /**
     * If neither screen nor Gdx.app is present, no loading is shown.
     */
    public void showPurchaseLoading() {
        if (screen != null) {
            screen.showLoading(AppContext.get()
                    .getResources().getString(R.string.starting_purchase));
        } else if (Gdx.app != null) {
            Plugins.payment()
                    .showLoading(AppContext.get()
                            .getResources().getString(R.string.starting_purchase));
        }
    }

    public void showVerifyingLoading() {
        if (screen != null) {
            screen.showLoading(AppContext.get()
                    .getResources().getString(R.string.verifying_purchase));
        } else if (Gdx.app != null) {
            Plugins.payment()
                    .showLoading(AppContext.get()
                            .getResources().getString(R.string.verifying_purchase));
        }
    }

    /**
     * Each retry starts a new refresh straight from the previous callback, with no delay between
     * attempts.
     */
    private void checkPaymentResult(final Activity activity) {
        Modules.purchases.refresh(new ActionCallback() {
            @Override
            public void onFailure(Throwable throwable) {
                retryCount++;
                if (retryCount < MAX_RETRIES) {
                    checkPaymentResult(activity);
                } else {
                    hideLoading();
                    if (PaymentManager.getInstance().getListener() != null) {
                        // Running out of retries after refresh errors gives PaymentResult(1, 1);
                        // running out after refreshes that never show the product gives (1, 2).
                        PaymentManager.getInstance().getListener().onFailure(new PaymentResult(1, 1));
                    }
                }
            }

            @Override
            public void onSuccess() {
                if (Modules.purchases.isPurchased(PaymentManager.getInstance().getModuleId(), PaymentManager.getInstance().getProductId())) {
                    hideLoading();
                    if (PaymentManager.getInstance().getListener() != null) {
                        // Success reports the activity given to beginVerify, with loading hidden
                        // first.
                        PaymentManager.getInstance().getListener().onSuccess(activity, new PaymentResult(0));
                    }
                } else {
                    retryCount++;
                    if (retryCount < MAX_RETRIES) {
                        checkPaymentResult(activity);
                    } else {
                        hideLoading();
                        if (PaymentManager.getInstance().getListener() != null) {
                            PaymentManager.getInstance().getListener().onFailure(new PaymentResult(1, 2));
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds a fresh map on each call, so callers can add keys such as user_id without affecting
     * later orders; use_coin is sent as text.
     */
    public Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", PaymentManager.getInstance().getAppId());
        params.put("module_id", PaymentManager.getInstance().getModuleId());
        params.put("product_id", PaymentManager.getInstance().getProductId());
        params.put("channel", PaymentManager.getInstance().getChannel());
        params.put("use_coin", String.valueOf(PaymentManager.getInstance().getUseCoin()));
        params.put("device_ip", NetworkUtils.getIpAddress());
        return params;
    }

    /**
     * Asks the server for an order of the channel (of the trade type, where one is given) for the
     * user who is logged in, with the purchase's loading shown; nothing without a user.
     */
    protected void requestOrder(String channel, String tradeType, OrderCallback callback) {
        if (!isUserLoggedIn()) {
            return;
        }
        showPurchaseLoading();
        Map<String, String> params = buildParams();
        params.put("user_id", String.valueOf(Modules.user.getUserId()));
        if (tradeType != null) {
            params.put("trade_type", tradeType);
        }
        // The callback's onSuccess is left to the subclass; its onFailure hides loading and
        // reports PaymentResult(1, 1).
        Modules.services.get(OrderService.class).createOrder(channel, params, callback);
    }

    /** The answer to an order request; an order that cannot be had ends the purchase. */
    protected abstract class OrderCallback implements ApiCallback<JSONObject> {
        @Override
        public void onFailure(Throwable t) {
            // The loading is hidden before the listener hears of the failure.
            hideLoading();
            if (PaymentManager.getInstance().getListener() != null) {
                PaymentManager.getInstance().getListener().onFailure(new PaymentResult(1, 1));
            }
        }
    }

    /**
     * Uses the same screen-first, plugin-second choice as the show methods.
     */
    public void hideLoading() {
        if (screen != null) {
            screen.hideLoading();
        } else if (Gdx.app != null) {
            Plugins.payment()
                    .hideLoading();
        }
    }


    public void beginVerify(Activity activity) {
        showVerifyingLoading();
        // The counter is reset before the first check, so earlier verifications on this handler do
        // not shorten this one.
        retryCount = 0;
        checkPaymentResult(activity);
    }
}
