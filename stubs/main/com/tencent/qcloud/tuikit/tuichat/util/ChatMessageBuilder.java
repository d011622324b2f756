// Stand-in for Tencent TUIChat ChatMessageBuilder: builds the text and custom messages a chat sends.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

import java.nio.charset.StandardCharsets;

public final class ChatMessageBuilder {

    private ChatMessageBuilder() {
    }

    /** The IM message itself; the SDK's own needs its native library, which this host lacks. */
    private static final class HostMessage extends V2TIMMessage {
        private final V2TIMTextElem textElem;
        private final V2TIMCustomElem customElem;

        HostMessage(V2TIMTextElem textElem, V2TIMCustomElem customElem) {
            this.textElem = textElem;
            this.customElem = customElem;
        }

        @Override
        public int getElemType() {
            return textElem != null ? V2TIM_ELEM_TYPE_TEXT : V2TIM_ELEM_TYPE_CUSTOM;
        }

        @Override
        public V2TIMTextElem getTextElem() {
            return textElem;
        }

        @Override
        public V2TIMCustomElem getCustomElem() {
            return customElem;
        }
    }

    public static TUIMessageBean buildTextMessage(String text) {
        return buildTextMessage(text, true);
    }

    public static TUIMessageBean buildTextMessage(String text, boolean self) {
        // Built here rather than by the IM SDK's message manager, as TUIChat does; custom messages
        // below go the same way.
        V2TIMTextElem elem = new V2TIMTextElem();
        elem.setText(text);
        TextMessageBean bean = new TextMessageBean();
        bean.setCommonAttribute(new HostMessage(elem, null), self);
        return bean;
    }

    /** The bean is the type registered for the data's "businessID", or null when none is. */
    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        String businessID = null;
        try {
            JsonObject json = new Gson().fromJson(data, JsonObject.class);
            if (json != null && json.has("businessID")) {
                businessID = json.get("businessID").getAsString();
            }
        } catch (JsonSyntaxException e) {
            return null;
        }
        Class<? extends TUIMessageBean> beanClass = TUIChatService.getInstance().getMessageBeanClass(businessID);
        if (beanClass == null) {
            return null;
        }
        V2TIMCustomElem elem = new V2TIMCustomElem();
        elem.setData(data.getBytes(StandardCharsets.UTF_8));
        elem.setDescription(description);
        elem.setExtension(extension);
        try {
            TUIMessageBean bean = beanClass.newInstance();
            bean.setCommonAttribute(new HostMessage(null, elem), true);
            return bean;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
