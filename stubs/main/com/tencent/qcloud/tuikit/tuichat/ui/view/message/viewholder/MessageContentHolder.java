// Stand-in for Tencent TUIChat MessageContentHolder: a message row whose content layout the subclass gives.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public abstract class MessageContentHolder extends RecyclerView.ViewHolder {

    /** A card fills the row instead of sitting in a chat bubble. */
    protected boolean isCardInfo;

    /** itemView is the row's content frame; the subclass's layout is put into it here. */
    public MessageContentHolder(View itemView) {
        super(itemView);
        if (getVariableLayout() != 0) {
            // Inflates into itemView itself; TUIChat puts it in a content frame within the row.
            LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), (ViewGroup) itemView, true);
        }
    }

    public abstract int getVariableLayout();

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);

}
