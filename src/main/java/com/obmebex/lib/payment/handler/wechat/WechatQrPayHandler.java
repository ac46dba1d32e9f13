/*
 * Starts a WeChat QR payment. startPurchase requests an order of kind "wechat" with trade type
 * "NATIVE" and stores its order_id and token in PaymentManager. It then opens
 * PaymentWechatActivity with the order's code_url as an extra. The payment's outcome is not
 * handled in this class.
 */
package com.obmebex.lib.payment.handler.wechat;

import android.content.Intent;

import com.obmebex.babyutil.activity.BaseActivity;
import com.obmebex.lib.payment.PaymentManager;
import com.obmebex.lib.payment.handler.base.BasePaymentHandler;
import com.obmebex.lib.payment.view.wechat.PaymentWechatActivity;
import com.obmebex.lib.payment.view.wechat.PaymentWechatFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信扫码支付处理器: the server makes a NATIVE order whose URL is shown as a QR code for a
 * payer's WeChat to scan; the QR screen checks the order until it is paid.
 */
public class WechatQrPayHandler extends BasePaymentHandler {

    public WechatQrPayHandler(BaseActivity screen) {
        this.screen = screen;
    }

    public static WechatQrPayHandler create(BaseActivity screen) {
        return new WechatQrPayHandler(screen);
    }

    @Override
    public void startPurchase() {
        requestOrder("wechat", "NATIVE", new OrderCallback() {
            @Override
            public void onSuccess(JSONObject order) {
                // The intent is final so the Runnable below can use it; its extra is filled inside
                // the try.
                final Intent intent = new Intent(screen, PaymentWechatActivity.class);
                try {
                    PaymentManager.getInstance().setOrder(order.getString("order_id"), order.getString("token"));
                    intent.putExtra(PaymentWechatFragment.EXTRA_CODE_URL, order.getString("code_url"));
                } catch (JSONException e) {
                    // A missing field goes to onFailure and returns before hideLoading, so the QR
                    // screen is never opened.
                    onFailure(e);
                    return;
                }
                hideLoading();
                // startActivity is posted to the UI thread of screen rather than run in this
                // callback.
                screen.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        screen.startActivity(intent);
                    }
                });
            }
        });
    }
}
