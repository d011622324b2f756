// Stand-in for AgentWeb's DefaultWebClient (io.github.justson:agentweb-core, not served): how links to other apps open.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.List;

public class DefaultWebClient {

  public enum OpenOtherPageWays {
    /** Opens the other app right away. */
    DIRECT,
    /** Asks the user first. */
    ASK,
    /** Never leaves the page. */
    DISALLOW
  }

  private static final List<String> WEB_SCHEMES =
      Arrays.asList("http", "https", "file", "about", "data", "javascript", "blob");

  private final Activity activity;
  private final OpenOtherPageWays ways;
  private final boolean interceptUnknownUrl;

  DefaultWebClient(Activity activity, OpenOtherPageWays ways, boolean interceptUnknownUrl) {
    this.activity = activity;
    this.ways = ways;
    this.interceptUnknownUrl = interceptUnknownUrl;
  }

  /** True when the URL is not for the WebView: handed to another app or swallowed. */
  boolean handleOtherPage(String url) {
    String scheme = Uri.parse(url).getScheme();
    if (scheme == null || WEB_SCHEMES.contains(scheme.toLowerCase())) {
      return false;
    }
    Intent intent;
    try {
      intent = "intent".equalsIgnoreCase(scheme)
          ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
          : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    } catch (URISyntaxException e) {
      return interceptUnknownUrl;
    }
    if (intent.resolveActivity(activity.getPackageManager()) == null) {
      return interceptUnknownUrl;
    }
    switch (ways) {
      case DIRECT:
        start(intent);
        break;
      case ASK:
        new AlertDialog.Builder(activity)
            .setMessage("是否允许打开第三方应用？")
            .setPositiveButton("打开", (dialog, which) -> start(intent))
            .setNegativeButton("取消", null)
            .show();
        break;
      default:
        break;
    }
    return true;
  }

  private void start(Intent intent) {
    try {
      activity.startActivity(intent);
    } catch (ActivityNotFoundException ignored) {
      // the app went away between the check and the tap
    }
  }
}
