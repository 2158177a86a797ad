/*
 * Loads the HTML into a WebView built in code, taking it from the "html" intent extra on a fresh
 * start or from saved state after recreation. JavaScript and file access are turned off before
 * loading, and the HTML is saved again for the next recreation.
 */
package com.cyreria.cyreria.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Shows the given server error HTML in a WebView.
 */
public class ServerErrorActivity extends Activity {

    private String html;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the intent, so a recreated activity shows the HTML it saved in
        // onSaveInstanceState.
        Bundle bundle = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        html = bundle.getString("html");
        WebView webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setAllowFileAccess(false);
        webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
        setContentView(webView);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("html", html);
    }
}
