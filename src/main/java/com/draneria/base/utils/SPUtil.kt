package com.draneria.base.utils

import com.draneria.base.entity.UserInfoAutoImageEntity
import com.draneria.base.entity.UserInfoEditorEntity
import com.draneria.base.entity.UserInfoEntity
import com.draneria.preferences_mmkv.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * sharedPreferences管理工具类
 */
object SPUtil : Delegates() {

    /**
     * The key is the property name, so renaming token loses the stored value.
     */
    var token by string()

    var refreshToken by string()

    var imId by string()

    var autoSignState by boolean()

    // Java-style forms used by callers; JvmName keeps them apart from the property accessors.
    @JvmName("tokenTo") fun setToken(value: String?) { token = value }
    @JvmName("refreshTokenOf") fun getRefreshToken() = refreshToken
    @JvmName("refreshTokenTo") fun setRefreshToken(value: String?) { refreshToken = value }
    @JvmName("imIdOf") fun getImId() = imId
    @JvmName("autoSignStateOf") fun getAutoSignState() = autoSignState
    @JvmName("autoSignStateTo") fun setAutoSignState(value: Boolean) { autoSignState = value }
    @JvmName("userInfoEntityOf") fun getUserInfoEntity() = userInfoEntity
    @JvmName("userInfoEditorEntityOf") fun getUserInfoEditorEntity() = userInfoEditorEntity
    @JvmName("userInfoEditorEntityTo") fun setUserInfoEditorEntity(value: UserInfoEditorEntity?) { userInfoEditorEntity = value }

    /**
     * Stored as a Parcelable, so changing the field layout of UserInfoEntity can make values saved
     * earlier unreadable.
     */
    var userInfoEntity: UserInfoEntity? by object :
        ReadWriteProperty<Any, UserInfoEntity?> {
        /**
         * 获取值
         * @param thisRef Any 代理对象
         * @param property 属性
         * @return T? 值
         */
        override fun getValue(thisRef: Any, property: KProperty<*>): UserInfoEntity? {
            // The property name is the storage key, so renaming this property orphans the value
            // already saved under the old name. The null default is returned when nothing is
            // stored.
            return kv.decodeParcelable(
                property.name,
                UserInfoEntity::class.java,
                null
            )
        }

        /**
         * 设置值
         * @param thisRef Any 代理对象
         * @param property 属性
         * @param value T? 值
         */
        override fun setValue(thisRef: Any, property: KProperty<*>, value: UserInfoEntity?) {
            // Passing null goes to kv.encode with the same key; whether that clears the entry
            // depends on the Delegates store.
            kv.encode(property.name, value)
        }
    }

    var userInfoEditorEntity: UserInfoEditorEntity? by object :
        ReadWriteProperty<Any, UserInfoEditorEntity?> {
        /**
         * 获取值
         * @param thisRef Any 代理对象
         * @param property 属性
         * @return T? 值
         */
        override fun getValue(thisRef: Any, property: KProperty<*>): UserInfoEditorEntity? {
            return kv.decodeParcelable(
                property.name,
                UserInfoEditorEntity::class.java,
                null
            )
        }

        /**
         * 设置值
         * @param thisRef Any 代理对象
         * @param property 属性
         * @param value T? 值
         */
        override fun setValue(thisRef: Any, property: KProperty<*>, value: UserInfoEditorEntity?) {
            kv.encode(property.name, value)
        }
    }


    /**
     * Keyed by the name imagePaths, not by the entity type; both sides must keep this name.
     */
    var imagePaths: UserInfoAutoImageEntity? by object :
        ReadWriteProperty<Any, UserInfoAutoImageEntity?> {
        /**
         * 获取值
         * @param thisRef Any 代理对象
         * @param property 属性
         * @return T? 值
         */
        override fun getValue(thisRef: Any, property: KProperty<*>): UserInfoAutoImageEntity? {
            return kv.decodeParcelable(
                property.name,
                UserInfoAutoImageEntity::class.java,
                null
            )
        }

        /**
         * 设置值
         * @param thisRef Any 代理对象
         * @param property 属性
         * @param value T? 值
         */
        override fun setValue(
            thisRef: Any,
            property: KProperty<*>,
            value: UserInfoAutoImageEntity?
        ) {
            kv.encode(property.name, value)
        }
    }

    /**
     * Each nested object extends Delegates separately, so its keys sit in the store that
     * instance's kv uses, not necessarily the outer one.
     */
    object WxInfo : Delegates() {
        var accessToken by string()

        var openid by string()
    }

    object Login : Delegates() {
        var loginType by int()

        var isLogin by boolean()

        var username by string()

        // Java-style forms used by callers; JvmName keeps them apart from the property accessors.
        var login: Boolean
            get() = isLogin
            @JvmName("loginTo") set(value) { isLogin = value }
        @JvmName("isLoginOf") fun isLogin() = isLogin
        @JvmName("setLoginOf") fun setLogin(value: Boolean) { isLogin = value }
        @JvmName("usernameOf") fun getUsername() = username

        var password by string()
    }
}
