/*
 * Starts a WeChat in-app payment. startPurchase requests an order of kind "wechat" with trade type
 * "APP" and stores its order_id and token in PaymentManager. It then fills a PayReq from the
 * order's fields and has the WeChat API send it. This callback never learns whether the payment
 * went through; confirmPayment is the later entry that passes the given activity to beginVerify.
 */
package com.obmebex.lib.payment.handler.wechat;

import android.app.Activity;

import com.obmebex.babyutil.activity.BaseActivity;
import com.obmebex.lib.payment.PaymentManager;
import com.obmebex.lib.payment.handler.base.BasePaymentHandler;
import com.obmebex.lib.payment.model.PaymentResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付处理器: the server makes a prepay order, the WeChat app takes the payment and answers
 * at the app's WXPayEntryActivity, which confirms it here.
 */
public class WechatPayHandler extends BasePaymentHandler {

    public WechatPayHandler(BaseActivity screen) {
        this.screen = screen;
    }

    public static WechatPayHandler create(BaseActivity screen) {
        return new WechatPayHandler(screen);
    }

    @Override
    public void startPurchase() {
        requestOrder("wechat", "APP", new OrderCallback() {
            @Override
            public void onSuccess(JSONObject order) {
                boolean sent;
                try {
                    // The order is stored before the request goes out, because the answer arrives
                    // later through confirmPayment rather than in this callback.
                    PaymentManager.getInstance().setOrder(order.getString("order_id"), order.getString("token"));
                    String appId = PaymentManager.getInstance().getWechatAppId();
                    IWXAPI api = WXAPIFactory.createWXAPI(screen, appId);
                    // The app id is registered with the API before sendReq and is also copied into
                    // the request itself.
                    api.registerApp(appId);
                    PayReq request = new PayReq();
                    request.appId = appId;
                    request.partnerId = order.getString("partner_id");
                    request.prepayId = order.getString("prepay_id");
                    request.nonceStr = order.getString("nonce_str");
                    request.timeStamp = order.getString("timestamp");
                    request.packageValue = order.getString("package");
                    request.sign = order.getString("sign");
                    // sendReq only tells whether the request was handed to WeChat, not whether
                    // anything was paid.
                    sent = api.sendReq(request);
                } catch (JSONException e) {
                    // getString throws for any missing field, so an incomplete order counts as not
                    // sent.
                    sent = false;
                }
                // The loading state is hidden in both cases; when the request was sent, nothing
                // more is reported here and the next step comes from confirmPayment.
                hideLoading();
                if (!sent) {
                    PaymentManager.getInstance().getListener().onFailure(new PaymentResult(1, 1));
                }
            }
        });
    }

    /**
     * WeChat says it was paid: the server's purchases must show it.
     */
    public void confirmPayment(Activity activity) {
        beginVerify(activity);
    }
}
