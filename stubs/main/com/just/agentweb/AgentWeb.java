// Stand-in for AgentWeb (io.github.justson:agentweb-core, not served): a plain WebView in the given parent.
package com.just.agentweb;

import android.app.Activity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

public final class AgentWeb {

  public enum SecurityType {
    DEFAULT_CHECK, STRICT_CHECK
  }

  private final Activity activity;
  private final FrameLayout frame;
  private final WebView webView;
  private final int errorLayout;
  private final int errorClickId;
  private View errorView;

  private AgentWeb(AgentBuilder builder) {
    activity = builder.activity;
    errorLayout = builder.errorLayout;
    errorClickId = builder.errorClickId;
    frame = new FrameLayout(activity);
    if (builder.webLayout != null) {
      webView = builder.webLayout.getWebView();
      frame.addView(builder.webLayout.getLayout(), new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    } else {
      webView = new WebView(activity);
      frame.addView(webView, new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setDomStorageEnabled(true);

    ProgressBar indicator = null;
    if (builder.indicator) {
      indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
      indicator.setMax(100);
      int height = Math.round(3 * activity.getResources().getDisplayMetrics().density);
      frame.addView(indicator, new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
    }
    WebChromeClient chromeClient = builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient();
    chromeClient.indicator = indicator;
    webView.setWebChromeClient(chromeClient);

    WebViewClient webViewClient = builder.webViewClient != null ? builder.webViewClient : new WebViewClient();
    webViewClient.agentWeb = this;
    webViewClient.defaultWebClient =
        new DefaultWebClient(activity, builder.openOtherPageWays, builder.interceptUnknownUrl);
    webView.setWebViewClient(webViewClient);

    builder.parent.addView(frame, builder.layoutParams);
  }

  public static AgentBuilder with(Activity activity) {
    return new AgentBuilder(activity);
  }

  /** Goes one page back in the WebView's history; false when there is none left. */
  public boolean back() {
    if (webView.canGoBack()) {
      webView.goBack();
      return true;
    }
    return false;
  }

  /** Back goes through the page history first; every other key is left to the caller. */
  public boolean handleKeyEvent(int keyCode, KeyEvent event) {
    return keyCode == KeyEvent.KEYCODE_BACK && back();
  }

  public QuickCallJs getJsAccessEntrace() {
    return (method, params) -> {
      StringBuilder js = new StringBuilder(method).append('(');
      for (int i = 0; params != null && i < params.length; i++) {
        if (i > 0) js.append(',');
        js.append('\'').append(params[i].replace("\\", "\\\\").replace("'", "\\'")).append('\'');
      }
      webView.evaluateJavascript(js.append(')').toString(), null);
    };
  }

  public JsInterfaceHolder getJsInterfaceHolder() {
    return new JsInterfaceHolder() {
      @Override
      public JsInterfaceHolder addJavaObject(String name, Object object) {
        webView.addJavascriptInterface(object, name);
        return this;
      }
    };
  }

  public WebLifeCycle getWebLifeCycle() {
    return () -> {
      webView.stopLoading();
      if (frame.getParent() instanceof ViewGroup) {
        ((ViewGroup) frame.getParent()).removeView(frame);
      }
      webView.destroy();
    };
  }

  void loadUrl(String url) {
    webView.loadUrl(url);
  }

  /** Puts the error layout over the page; a tap on it (or on its click view) hides it and reloads. */
  void showErrorPage() {
    // With no layout set, this stub shows nothing over a failed page, whereas the library falls
    // back to its own built-in error page.
    if (errorLayout == 0 || errorLayout == -1) return;
    if (errorView == null) {
      errorView = LayoutInflater.from(activity).inflate(errorLayout, frame, false);
      View clickView = errorClickId != -1 ? errorView.findViewById(errorClickId) : errorView;
      (clickView != null ? clickView : errorView).setOnClickListener(v -> {
        errorView.setVisibility(View.GONE);
        webView.reload();
      });
      frame.addView(errorView);
    }
    errorView.setVisibility(View.VISIBLE);
  }

  public static final class AgentBuilder {
    private final Activity activity;
    private ViewGroup parent;
    private ViewGroup.LayoutParams layoutParams;
    private boolean indicator;
    private WebChromeClient webChromeClient;
    private WebViewClient webViewClient;
    private int errorLayout = -1;
    private int errorClickId = -1;
    private IWebLayout<?, ?> webLayout;
    private DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
    private boolean interceptUnknownUrl;

    private AgentBuilder(Activity activity) {
      this.activity = activity;
    }

    public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
      this.parent = parent;
      this.layoutParams = layoutParams;
      return this;
    }

    public AgentBuilder useDefaultIndicator() {
      indicator = true;
      return this;
    }

    public AgentBuilder setWebChromeClient(@Nullable WebChromeClient webChromeClient) {
      this.webChromeClient = webChromeClient;
      return this;
    }

    public AgentBuilder setWebViewClient(@Nullable WebViewClient webViewClient) {
      this.webViewClient = webViewClient;
      return this;
    }

    public AgentBuilder setMainFrameErrorView(@LayoutRes int layout, int clickViewId) {
      errorLayout = layout;
      errorClickId = clickViewId;
      return this;
    }

    /** Permission requests of the page are not intercepted here, so the interceptor is unused. */
    public AgentBuilder setPermissionInterceptor(@Nullable PermissionInterceptor interceptor) {
      return this;
    }

    /** The check concerns JS interfaces on WebViews older than API 17, so nothing changes here. */
    public AgentBuilder setSecurityType(SecurityType securityType) {
      return this;
    }

    public AgentBuilder setWebLayout(@Nullable IWebLayout<?, ?> webLayout) {
      this.webLayout = webLayout;
      return this;
    }

    public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
      openOtherPageWays = ways;
      return this;
    }

    /** Links with a scheme that no app handles are swallowed instead of loaded. */
    public AgentBuilder interceptUnkownUrl() {
      interceptUnknownUrl = true;
      return this;
    }

    public PreAgentWeb createAgentWeb() {
      return new PreAgentWeb(new AgentWeb(this));
    }
  }
}
