/*
 * Checks user input for password reset, password change, phone binding and WeChat phone binding,
 * and sends each valid request to the server. Each public method runs its checks in a fixed order
 * and stops at the first failure, reporting it through the view or a toast. Requests go either
 * through the contract model or straight through RetrofitUtils.post. Their results arrive in
 * BaseResponse callbacks that parse the reply and call back into the view. Some of these callbacks
 * are given a shared CompositeDisposable, which detachView clears.
 */
package com.draneria.doctor.login.presenter

import androidx.lifecycle.LifecycleOwner

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.RegexUtils
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.utils.SPUtil
import com.draneria.doctor.login.R
import com.draneria.doctor.login.contract.EditPasswordContract
import com.draneria.doctor.login.entity.LoginEntity
import com.draneria.doctor.login.model.EditPasswordModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.show

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class EditPasswordPresenter : BaseMVPPresenter<EditPasswordContract.View, EditPasswordContract.Model>() {

    /**
     * Holds the subscriptions of the requests it is handed. detachView clears it rather than
     * disposing it, so it stays usable if the presenter is attached again.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): EditPasswordContract.Model = EditPasswordModel()

    //验证码
    fun checkCode(code: String, phone: String) {
        // Phone is checked before code, so with both empty only the phone hint is shown.
        if (phone.isEmpty()) {
            view.onFailed(context.getString(R.string.login_hint_phone))
            return
        }
        if (code.isEmpty()) {
            view.onFailed(context.getString(R.string.login_hint_phone_code))
            return
        }
        model.checkCode(code,
                phone, object : BaseResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
            // The raw reply is parsed again here. checkSuccess is called only when code is 200 and
            // data is present, so a 200 reply without data shows nothing.
            override fun onSuccess(json: String) {
                super.onSuccess(json)
                val model = JSONObject.parseObject(json, BaseEntity::class.java)
                if (model.code == 200) {
                    model.data?.let {
                        view.checkSuccess(it)
                    }
                }
            }

            // This override and the ones below do nothing, so this method itself reports no
            // failure or progress.
            override fun onFailure(message: String) {
            }

            override fun onFinishNetwork() {
            }

            override fun onStartNetwork(disposable: Disposable) {
            }

            override fun onSuccess(entity: BaseEntity) {
            }

            override fun onSuccess(entity: List<BaseEntity>) {
            }
        })
    }

    //更改密码
    fun resetPwd(code: String, pwd: String, rpwd: String) {
        // Checks run in the order code, password, confirmation, then equality. For example, pwd
        // "abc" with rpwd "abd" passes the empty checks and stops at the mismatch.
        if (code.isEmpty()) {
            view.onFailed(context.getString(R.string.login_hint_phone_code))
            return
        }
        if (pwd.isEmpty()) {
            view.onFailed(context.getString(R.string.login_hint_password))
            return
        }
        if (rpwd.isEmpty()) {
            view.onFailed(context.getString(R.string.login_hint_password_re))
            return
        }
        if (pwd != rpwd) {
            view.onFailed(context.getString(R.string.login_check_pwd))
            return
        }
        // Unlike checkCode, this response is built without the view or the shared container.
        model.changePwd(code, pwd, rpwd, object : BaseResponse<BaseEntity>(BaseEntity::class.java) {

            // Any server message is shown first, whatever the code. changeSuccess follows only for
            // code 200.
            override fun onSuccess(json: String) {
                super.onSuccess(json)
                val model = JSONObject.parseObject(json, BaseEntity::class.java)
                val message = model.message
                if (null != message) {
                    show(message)
                }
                if (model.code == 200) {
                    view.changeSuccess()
                }
            }

            override fun onFailure(message: String) {
            }

            override fun onFinishNetwork() {
            }

            override fun onStartNetwork(disposable: Disposable) {
            }

            override fun onSuccess(entity: BaseEntity) {
            }

            override fun onSuccess(entity: List<BaseEntity>) {
            }
        })
    }

    //设置新密码
    fun changePwd(pwd: String, rpwd: String) {
        // The order matches resetPwd, but errors go to a toast with fixed text rather than to
        // view.onFailed.
        if (pwd.isEmpty()) {
            show("请输入密码")
            return
        }
        if (rpwd.isEmpty()) {
            show("请输入确认密码")
            return
        }
        if (pwd != rpwd) {
            show("两次密码输入不一致")
            return
        }
        // Posts directly without the model. The trailing block fills the request parameters with
        // both passwords.
        RetrofitUtils.getInstance().post("/system/api/doctor/update-pwd", object : BaseResponse<BaseEntity>(BaseEntity::class.java) {
            override fun onSuccess(json: String) {
                super.onSuccess(json)
                val model = JSONObject.parseObject(json, BaseEntity::class.java)
                val message = model.message
                if (null != message) {
                    show(message)
                }
                if (model.code == 200) {
                    view.changePwdSuccess()
                }
            }

            override fun onFailure(message: String) {
            }

            override fun onFinishNetwork() {
            }

            override fun onStartNetwork(disposable: Disposable) {
            }

            override fun onSuccess(entity: BaseEntity) {
            }

            override fun onSuccess(entity: List<BaseEntity>) {
            }
        }, false, true) {
            this["pwd"] = pwd
            this["rpwd"] = rpwd
        }
    }

    //绑定手机号
    fun bindPhone(phone: String, code: String) {
        if (phone.isEmpty()) {
            show(context.getString(R.string.login_hint_phone))
            return
        }
        if (code.isEmpty()) {
            show(context.getString(R.string.login_hint_phone_code))
            return
        }
        // The format is checked last, so an empty phone gets the empty hint rather than the format
        // message.
        if (!RegexUtils.isMobileSimple(phone)) {
            show("请输入正确的手机号码")
            return
        }
        // This callback shows and hides the progress itself in onStartNetwork and onFinishNetwork,
        // and passes failure text to view.onFailed.
        RetrofitUtils.getInstance().post("/system/api/doctor/change-phone", object : BaseResponse<BaseEntity>(BaseEntity::class.java, null, compositeDisposable) {
            override fun onStartNetwork(disposable: Disposable) {
                view.beforeNetwork("正在提交")
            }
            // Only the single-entity success path reports back. A list reply does nothing.
            override fun onSuccess(entity: BaseEntity) {
                view.bindSuccess()
            }
            override fun onFinishNetwork() {
                view.afterNetwork()
            }
            override fun onFailure(message: String) {
                view.onFailed(message)
            }
            override fun onSuccess(entity: List<BaseEntity>) {
            }
        }, false) {
            this["code"] = code
            this["phone"] = phone
        }
    }

    //微信绑定手机号
    fun weChatBind(unionid: String, phone: String, code: String) {
        // unionid is sent as given without any check. Phone and code follow the same checks as
        // bindPhone.
        if (phone.isEmpty()) {
            show(context.getString(R.string.login_hint_phone))
            return
        }
        if (code.isEmpty()) {
            show(context.getString(R.string.login_hint_phone_code))
            return
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            show("请输入正确的手机号码")
            return
        }
        RetrofitUtils.getInstance().post("/system/api/doctor/wechat-login-two", object : BaseResponse<LoginEntity>(LoginEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: LoginEntity) {
                // Tokens and login state are saved before weChatSuccess, so they are already
                // stored when the view reacts.
                SPUtil.token = entity.access_token
                SPUtil.refreshToken = entity.refresh_token
                SPUtil.imId = entity.im_id
                SPUtil.Login.isLogin = true
                SPUtil.Login.loginType = 2
                view.weChatSuccess()
            }

            override fun onFailure(message: String) {
            }

            override fun onFinishNetwork() {
            }

            override fun onStartNetwork(disposable: Disposable) {
            }

            override fun onSuccess(entity: List<LoginEntity>) {
            }
        }, false, true) {
            this["unionid"] = unionid
            this["phone"] = phone
            this["code"] = code
            this["device"] = 1
        }
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Clearing after the base detach disposes every subscription added to the container, which
        // stops their pending callbacks from reaching a detached view.
        compositeDisposable.clear()
    }
}
