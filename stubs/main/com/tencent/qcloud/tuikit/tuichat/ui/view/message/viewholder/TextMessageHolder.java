// Stand-in for Tencent TUIChat TextMessageHolder: shows a text message in a bubble, the doctor's
// own on the right in the main colour, the patient's on the left in white.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

public class TextMessageHolder extends MessageContentHolder {

    private final TextView textView;

    public TextMessageHolder(View itemView) {
        super(itemView);
        textView = new TextView(itemView.getContext());
        int dp = (int) itemView.getResources().getDisplayMetrics().density;
        textView.setPadding(12 * dp, 8 * dp, 12 * dp, 8 * dp);
        textView.setTextSize(15);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(12 * dp, 6 * dp, 12 * dp, 6 * dp);
        ((ViewGroup) itemView).addView(textView, params);
    }

    @Override
    public int getVariableLayout() {
        // Gives 0, so nothing is inflated; TUIChat returns its text layout here.
        return 0;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Set as plain text; TUIChat also turns emoji codes into pictures.
        textView.setText(msg instanceof TextMessageBean ? ((TextMessageBean) msg).getText() : msg.onGetDisplayString());
        ((FrameLayout.LayoutParams) textView.getLayoutParams()).gravity = msg.isSelf() ? Gravity.END : Gravity.START;
        textView.setBackgroundColor(msg.isSelf() ? Color.rgb(0x21, 0x8D, 0xFF) : Color.WHITE);
        textView.setTextColor(msg.isSelf() ? Color.WHITE : Color.rgb(0x33, 0x33, 0x33));
        textView.requestLayout();
    }
}
