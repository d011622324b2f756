/*
 * Kotlin extensions for size units, length-based toasts, colour parsing, and object or map
 * conversion through JSON with one shared Gson.
 */
package com.draneria.utils

import android.graphics.Color
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

val gson: Gson = Gson()

/**
 * The dp extensions treat the receiver as pixels and call px2dp, while px calls dp2px and sp calls
 * px2sp. At density 2, 100.dp gives 50 and 100.px gives 200.
 */
inline val Float.dp: Int
    get() = SizeUtils.px2dp(this)

inline val Int.dp: Int
    get() = SizeUtils.px2dp(this.toFloat())

inline val Double.dp: Int
    get() = SizeUtils.px2dp(this.toFloat())

inline val Float.px: Int
    get() = SizeUtils.dp2px(this)

inline val Int.px: Int
    get() = SizeUtils.dp2px(this.toFloat())

inline val Double.px: Int
    get() = SizeUtils.dp2px(this.toFloat())

inline val Float.sp: Int
    get() = SizeUtils.px2sp(this)

inline val Int.sp: Int
    get() = SizeUtils.px2sp(this.toFloat())

inline val Double.sp: Int
    get() = SizeUtils.px2sp(this.toFloat())

fun String.show() {
    // Text longer than 16 characters gets the long toast, so "Saved" (5 characters) is short and a
    // 17-character message is long.
    if (this.length > 16) {
        ToastUtil.showLong(this)
    } else {
        ToastUtil.showShort(this)
    }
}

/**
 * The same toast as String.show, for callers that pass the text as an argument.
 */
@JvmName("showMessage")
fun show(message: String) = message.show()

/**
 * Copies by serialising to JSON and parsing the result back as O, so fields are matched by their
 * JSON names.
 */
inline fun <reified I : Any, reified O : Any> I.convert(): O {
    val json: String = gson.toJson(this)
    return gson.fromJson(json, object : TypeToken<O>() {}.type)
}

val String.color: Int
    get() {
        // Adds a missing '#', so "FF0000" and "#FF0000" parse the same. Color.parseColor throws
        // IllegalArgumentException on anything it cannot read.
        return if (this.startsWith("#"))
            Color.parseColor(this)
        else
            Color.parseColor("#${this}")
    }

/**
 * Gson reads JSON numbers into an untyped map as Double, so a field holding 3 comes back as 3.0.
 */
inline fun <reified I : Any> I.dataToMap(): Map<String, Any> {
    val json: String = gson.toJson(this)
    return gson.fromJson(json, object : TypeToken<Map<String, Any>>() {}.type)
}

/** The same as a plain function, as the presenters call it; null gives an empty map. */
@JvmName("dataToMapOf")
inline fun <reified I : Any> dataToMap(data: I?): Map<String, Any> = data?.dataToMap() ?: emptyMap()

inline fun <reified I : Any> I.dataToMutableMap(): MutableMap<String, Any> {
    val json: String = gson.toJson(this)
    return gson.fromJson(json, object : TypeToken<MutableMap<String, Any>>() {}.type)
}

inline fun <reified O : Any> Map<String, Any>.toDataClass(): O {
    val json: String = gson.toJson(this)
    return gson.fromJson(json, object : TypeToken<O>() {}.type)
}
