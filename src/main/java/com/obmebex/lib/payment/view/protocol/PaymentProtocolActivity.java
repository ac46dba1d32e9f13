/*
 * Shows a titled web page for the payment module. onCreate reads a title and a URL from the
 * launching intent's extras, puts the title in the header and loads the URL into the web view, and
 * the header's back button acts like the system back key.
 */
package com.obmebex.lib.payment.view.protocol;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmebex.babyutil.activity.BaseActivity;
import com.obmebex.lib.payment.R;

public class PaymentProtocolActivity extends BaseActivity {
	
	public static final String EXTRA_TITLE = "title";
	
	public static final String EXTRA_URL = "url";
	
	private WebView webView;
	
	private ImageView backButton;
	
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_payment_protocol);
		
		backButton = (ImageView) findViewById(R.id.btn_back);
		titleView = (TextView) findViewById(R.id.title_protocol);
		webView = (WebView) findViewById(R.id.protocol_webview);
		
		// The intent must carry extras: getExtras() returns null when it has none, and this
		// getString call would then throw.
		String title = getIntent().getExtras().getString(EXTRA_TITLE);
		String url = getIntent().getExtras().getString(EXTRA_URL);
		
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		titleView.setText(title);
		
		webView.loadUrl(url);
	}
}
