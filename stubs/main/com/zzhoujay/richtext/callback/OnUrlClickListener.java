// Stand-in for RichText's OnUrlClickListener (com.zzhoujay.richtext, not served).
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {

  /** True when the click was handled. */
  boolean urlClicked(String url);
}
