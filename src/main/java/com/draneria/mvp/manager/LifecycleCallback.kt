/*
 * Keeps AppManager's stack in step with Activity lifecycles. Each activity is added when it is
 * created and removed when it is destroyed, and the other callbacks do nothing.
 */
package com.draneria.mvp.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 注册在MVPApplication上，用Activity的创建和销毁维护AppManager的Activity栈
 */
class LifecycleCallback : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Added on create, so the stack follows creation order, even for activities that never
        // reach the foreground.
        AppManager.instance.addActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Without this removal, a destroyed activity would stay in the stack and currentActivity
        // could return it.
        AppManager.instance.removeActivity(activity)
    }
}
