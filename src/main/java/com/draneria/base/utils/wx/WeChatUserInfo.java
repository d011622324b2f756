/*
 * The user-info answer that getWeChatUserInfo's Gson converter fills straight into the public
 * fields by name.
 */
package com.draneria.base.utils.wx;

/**
 * Answer of WeChat's sns/userinfo; on failure only errcode and errmsg are set. Java, so that
 * callers may write both isSuccess() and the property isSuccess.
 */
public class WeChatUserInfo {
    public String openid;
    public String unionid;
    public Integer errcode;
    public String errmsg;

    /**
     * A missing errcode or 0 counts as success; any other value fails.
     */
    public boolean isSuccess() {
        return errcode == null || errcode == 0;
    }
}
