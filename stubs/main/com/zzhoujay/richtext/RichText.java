// Stand-in for RichText (com.zzhoujay.richtext, not served): HTML through Html.fromHtml, with link clicks reported.
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zzhoujay.richtext.callback.OnUrlClickListener;

public class RichText {

  private RichText() {
  }

  public static RichTextConfig from(@Nullable String source) {
    return new RichTextConfig(source);
  }

  public static final class RichTextConfig {
    private final String source;
    private OnUrlClickListener urlClickListener;

    private RichTextConfig(String source) {
      this.source = source;
    }

    public RichTextConfig urlClick(OnUrlClickListener listener) {
      urlClickListener = listener;
      return this;
    }

    /** Shows the HTML in the view; a link the listener does not take opens as a normal link. */
    public RichText into(TextView textView) {
      // With no image getter, Html.fromHtml draws a placeholder for each img tag, where RichText
      // loads the picture.
      SpannableStringBuilder text = new SpannableStringBuilder(
          Html.fromHtml(source == null ? "" : source, Html.FROM_HTML_MODE_LEGACY));
      for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
        int start = text.getSpanStart(span);
        int end = text.getSpanEnd(span);
        text.removeSpan(span);
        text.setSpan(new UrlClick(span, urlClickListener), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      textView.setText(text);
      textView.setMovementMethod(LinkMovementMethod.getInstance());
      return new RichText();
    }
  }

  private static final class UrlClick extends ClickableSpan {
    private final URLSpan link;
    private final OnUrlClickListener listener;

    UrlClick(URLSpan link, OnUrlClickListener listener) {
      this.link = link;
      this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
      if (listener == null || !listener.urlClicked(link.getURL())) {
        link.onClick(widget);
      }
    }
  }
}
