/*
 * Sets up the payment buttons on the pay screen: Alipay, in-app WeChat Pay and WeChat QR pay. A
 * click starts the matching handler's purchase only when Services.status reports ready; otherwise
 * it falls back to onNotReady. All three buttons are made visible, then one WeChat option is
 * hidden depending on whether the WeChat app is on the device.
 */
package com.obmebex.lib.payment.view.pay;

import android.view.View;
import android.widget.LinearLayout;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obmebex.babyutil.activity.BaseActivity;
import com.obmebex.lib.payment.PaymentManager;
import com.obmebex.lib.payment.R;
import com.obmebex.lib.payment.handler.alipay.AlipayPayHandler;
import com.obmebex.lib.payment.handler.wechat.WechatPayHandler;
import com.obmebex.lib.payment.handler.wechat.WechatQrPayHandler;

import common.base.app.service.Services;

/**
 * 支付宝支付Fragment
 */
public class AlipayPaymentPayFragment extends BasePaymentFragment {
    private boolean isWeChatInstalled() {
        // Builds a WeChat API client with the app id held by PaymentManager; only its install
        // check is used here.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), PaymentManager.getInstance().getWechatAppId());

        return api.isWXAppInstalled();
    }

    @Override
    protected void setupPaymentButtons() {
        // alipayButton and rootView come from BasePaymentFragment, so unlike the two WeChat
        // buttons, alipayButton is not looked up in this method.
        alipayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Services.status.isReady()) {
                    // The cast requires the hosting activity to be a BaseActivity; any other host
                    // throws ClassCastException on click.
                    AlipayPayHandler.create((BaseActivity) getActivity()).startPurchase();
                } else {
                    onNotReady();
                }
            }
        });
        alipayButton.setVisibility(View.VISIBLE);

        wechatButton = (LinearLayout) rootView.findViewById(R.id.wechat);
        wechatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Services.status.isReady()) {
                    WechatPayHandler.create((BaseActivity) getActivity()).startPurchase();
                } else {
                    onNotReady();
                }
            }
        });
        wechatButton.setVisibility(View.VISIBLE);

        wechatQrButton = (LinearLayout) rootView.findViewById(R.id.wechat_qr);
        wechatQrButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Services.status.isReady()) {
                    WechatQrPayHandler.create((BaseActivity) getActivity()).startPurchase();
                } else {
                    onNotReady();
                }
            }
        });
        // Both WeChat buttons are shown first, so the install check below alone decides which one
        // stays.
        wechatQrButton.setVisibility(View.VISIBLE);

        // 已安装微信时直接调起微信支付，否则显示二维码支付
        if (isWeChatInstalled()) {
            wechatQrButton.setVisibility(View.GONE);
        } else {
            wechatButton.setVisibility(View.GONE);
        }
    }
}
