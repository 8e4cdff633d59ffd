// Stand-in for the ad SDK's web view client lo0, which can't be had here: m0 intercepts nothing.
package com.google.android.gms.internal.ads;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

public class lo0 extends WebViewClient {
    public lo0(en0 owner, vo component, boolean flag, o32 service) {
    }

    public WebResourceResponse m0(WebView webView, String url, Map<String, String> headers) {
        return null;
    }
}
