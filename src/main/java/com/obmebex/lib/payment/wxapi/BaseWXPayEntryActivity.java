/*
 * Receives WeChat SDK callbacks after a WeChat Pay attempt and turns them into PaymentManager
 * listener results. The SDK client is built only when PaymentManager holds a WeChat app id. Both
 * the launching intent and later intents go to handleIntent, which calls back onResp. A successful
 * pay response goes to WechatPayHandler for confirmation. Other responses report a failure
 * PaymentResult and close the screen.
 */
package com.obmebex.lib.payment.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obmebex.babyutil.activity.BaseActivity;
import com.obmebex.lib.payment.PaymentManager;
import com.obmebex.lib.payment.handler.wechat.WechatPayHandler;
import com.obmebex.lib.payment.model.PaymentResult;

/**
 * 支付成功、失败、取消时退出后要处理的逻辑。
 * <p>
 * WeChat Activity.
 */
public class BaseWXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private static final String TAG = "BaseWXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (PaymentManager.getInstance().getWechatAppId() != null) {
            api = WXAPIFactory.createWXAPI(this, PaymentManager.getInstance().getWechatAppId());

            api.handleIntent(getIntent(), this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before it is handled.
        setIntent(intent);
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        verifyPaymentResult(resp);
    }

    public void verifyPaymentResult(BaseResp resp) {
        // Only an ERR_OK response to the pay command goes to confirmation; ERR_OK for any other
        // command type falls into the failure branch.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WechatPayHandler.create(this).confirmPayment(this);
        } else {
            // 3 stays as the result code for ERR_OK and for any errCode the switch does not list.
            int resultCode = 3;

            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // 支付取消
                    resultCode = 5;

                    // Cancellation reports through the two-argument PaymentResult without errStr,
                    // and returns early so the shared report below does not fire a second time.
                    if (PaymentManager.getInstance().getListener() != null) {
                        PaymentManager.getInstance().getListener().onPaymentResult(new PaymentResult(1, resultCode));
                    }

                    onBackPressed();
                    return;
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    // 发送失败
                    resultCode = 1;
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    // 认证被否决
                    resultCode = 6;
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    // 不支持错误
                    resultCode = 7;
                    break;
                case BaseResp.ErrCode.ERR_BAN:
                    // 被禁止
                    resultCode = 8;
                    break;
            }

            if (PaymentManager.getInstance().getListener() != null) {
                PaymentManager.getInstance().getListener().onPaymentResult(new PaymentResult(1, resultCode, resp.errStr));
            }

            onBackPressed();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }
}
