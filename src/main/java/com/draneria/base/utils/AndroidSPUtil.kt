package com.draneria.base.utils

import com.draneria.preferences_android.SPUtil

/**
 * App values kept in plain SharedPreferences (preferences_android.SPUtil), outside MMKV.
 */
object AndroidSPUtil {
    private const val KEY_FIRST = "isFirst"
    private const val KEY_PUSH_TOKEN = "pushToken"

    /**
     * False until the user has accepted the privacy terms on the first-run screen.
     */
    val isFirst: Boolean
        get() = SPUtil.getInstance().getBoolean(KEY_FIRST)

    fun setFirst(first: Boolean) {
        SPUtil.getInstance().putBoolean(KEY_FIRST, first)
    }

    fun getPushToken(): String? = SPUtil.getInstance().getString(KEY_PUSH_TOKEN)

    fun setPushToken(token: String?) {
        SPUtil.getInstance().putString(KEY_PUSH_TOKEN, token)
    }
}
