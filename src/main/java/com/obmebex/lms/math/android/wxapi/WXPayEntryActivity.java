/*
 * Concrete WeChat Pay callback screen for this app package; all handling is inherited from
 * BaseWXPayEntryActivity.
 */
package com.obmebex.lms.math.android.wxapi;

import com.obmebex.lib.payment.wxapi.BaseWXPayEntryActivity;

public class WXPayEntryActivity extends BaseWXPayEntryActivity {}
