// Stand-in for AgentWeb's WebViewClient (io.github.justson:agentweb-core, not served).
package com.just.agentweb;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {

  AgentWeb agentWeb;
  DefaultWebClient defaultWebClient;

  /** Web pages load in the WebView; links to other apps go through DefaultWebClient. */
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    return shouldOverrideUrlLoading(view, request.getUrl().toString());
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    return defaultWebClient != null && defaultWebClient.handleOtherPage(url);
  }

  @Override
  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    super.onReceivedError(view, request, error);
    if (agentWeb != null && request.isForMainFrame()) {
      agentWeb.showErrorPage();
    }
  }
}
