// Stand-in for AgentWeb's WebChromeClient (io.github.justson:agentweb-core, not served).
package com.just.agentweb;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class WebChromeClient extends android.webkit.WebChromeClient {

  /** The default indicator, when the builder asked for one; overrides keep it by calling super. */
  ProgressBar indicator;

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    if (indicator != null) {
      indicator.setProgress(newProgress);
      indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
    super.onProgressChanged(view, newProgress);
  }
}
