/*
 * Fills the screen with a WebView that loads the "url" extra of the starting intent and uses its
 * "title" extra as the window title.
 */
package com.calbevik.common.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.calbevik.common.base.BaseActivity;

public class WebActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
