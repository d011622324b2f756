// Stand-in for Tencent TUIChat TUIMessageBean: one message of a chat, built from its IM message.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public abstract class TUIMessageBean {

    private String id;
    private String extra;
    private boolean self;
    private V2TIMMessage v2TIMMessage;

    /** Keeps the IM message and lets the subclass read its content. */
    public void setCommonAttribute(V2TIMMessage message, boolean self) {
        this.v2TIMMessage = message;
        this.self = self;
        onProcessMessage(message);
    }

    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    /** The text the conversation list and notifications show for this message. */
    public String onGetDisplayString() {
        return extra;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isSelf() {
        return self;
    }
}
