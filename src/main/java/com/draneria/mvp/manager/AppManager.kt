/*
 * Keeps every live Activity in a stack in creation order. LifecycleCallback pushes an activity on
 * create and removes it on destroy. currentActivity reads the top of the stack, and the finish
 * helpers drop matching activities from the stack before finishing them.
 */
package com.draneria.mvp.manager

import android.app.Activity
import java.util.Stack

/**
 * Activity栈管理；由LifecycleCallback在Activity创建时入栈、销毁时出栈
 */
class AppManager private constructor() {

    companion object {
        // A field rather than a property, so the getInstance() below has no JVM name clash.
        @JvmField
        val instance = AppManager()

        /**
         * Returns the same object as the field, for Java callers that expect a method.
         */
        fun getInstance(): AppManager = instance
    }

    private val activityStack = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun removeActivity(activity: Activity) {
        // Removes by equality; an activity not in the stack is ignored.
        activityStack.remove(activity)
    }

    /**
     * 当前Activity（最后入栈的）；栈为空时返回null
     */
    fun currentActivity(): Activity? {
        // lastElement is the most recently created activity still alive, not necessarily the one
        // in the foreground.
        return if (activityStack.isEmpty()) null else activityStack.lastElement()
    }

    /**
     * 结束指定类名的Activity
     */
    fun finishActivity(clazz: Class<*>) {
        // Matches the exact runtime class, so subclasses are not finished. filter copies first,
        // which lets finish remove from the stack while looping.
        activityStack.filter { it.javaClass == clazz }.forEach { finish(it) }
    }

    /**
     * 结束除指定类名以外的所有Activity
     */
    fun finishOtherActivity(clazz: Class<*>) {
        // With two activities of class A and one of B, passing A finishes only B.
        activityStack.filter { it.javaClass != clazz }.forEach { finish(it) }
    }

    private fun finish(activity: Activity) {
        activityStack.remove(activity)
        // Skips activities that are already finishing, so finish is not requested twice.
        if (!activity.isFinishing) {
            activity.finish()
        }
    }
}
