// Stand-in for Tencent TUIChat ChatView: the chat screen's message list and text input for one conversation.
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.ArrayList;
import java.util.List;

public class ChatView extends LinearLayout implements TUIChatService.MessageListener {

    private final RecyclerView messageList;
    private final LinearLayout inputLayout;
    private final EditText inputText;
    private final List<TUIMessageBean> messages = new ArrayList<>();
    private final List<Class<? extends TUIMessageBean>> viewTypes = new ArrayList<>();
    private ChatInfo chatInfo;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TUIChatService.init(context);
        setOrientation(VERTICAL);
        messageList = new RecyclerView(context);
        messageList.setLayoutManager(new LinearLayoutManager(context));
        messageList.setAdapter(new MessageAdapter());
        addView(messageList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        inputLayout = new LinearLayout(context);
        inputText = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = inputText.getText().toString();
            if (!text.trim().isEmpty()) {
                sendMessage(ChatMessageBuilder.buildTextMessage(text), false);
                inputText.setText("");
            }
        });
        inputLayout.addView(inputText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        inputLayout.addView(send);
        addView(inputLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Shows the conversation's messages and the ones that come in later. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        messages.clear();
        messages.addAll(TUIChatService.getInstance().getMessages(chatInfo.getId()));
        messageList.getAdapter().notifyDataSetChanged();
        TUIChatService.getInstance().removeMessageListener(this);
        TUIChatService.getInstance().addMessageListener(this);
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void sendMessage(TUIMessageBean message, boolean retry) {
        // The retry flag is ignored in this stub; in TUIChat it marks a resend of a message that
        // failed.
        if (chatInfo != null && message != null) {
            TUIChatService.getInstance().sendMessage(chatInfo.getId(), message);
        }
    }

    public View getInputLayout() {
        return inputLayout;
    }

    @Override
    public void onMessage(String chatId, TUIMessageBean message) {
        if (chatInfo != null && chatInfo.getId().equals(chatId)) {
            messages.add(message);
            messageList.getAdapter().notifyItemInserted(messages.size() - 1);
            messageList.scrollToPosition(messages.size() - 1);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TUIChatService.getInstance().removeMessageListener(this);
    }

    private final class MessageAdapter extends RecyclerView.Adapter<MessageContentHolder> {

        @Override
        public int getItemViewType(int position) {
            Class<? extends TUIMessageBean> type = messages.get(position).getClass();
            if (!viewTypes.contains(type)) {
                viewTypes.add(type);
            }
            return viewTypes.indexOf(type);
        }

        @NonNull
        @Override
        public MessageContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            try {
                return TUIChatService.getInstance().getHolderClass(viewTypes.get(viewType))
                        .getConstructor(View.class).newInstance(frame);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull MessageContentHolder holder, int position) {
            holder.layoutVariableViews(messages.get(position), position);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
