/*
 * Shows and hides one reusable, non-cancelable progress dialog, posting each change to the UI
 * thread so that callers on any thread may use it.
 */
package com.obmebex.babyutil.activity;

import android.app.ProgressDialog;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's own Android screens; it can show a loading overlay with a text, from any
 * thread.
 */
public class BaseActivity extends FragmentActivity {

    private ProgressDialog loading;

    public void showLoading(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A finishing activity gets no dialog, and its text is dropped.
                if (isFinishing()) {
                    return;
                }
                // Created on the first show and reused, so later calls only change the message.
                if (loading == null) {
                    loading = new ProgressDialog(BaseActivity.this);
                    loading.setCancelable(false);
                }
                loading.setMessage(text);
                loading.show();
            }
        });
    }

    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hiding before any show does nothing.
                if (loading != null) {
                    loading.dismiss();
                }
            }
        });
    }
}
