package com.obmebex.lib.payment.handler.wechat;

import android.content.Intent;

import com.obmebex.babyutil.activity.BaseActivity;
import com.obmebex.lib.payment.PaymentManager;
import com.obmebex.lib.payment.handler.base.BasePaymentHandler;
import com.obmebex.lib.payment.model.PaymentResult;
import com.obmebex.lib.payment.view.wechat.PaymentWechatActivity;
import com.obmebex.lib.payment.view.wechat.PaymentWechatFragment;

import core.lib.app.plugin.Modules;
import core.lib.web.payment.client.api.ApiCallback;
import core.lib.web.payment.client.api.service.OrderService;

import java.util.Map;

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
        if (!isUserLoggedIn()) {
            return;
        }
        showPurchaseLoading();
        Map<String, String> params = buildParams();
        params.put("user_id", String.valueOf(Modules.user.getUserId()));
        params.put("trade_type", "NATIVE");
        Modules.services.get(OrderService.class).createOrder("wechat", params, new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject order) {
                final Intent intent = new Intent(screen, PaymentWechatActivity.class);
                try {
                    PaymentManager.getInstance().setOrder(order.getString("order_id"), order.getString("token"));
                    intent.putExtra(PaymentWechatFragment.EXTRA_CODE_URL, order.getString("code_url"));
                } catch (JSONException e) {
                    onFailure(e);
                    return;
                }
                hideLoading();
                screen.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        screen.startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(Throwable t) {
                hideLoading();
                PaymentManager.getInstance().getListener().onFailure(new PaymentResult(1, 1));
            }
        });
    }
}
