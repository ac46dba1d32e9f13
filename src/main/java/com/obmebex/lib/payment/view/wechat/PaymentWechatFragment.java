/*
 * Shows a WeChat Pay QR code built from the code_url extra of the host activity's intent, then
 * polls the payment service until the current order verifies. Polling starts in onResume. Each
 * round schedules the next from its async callback, at most one round per RETRY_INTERVAL_MS. When
 * the order verifies, the PaymentManager listener receives PaymentResult(0) and no further round
 * is scheduled.
 */
package com.obmebex.lib.payment.view.wechat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import common.base.app.service.Services;
import common.base.app.task.AsyncCallback;

import com.obmebex.lib.payment.R;
import com.obmebex.lib.payment.PaymentManager;
import com.obmebex.lib.payment.model.PaymentResult;
import com.obmebex.lib.payment.util.QrCodeEncoder;

/**
 * PaymentWechatFragment
 * <p/>
 * 显示微信支付二维码，并轮询支付结果
 */
public class PaymentWechatFragment extends Fragment {
    /**
     * Key for the QR payload in the host activity's intent extras; onCreateView reads it from
     * getActivity().getIntent(), not from fragment arguments.
     */
    public static final String EXTRA_CODE_URL = "code_url";
    private ImageView backButton;
    private View rootView;
    /**
     * Minimum time between the starts of two verifyOrder rounds: one second.
     */
    public static final int RETRY_INTERVAL_MS = 1 * 1000;
    /**
     * Set while the fragment is paused. It stops the polling loop, which onResume starts.
     */
    private boolean paused = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_payment_wechat, container, false);

        // The host activity must be started with EXTRA_CODE_URL in its extras, since the bundle is
        // read without a null check.
        Bundle bundle = getActivity().getIntent().getExtras();
        String qrCodeString = bundle.getString(EXTRA_CODE_URL);

        backButton = (ImageView) rootView.findViewById(R.id.btn_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // The QR side is two thirds of the shorter screen side. For example, a 1080x1920 display
        // gives 1080 * 2 / 3 = 720 px square.
        int smallerDimension = Math.min(size.x, size.y);

        smallerDimension = smallerDimension * 2 / 3;

        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.yangyang);
        ImageView qrImageView = (ImageView) rootView.findViewById(R.id.qrCode);
        Bitmap bitmap = QrCodeEncoder.encode(qrCodeString, smallerDimension, smallerDimension, logo);

        // When encode returns null, the image view keeps whatever the layout gave it.
        if (bitmap != null) {
            qrImageView.setImageBitmap(bitmap);
        }

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();

        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        paused = false;

        queryPaymentResult();
    }

    // 保证两次查询之间至少间隔 RETRY_INTERVAL_MS
    private void waitRemainingInterval(long startTime) {
        // Example: a query that took 300 ms leaves 700 ms to sleep. A query longer than the
        // interval gives a negative value, so there is no wait. An interrupt only ends the sleep
        // early.
        long remainingTime = RETRY_INTERVAL_MS - (System.currentTimeMillis() - startTime);

        if (remainingTime > 0) {
            try {
                Thread.sleep(remainingTime);
            } catch (InterruptedException e) {}
        }
    }

    private void queryPaymentResult() {
        if (paused) {
            return;
        }

        // startTime is taken before the query, so the query's own duration counts toward the
        // interval.
        final long startTime = System.currentTimeMillis();
        final String orderId = PaymentManager.getInstance().getOrderId();
        final String token = PaymentManager.getInstance().getToken();

        // Returning here, or on a missing order id or token below, ends polling until the next
        // onResume.
        if (!Services.status.isReady()) {
            return;
        }

        if (orderId == null || orderId.equals("") || token == null || token.equals("")) {
            return;
        }

        // verifyOrder runs inside the runAsync callback. Retries recurse from that callback rather
        // than from a loop, and each recursion first checks paused.
        Services.paymentService.runAsync(new AsyncCallback() {
            @Override
            public void onComplete() {
                if (Services.paymentService.verifyOrder(orderId, token)) {
                    if (PaymentManager.getInstance().getListener() != null) {
                        PaymentManager.getInstance().getListener().onPaymentResult(PaymentWechatFragment.this.getActivity(), new PaymentResult(0));
                    }
                } else {
                    waitRemainingInterval(startTime);

                    queryPaymentResult();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are retried the same way as an unverified order, so a failing service
                // keeps being polled until the fragment pauses.
                waitRemainingInterval(startTime);

                queryPaymentResult();
            }
        });
    }

}
