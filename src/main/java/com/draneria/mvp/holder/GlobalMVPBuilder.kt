/*
 * Holds the activity and fragment settings that the base screens read. Reading either one before
 * initSetting throws UninitializedPropertyAccessException.
 */
package com.draneria.mvp.holder

/**
 * 全局配置；initSetting须在创建任何Activity或Fragment之前调用
 */
object GlobalMVPBuilder {

    lateinit var iSettingBaseActivity: ISettingBaseActivity
        /**
         * Only initSetting assigns these; calling it again replaces both.
         */
        private set

    lateinit var iSettingBaseFragment: ISettingBaseFragment
        private set

    fun initSetting(activitySetting: ISettingBaseActivity, fragmentSetting: ISettingBaseFragment) {
        iSettingBaseActivity = activitySetting
        iSettingBaseFragment = fragmentSetting
    }
}
