/*
 * Keeps navigation path strings as const vals so they can be used in annotations and `when`
 * branches. The paths are grouped into an Activity object and a Service object, and the Fragment
 * object declares none.
 */
package com.draneria.doctor.login_export.path

object RoutePath {
    /**
     * Every path here begins with /login except addDrugsListActivity, which begins with /home.
     */
    object Activity {
        //登录
        const val loginPath = "/login/loginActivity"

        //注册
        const val registerPath = "/login/registerActivity"

        //编辑密码
        const val editPassword = "/login/editPasswordActivity"

        //忘记密码第一步
        const val forgetPwdOne = "/login/forgetPwdOneActivity"

        //忘记密码第二步
        const val forgetPwdTwo = "/login/forgetPwdTwoActivity"

        //微信登录绑定
        const val weChatBinding = "/login/weChatBindingActivity"

        //绑定手机号
        const val bindPhone = "/login/bindPhoneActivity"

        // 新增药品弹框
        const val addDrugsListActivity = "/home/addDrugsListActivity"
    }

    object Service {
        /**
         * 登录模块服务
         */
        const val loginService="/login_service/login"
    }

    object Fragment {}
}
