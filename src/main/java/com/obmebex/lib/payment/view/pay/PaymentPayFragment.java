package com.obmebex.lib.payment.view.pay;

import android.view.View;
import android.widget.LinearLayout;

import com.obmebex.lib.payment.PaymentResources;
import com.obmebex.lib.payment.channel.mobile.alipay.AlipayPayment;
import com.obmebex.lib.payment.channel.mobile.wechat.WechatPayment;

public class PaymentPayFragment extends PaymentBaseFragment {

	@Override
	protected void initViews() {
		// alipay
		alipayView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlipayPayment.getInstance(getActivity()).pay();
			}
		});
		alipayView.setVisibility(View.VISIBLE);

		// wechat
		wechatView = (LinearLayout) rootView.findViewById(PaymentResources.id.wechat);
		wechatView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WechatPayment.getInstance(getActivity()).pay();
			}
		});
		wechatView.setVisibility(View.VISIBLE);
	}

}
