// Stand-in for Tencent TUIChat TUIChatService: the chat module's context, its custom message types and the messages of each conversation (no IM server here).
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.TextMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TUIChatService {

    /** Told of each message that enters the conversation it watches. */
    public interface MessageListener {
        void onMessage(String chatId, TUIMessageBean message);
    }

    private static final TUIChatService instance = new TUIChatService();
    private static Context appContext;

    private final Map<String, Class<? extends TUIMessageBean>> beanClasses = new HashMap<>();
    private final Map<Class<? extends TUIMessageBean>, Class<? extends MessageContentHolder>> holderClasses = new HashMap<>();
    /**
     * Messages live only in this in-memory map and are lost when the process ends; TUIChat gets
     * them from the IM SDK.
     */
    private final Map<String, List<TUIMessageBean>> conversations = new HashMap<>();
    private final List<MessageListener> listeners = new ArrayList<>();

    private TUIChatService() {
        holderClasses.put(TextMessageBean.class, TextMessageHolder.class);
    }

    public static TUIChatService getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** A custom message whose data names businessID is shown as beanClass in holderClass. */
    public void addCustomMessageType(String businessID, Class<? extends TUIMessageBean> beanClass,
                                     Class<? extends MessageContentHolder> holderClass) {
        beanClasses.put(businessID, beanClass);
        holderClasses.put(beanClass, holderClass);
    }

    public Class<? extends TUIMessageBean> getMessageBeanClass(String businessID) {
        return beanClasses.get(businessID);
    }

    public Class<? extends MessageContentHolder> getHolderClass(Class<? extends TUIMessageBean> beanClass) {
        return holderClasses.get(beanClass);
    }

    public List<TUIMessageBean> getMessages(String chatId) {
        List<TUIMessageBean> list = conversations.get(chatId);
        if (list == null) {
            list = new ArrayList<>();
            conversations.put(chatId, list);
        }
        return list;
    }

    /** Sends a message of this user to the conversation. */
    public void sendMessage(String chatId, TUIMessageBean message) {
        // Nothing leaves the device in this stub. The message is stored, and every listener is
        // told at once, including the sender's own ChatView.
        getMessages(chatId).add(message);
        for (MessageListener listener : new ArrayList<>(listeners)) {
            listener.onMessage(chatId, message);
        }
    }

    /** A text message that the other side of the conversation sent. */
    public void receiveTextMessage(String chatId, String text) {
        sendMessage(chatId, ChatMessageBuilder.buildTextMessage(text, false));
    }

    public void addMessageListener(MessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        listeners.remove(listener);
    }
}
