/*
 * Turns properties of a subclass into persistent values. Each factory returns a ReadWriteProperty
 * whose getter decodes from the default MMKV store and whose setter encodes into it, using the
 * property's own name as the key. A read before any write yields the factory's default, which is
 * never stored itself. The remove and clear methods act on the same store, so the keys passed to
 * them must match the delegated property names.
 */
package com.draneria.preferences_mmkv

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class Delegates {

    /**
     * Fetched when a subclass instance is built, so MMKV must already be initialised through
     * SPUtil.init before any subclass is constructed.
     */
    val kv = MMKV.defaultMMKV()

    /**
     * Example: `var launches by int(1)` reads 1 until it is assigned; after `launches = 4` every
     * read returns 4 from key "launches". Properties with the same name in different owners
     * therefore share one key.
     */
    fun int(defaultValue: Int = 0) =
        object : ReadWriteProperty<Any, Int> {
            override fun getValue(thisRef: Any, property: KProperty<*>): Int {
                return kv.decodeInt(property.name, defaultValue)
            }

            override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
                kv.encode(property.name, value)
            }
        }

    fun string(defaultValue: String? = null) =
        object : ReadWriteProperty<Any, String?> {
            override fun getValue(thisRef: Any, property: KProperty<*>): String? {
                return kv.decodeString(property.name, defaultValue)
            }

            override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
                kv.encode(property.name, value)
            }
        }

    fun long(defaultValue: Long = 0L) =
        object : ReadWriteProperty<Any, Long> {
            override fun getValue(thisRef: Any, property: KProperty<*>): Long {
                return kv.decodeLong(property.name, defaultValue)
            }

            override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
                kv.encode(property.name, value)
            }
        }

    fun boolean(defaultValue: Boolean = false) =
        object : ReadWriteProperty<Any, Boolean> {
            override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
                return kv.decodeBool(property.name, defaultValue)
            }

            override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
                kv.encode(property.name, value)
            }
        }

    fun float(defaultValue: Float = 0f) =
        object : ReadWriteProperty<Any, Float> {
            override fun getValue(thisRef: Any, property: KProperty<*>): Float {
                return kv.decodeFloat(property.name, defaultValue)
            }

            override fun setValue(thisRef: Any, property: KProperty<*>, value: Float) {
                kv.encode(property.name, value)
            }
        }

    /**
     * Inline and reified so that T::class.java can be handed to decodeParcelable, which needs the
     * concrete class to rebuild the value.
     */
    @Suppress("DEPRECATION")
    inline fun <reified T : Parcelable> parcelable(defaultValue: T? = null) =
        object : ReadWriteProperty<Any, T?> {
            @Suppress("DEPRECATION")
            override fun getValue(thisRef: Any, property: KProperty<*>): T? {
                return kv.decodeParcelable(property.name, T::class.java, defaultValue)
            }

            override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
                kv.encode(property.name, value)
            }
        }

    /**
     * Unlike the other factories, the receiver type is SPUtil, so this delegate only compiles on
     * properties owned by SPUtil.
     */
    fun setString(defaultValue: Set<String>? = null) =
        object : ReadWriteProperty<SPUtil, Set<String>?> {
            override fun getValue(thisRef: SPUtil, property: KProperty<*>): Set<String>? {
                return kv.decodeStringSet(property.name, defaultValue)
            }

            override fun setValue(thisRef: SPUtil, property: KProperty<*>, value: Set<String>?) {
                kv.encode(property.name, value)
            }
        }

    fun removeValue(key: String) {
        kv.removeValueForKey(key)
    }

    /**
     * The vararg arrives as an Array<String> and is passed on whole, so every listed key is
     * removed in one call.
     */
    fun removeValues(vararg key: String) {
        kv.removeValuesForKeys(key)
    }

    fun clearAll() {
        kv.clearAll()
    }
}
