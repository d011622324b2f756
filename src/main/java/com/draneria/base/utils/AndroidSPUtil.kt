/*
 * Each getter and setter goes straight to preferences_android.SPUtil.getInstance(); nothing is
 * cached in this object.
 */
package com.draneria.base.utils

import com.draneria.preferences_android.SPUtil

/**
 * App values kept in plain SharedPreferences (preferences_android.SPUtil), outside MMKV.
 */
object AndroidSPUtil {
    /**
     * The stored key name is isFirst; changing the constant would lose every earlier acceptance.
     */
    private const val KEY_PRIVACY_ACCEPTED = "isFirst"
    private const val KEY_PUSH_TOKEN = "pushToken"

    /**
     * False until the user has accepted the privacy terms on the first-run screen.
     */
    val isPrivacyAccepted: Boolean
        get() = SPUtil.getInstance().getBoolean(KEY_PRIVACY_ACCEPTED)

    fun setPrivacyAccepted(accepted: Boolean) {
        SPUtil.getInstance().putBoolean(KEY_PRIVACY_ACCEPTED, accepted)
    }

    fun getPushToken(): String? = SPUtil.getInstance().getString(KEY_PUSH_TOKEN)

    fun setPushToken(token: String?) {
        SPUtil.getInstance().putString(KEY_PUSH_TOKEN, token)
    }
}
