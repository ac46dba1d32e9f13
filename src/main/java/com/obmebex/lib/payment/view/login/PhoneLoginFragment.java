/*
 * Phone-number login screen. get_code checks the number's form and asks PaymentUserManager for an
 * SMS code. submit logs in through PaymentUserManager.pay, but only when isPendingPhone accepts
 * the number and the code passes isValidSmsCode. On success the login callback is told and the
 * host activity finishes. On failure, as with invalid input and the sent-code notice, a message is
 * shown in messageText. The protocol link opens PaymentProtocolActivity on the server's user
 * agreement page.
 */
package com.obmebex.lib.payment.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obmebex.lib.payment.PaymentManager;
import com.obmebex.lib.payment.R;
import com.obmebex.lib.payment.handler.user.PaymentUserManager;
import com.obmebex.lib.payment.result.UserResult;
import com.obmebex.lib.payment.view.protocol.PaymentProtocolActivity;

/**
 * 手机号登录: a phone number gets an SMS code, the code logs the user in (registering the number
 * at the first time); then the waiting login callback is told and the screen closes. The user
 * agreement opens from here.
 */
public class PhoneLoginFragment extends Fragment {

    private EditText phoneText;
    private EditText codeText;
    private TextView messageText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_phone_login, container, false);
        phoneText = (EditText) rootView.findViewById(R.id.phone);
        codeText = (EditText) rootView.findViewById(R.id.sms_code);
        messageText = (TextView) rootView.findViewById(R.id.message);
        rootView.findViewById(R.id.get_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneText.getText().toString();
                // A number that fails the form check never reaches the server. The fragment itself
                // is passed along, and onSmsCodeSent is the method on it that reports the code
                // went out.
                if (PaymentUserManager.isValidPhone(phone)) {
                    PaymentUserManager.getInstance().requestSmsCode(phone, PhoneLoginFragment.this);
                } else {
                    showError(getString(R.string.invalid_phone));
                }
            }
        });
        rootView.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        rootView.findViewById(R.id.protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PaymentProtocolActivity.class);
                intent.putExtra(PaymentProtocolActivity.EXTRA_TITLE, getString(R.string.user_protocol));
                intent.putExtra(PaymentProtocolActivity.EXTRA_URL,
                        PaymentManager.getInstance().getServerUrl() + "/payment/protocol?page=user");
                startActivity(intent);
            }
        });
        return rootView;
    }

    private void submit() {
        String phone = phoneText.getText().toString();
        String code = codeText.getText().toString();
        // This check comes first, so a number that isPendingPhone refuses is rejected before the
        // code's form is looked at.
        if (!PaymentUserManager.getInstance().isPendingPhone(phone)) {
            showError(getString(R.string.get_sms_code_first));
            return;
        }
        if (!PaymentUserManager.isValidSmsCode(code)) {
            showError(getString(R.string.invalid_sms_code));
            return;
        }
        PaymentUserManager.getInstance().pay(code, phone, null, new PaymentManager.UserCallback() {
            @Override
            public void onSuccess(UserResult result) {
                // The callback and finish run on the UI thread, callback first, with the host
                // activity passed to it.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PaymentUserManager.getInstance().getLoginCallback().onLoginSuccess(getActivity());
                        getActivity().finish();
                    }
                });
            }

            @Override
            public void onFailure(UserResult result) {
                // Reason 3 selects the device-limit message; any other reason gets the general
                // login-failed message.
                showError(getString(result.getReason() == 3 ? R.string.device_limit_reached : R.string.login_failed));
            }
        });
    }

    /**
     * The code was sent (called from a network thread).
     */
    public void onSmsCodeSent() {
        // This goes through showError, so the notice replaces whatever message was shown before.
        showError(getString(R.string.sms_code_sent));
    }

    /**
     * The text is set by a post to the UI thread, so network threads can call this too; each call
     * overwrites the previous message.
     */
    public void showError(final String message) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                messageText.setText(message);
            }
        });
    }
}
