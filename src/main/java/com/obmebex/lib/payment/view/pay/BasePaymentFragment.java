package com.obmebex.lib.payment.view.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obmebex.lib.payment.R;

/**
 * The pay page's choices: the Alipay button and the two WeChat ones (app and QR code), set up by
 * the subclass.
 */
public abstract class BasePaymentFragment extends Fragment {

    protected View rootView;
    protected View alipayButton;
    protected LinearLayout wechatButton;
    protected LinearLayout wechatQrButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_payment_pay, container, false);
        alipayButton = rootView.findViewById(R.id.alipay);
        setupPaymentButtons();
        return rootView;
    }

    protected abstract void setupPaymentButtons();

    /**
     * A choice was made before the payment services were set up.
     */
    void onNotReady() {
        Toast.makeText(getActivity(), R.string.payment_not_ready, Toast.LENGTH_SHORT).show();
    }
}
