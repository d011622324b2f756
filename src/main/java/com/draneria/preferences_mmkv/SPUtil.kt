/*
 * Lazily created, synchronized singleton that keeps the Application and initialises MMKV. init
 * must be called before the application getter, which throws on a null field.
 */
package com.draneria.preferences_mmkv

import android.app.Application
import com.tencent.mmkv.MMKV
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class SPUtil private constructor() {
    private var _application: Application? = null

    fun init(application: Application) {
        _application = application
        MMKV.initialize(application)
    }

    val application: Application
        get() = _application!!

    companion object {
        /**
         * The JvmName stops the generated getter from clashing with the getInstance function on
         * the JVM.
         */
        @get:JvmName("instance")
        val instance: SPUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SPUtil() }
        fun getInstance() = instance
    }
}
