/*
 * Wires the Alipay and WeChat buttons so each tap builds that channel's pay handler for the host
 * activity and starts a purchase, then makes both buttons visible.
 */
package com.obmebex.lib.payment.view.pay;

import android.view.View;
import android.widget.LinearLayout;

import com.obmebex.babyutil.activity.BaseActivity;
import com.obmebex.lib.payment.R;
import com.obmebex.lib.payment.handler.alipay.AlipayPayHandler;
import com.obmebex.lib.payment.handler.wechat.WechatPayHandler;

public class PaymentPayFragment extends BasePaymentFragment {

	@Override
	protected void setupPaymentButtons() {
		// alipay
		alipayButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Needs a BaseActivity host, or the cast fails; a fresh handler is made on each
				// tap.
				AlipayPayHandler.create((BaseActivity) getActivity()).startPurchase();
			}
		});
		alipayButton.setVisibility(View.VISIBLE);

		// wechat
		wechatButton = (LinearLayout) rootView.findViewById(R.id.wechat);
		wechatButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WechatPayHandler.create((BaseActivity) getActivity()).startPurchase();
			}
		});
		wechatButton.setVisibility(View.VISIBLE);
	}

}
