/*
 * Reacts to changes in the SMS store by reading the newest inbox message; when its sender equals
 * TELPHONE and its body contains TELPHONECONTEXT, the first run of six digits is kept in
 * strContent and a message with what 1 goes to the handler. Because the same handler is passed to
 * ContentObserver, onChange runs on that handler's thread.
 */
package com.draneria.utils

import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 描述：监听手机短信数据变化的工具类
 * 当有新短信时 先比对电话号码
 * 如果是指定号码发送的就提取验证码
 */
class SMSContentObserver : ContentObserver {
    var mHandler: Handler? = null
    val mContext: Context
    var TAG = "SMSContentObserver"

    /**
     * 取短信中的验证码的样子
     */
    val patternCoder = "\\d{6}"

    /**
     * 得到的验证码
     */
    var strContent: String? = ""

    /**
     * 电信发过来信息的号码
     */
    val TELPHONE = "1069000000000000"

    /**
     * 验证码内容中包含的
     */
    val TELPHONECONTEXT = "【示例】"

    constructor(context: Context, handler: Handler) : super(handler) {
        mContext = context
        mHandler = handler
    }

    /**
     * 内容解析者的回调方法
     * 处理短信的内容
     */
    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        // 获得所有信息
        LogUtil.i(TAG, "the sms table has changed")
        // Only the inbox is queried, although the observer is registered on the whole sms URI.
        val uri = Uri.parse("content://sms/inbox")
        // 按日期降序排列 第一条即为最新的短信
        val cursor: Cursor? =
            mContext.contentResolver.query(uri, null, null, null, "date desc")
        // 使用以上方式获取短信第一条为最新 不需要使用moveToLast移到最后
        if (cursor != null) {
            LogUtil.i(TAG, "the number of send is " + cursor.getCount())
            val buffer = StringBuffer()
            // Only the first row, the newest message, is read; its body and address may be null.
            if (cursor.moveToNext()) {

                /**
                 * 获取短信相关信息
                 */
                val message = cursor.getString(cursor.getColumnIndex("body"))
                val phone = cursor.getString(cursor.getColumnIndex("address"))
                LogUtil.i(TAG, "message length : ${message?.length}")
                LogUtil.i(TAG, "phone : $phone")
                cursor.close()

                /**
                 * 先判断发送的电话号码是否匹配 再判断短信的内容
                 */
                if (checkPhone(phone)) { // 验证是否是电信发送过来的短信
                    if (checkString(message)) { // 验证是否是验证码短信
                        val strCode = patternCode(message)
                        if (!TextUtils.isEmpty(strCode)) {
                            strContent = strCode
                        }
                        if (mHandler != null) {
                            // The receiver reads the code through getStrContents; this message is
                            // sent even when no code was found.
                            val msg: Message? = mHandler?.obtainMessage(1, buffer.toString())
                            msg?.sendToTarget()
                        }
                    }
                }
            }
        }
    }

    /**
     * 验证内容是否中是验证码短信的时候
     *
     * @param message 短信
     * @return true 为是　 false 为不是
     */
    fun checkString(message: String): Boolean {
        if (TextUtils.isEmpty(message)) {
            return false
        } else {
            // The marker is compiled as a regex and may appear anywhere in the body; its fullwidth
            // brackets have no regex meaning.
            val pattern = Pattern.compile(TELPHONECONTEXT)
            val matcher: Matcher = pattern.matcher(message)
            if (matcher.find()) {
                return true
            }
        }
        return false
    }

    /**
     * 验证是否什么电信发的短信
     *
     * @param phone 信息来源的 电话号码
     * @return true 为是　false 为不是
     */
    fun checkPhone(phone: String): Boolean {
        // Exact string match, so a number with a country prefix or spaces does not pass.
        if (TELPHONE.equals(phone)) {
            return true
        }
        return false
    }

    /**
     * 匹配短信中间的6个数字（验证码等）
     * @param patternContent
     * @return
     */
    fun patternCode(patternContent: String): String? {
        if (TextUtils.isEmpty(patternContent)) {
            return null
        }
        val p = Pattern.compile(patternCoder)
        val matcher = p.matcher(patternContent)
        if (matcher.find()) {
            return matcher.group()
        }
        return null
    }

    /**
     * 获取短信信息
     */
    fun getStrContents(): String? {
        return strContent
    }
}
