/*
 * Shows a full-screen WebView and loads the address from the launching intent's URL_TO_OPEN extra,
 * when one is given.
 */
package com.pelvito.linereversals;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("URL_TO_OPEN");
        // Without the extra, the view stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
