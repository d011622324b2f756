/*
 * Defines the MVP contract for password editing: the Model runs code checks and password changes
 * and reports each result to the Observer it is given, while the View receives the success
 * callbacks.
 */
package com.draneria.doctor.login.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView
import io.reactivex.rxjava3.core.Observer
import okhttp3.ResponseBody

interface EditPasswordContract {

    interface View : IBaseView {
        fun changePwdSuccess()
        fun checkSuccess(code: String)
        fun changeSuccess()
        /**
         * bindSuccess and weChatSuccess have empty default bodies, so a view overrides them only
         * when it needs them.
         */
        fun bindSuccess() {}
        fun weChatSuccess() {}
    }

    interface Model : IBaseModel {
        fun checkCode(code: String, phone: String, observer: Observer<ResponseBody>)
        fun changePwd(code: String, pwd: String, rpwd: String, observer: Observer<ResponseBody>)
    }

}
