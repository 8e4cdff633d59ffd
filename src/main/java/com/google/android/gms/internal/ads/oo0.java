/*
 * WebView client that intercepts requests: a null request or URL returns null, which lets the
 * WebView load the resource itself; otherwise the URL string and headers go to m0.
 */
package com.google.android.gms.internal.ads;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public final class oo0 extends lo0 {
    public oo0(en0 owner, vo component, boolean flag, o32 service) {
        super(owner, component, flag, service);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        return (webResourceRequest == null || webResourceRequest.getUrl() == null) ? null : m0(webView, webResourceRequest.getUrl().toString(), webResourceRequest.getRequestHeaders());
    }
}
