/*
 * Wraps one private SharedPreferences file, named from the package name, behind a lazily created
 * singleton. init must run before any get or put, because every access goes through the lateinit
 * field, which throws until it is set.
 */
package com.draneria.preferences_android

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * Single process-wide SharedPreferences store; call init once with the Application before use.
 */
class SPUtil private constructor() {
    /**
     * Reading before init throws UninitializedPropertyAccessException.
     */
    private lateinit var sp: SharedPreferences

    fun init(application: Application) {
        // Example: a package a.b uses the file a.b_sp. A second init just reopens the same file.
        sp = application.getSharedPreferences(application.packageName + "_sp", Context.MODE_PRIVATE)
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = sp.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        // apply updates memory at once and writes to disk in the background.
        sp.edit().putBoolean(key, value).apply()
    }

    fun getString(key: String, defaultValue: String? = null): String? = sp.getString(key, defaultValue)

    fun putString(key: String, value: String?) {
        // Per SharedPreferences, putting a null value removes the key.
        sp.edit().putString(key, value).apply()
    }

    companion object {
        /**
         * Renames the getter so it does not clash with getInstance() on the JVM.
         */
        @get:JvmName("instance")
        val instance: SPUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SPUtil() }

        fun getInstance() = instance
    }
}
