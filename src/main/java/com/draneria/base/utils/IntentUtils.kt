/*
 * Intent builders in extension and plain-function form, renamed on the JVM so Java sees separate
 * statics; the target forms all end in Context?.intent(clz, block).
 */
package com.draneria.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Explicit Intent for [clz]; [block] fills the extras.
 */
@JvmName("contextIntent")
fun Context?.intent(clz: Class<*>, block: Intent.() -> Unit = {}): Intent {
    return Intent(this, clz).apply(block)
}

fun intent(context: Context?, clz: Class<*>, block: Intent.() -> Unit = {}): Intent {
    return context.intent(clz, block)
}

@JvmName("contextIntentOf")
inline fun <reified T> Context?.intent(noinline block: Intent.() -> Unit = {}): Intent {
    return intent(T::class.java, block)
}

@JvmName("intentOf")
inline fun <reified T> intent(context: Context?, noinline block: Intent.() -> Unit = {}): Intent {
    return context.intent(T::class.java, block)
}

/**
 * Intent with no target, used as result data for setResult.
 */
@JvmName("activityResultIntent")
fun Activity?.intent(block: Intent.() -> Unit): Intent {
    // The receiver is not read, so any Activity, or null, gives the same empty Intent filled by
    // block.
    return Intent().apply(block)
}

@JvmName("resultIntent")
fun intent(activity: Activity?, block: Intent.() -> Unit): Intent {
    return activity.intent(block)
}
