/*
 * Base application that sets up AutoSize for custom fragments, DP and SP units while ignoring font
 * scale, then registers LifecycleCallback for all activities.
 */
package com.draneria.mvp

import android.app.Application
import com.draneria.mvp.manager.LifecycleCallback
import me.jessyan.autosize.AutoSizeConfig

abstract class MVPApplication : Application() {
    open override fun onCreate() {
        super.onCreate()
        AutoSizeConfig.getInstance()
            .setCustomFragment(true)
            .setExcludeFontScale(true)
            .unitsManager
            .setSupportDP(true)
            .setSupportSP(true)
        registerActivityLifecycleCallbacks(LifecycleCallback())
    }
}
