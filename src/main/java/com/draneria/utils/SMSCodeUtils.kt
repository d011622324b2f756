/*
 * Starts and stops watching the SMS content provider; the observer returned by the first call must
 * be kept and passed to UnRegisterGetSMSCodes when the screen ends.
 */
package com.draneria.utils

import android.content.Context
import android.net.Uri
import android.os.Handler

object SMSCodeUtils {
    /**
     * 初始化注册界面时调用  获取短信内容
     * @param context
     * @param handler
     * @return
     */
    fun initRegisterGetSMSCode(context: Context, handler: Handler): SMSContentObserver {
        val smsContentObserver = SMSContentObserver(context, handler)
        val uri = Uri.parse("content://sms")
        //注册短信变化监听
        context.contentResolver.registerContentObserver(uri, true, smsContentObserver)
        return smsContentObserver
    }

    /**
     * 在结束页面时要求取消获取短信内容
     * @param context
     * @param smsContentObserver
     */
    fun UnRegisterGetSMSCodes(context: Context, smsContentObserver: SMSContentObserver) {
        if (context.contentResolver != null) {
            context.contentResolver.unregisterContentObserver(smsContentObserver)
        }
    }
}
