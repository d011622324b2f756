/*
 * The token answer that getAccessToken's Gson converter fills by field name.
 */
package com.draneria.base.utils.wx

/**
 * Answer of WeChat's sns/oauth2/access_token; on failure only errcode and errmsg are set.
 */
data class AccessTokenInfo(
    val access_token: String? = null,
    val openid: String? = null,
    val errcode: Int? = null,
    val errmsg: String? = null
) {
    /**
     * A missing errcode or 0 passes; any other value, such as 1, fails.
     */
    fun isSuccess(): Boolean = errcode == null || errcode == 0
}
