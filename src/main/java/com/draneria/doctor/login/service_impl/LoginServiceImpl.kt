/*
 * Implements the login module's LoginService: routing to password and phone-binding screens,
 * requesting SMS codes, automatic re-login with either the stored phone and password or the stored
 * WeChat credentials, and logout. Each network call reports back through an optional listener that
 * gets success or a failure message; with a null listener the request still runs but its result is
 * dropped. Successful logins write the tokens, the login flag and the IM id into SPUtil, and
 * logout clears all of SPUtil. init must run first so that imService is filled before logout needs
 * it.
 */
package com.draneria.doctor.login.service_impl

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RegexUtils
import com.lannevan.home_export.service.IMService
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.utils.SPUtil
import com.draneria.base.utils.publicParams
import com.draneria.base.utils.wx.WeChatUserInfo
import com.draneria.base.utils.wx.WxUtil
import com.draneria.doctor.login.api.UrlService
import com.draneria.doctor.login.entity.LoginEntity
import com.draneria.doctor.login.view.activity.LoginActivity
import com.draneria.doctor.login_export.service.LoginService
import com.draneria.mvp.manager.AppManager
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

@Route(path = "/login_service/login")
class LoginServiceImpl : LoginService {
    // Injected by ARouter through LoginServiceImpl$$ARouter$$Autowired
    @JvmField
    var imService: IMService? = null
    /**
     * Runs the ARouter injection; until it has run, imService stays null and logout skips the IM
     * logout.
     */
    override fun init(context: Context) {
        ARouter.getInstance().inject(this)
    }

    override fun startEditPassword(type: Int) {
        // Only types 1, 2 and 3 open a screen; any other value does nothing.
        when (type) {
            1 -> ARouter.getInstance().build("/login/editPasswordActivity").navigation()
            2 -> ARouter.getInstance().build("/login/forgetPwdOneActivity").navigation()
            3 -> ARouter.getInstance()
                .build("/login/bindPhoneActivity")
                .navigation()
        }
    }

    override fun getSmsCode(phone: String, type: Int, smsCodeListener: LoginService.SmsCodeListener?) {
        // The empty check comes first, so an empty phone gets its own message instead of the
        // format error; neither invalid case sends a request.
        when {
            phone.isEmpty() -> smsCodeListener?.failure("请输入手机号")
            !RegexUtils.isMobileSimple(phone) -> smsCodeListener?.failure("请输入正确的手机号码")
            else -> HttpManager.getInstance().instanceRetrofit(UrlService::class.java)
                .getPhoneCode(phone, 2, type)
                .compose(HttpManager.rxUd())
                .subscribe(object : Observer<BaseEntity> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: BaseEntity) {
                        // Only code 200 counts as success; any other code reports the server
                        // message, or a default text when that message is null.
                        if (t.code == 200) {
                            smsCodeListener?.success()
                        } else smsCodeListener?.failure(t.message ?: "获取验证码失败")
                    }

                    override fun onError(e: Throwable) {
                        smsCodeListener?.failure(e.message ?: "未知错误")
                    }

                    override fun onComplete() {
                    }
                })
        }
    }

    /**
     * Replays a login with the phone and password cached in SPUtil.Login; unlike weChatCacheLogin
     * it leaves loginType unchanged.
     */
    override fun cacheLogin(loginListener: LoginService.LoginListener?) {
        val username = SPUtil.Login.username
        val password = SPUtil.Login.password
        RetrofitUtils.getInstance().post("/system/api/doctor/login", object : BaseResponse<LoginEntity>(LoginEntity::class.java) {
            override fun onSuccess(entity: LoginEntity) {
                // Tokens, login flag and IM id are all written before success is reported, so a
                // listener reacting to success already sees the new session.
                SPUtil.token = entity.access_token
                SPUtil.refreshToken = entity.refresh_token
                SPUtil.Login.login = true
                SPUtil.imId = entity.im_id
                loginListener?.success()
            }

            override fun onFailure(message: String) {
                loginListener?.failure(message)
            }

            override fun onFinishNetwork() {
            }

            override fun onStartNetwork(disposable: Disposable) {
            }

            // The list form of onSuccess is empty, so only a single-object response has any
            // effect.
            override fun onSuccess(entity: List<LoginEntity>) {
            }
        }, false, true) {
            this["phone"] = username
            this["pwd"] = password
            publicParams(this)
        }
    }

    /**
     * Logs in in two steps: the stored WeChat access token and openid fetch the user info, and
     * only if that result succeeds is its unionid posted to the WeChat login endpoint.
     */
    override fun weChatCacheLogin(loginListener: LoginService.LoginListener?) {
        // A failure fetching the WeChat user info is printed and reported to loginListener as a
        // failure.
        WxUtil.getWeChatUserInfo(SPUtil.WxInfo.accessToken, SPUtil.WxInfo.openid, object : Observer<WeChatUserInfo> {
            override fun onNext(t: WeChatUserInfo) {
                // An unsuccessful user-info result fails with the same manual-login message as a
                // network error, so the listener cannot tell the two apart.
                if (t.isSuccess)
                    RetrofitUtils.getInstance().post("/system/api/doctor/wechat-login-one", object : BaseResponse<LoginEntity>(LoginEntity::class.java) {
                        override fun onSuccess(entity: LoginEntity) {
                            SPUtil.token = entity.access_token
                            SPUtil.refreshToken = entity.refresh_token
                            // Only this path sets loginType, to 2, so a later check of loginType
                            // can distinguish a WeChat session.
                            SPUtil.Login.loginType = 2
                            SPUtil.Login.login = true
                            SPUtil.imId = entity.im_id
                            loginListener?.success()
                        }

                        override fun onFailure(message: String) {
                            loginListener?.failure(message)
                        }

                        override fun onFinishNetwork() {
                        }

                        override fun onStartNetwork(disposable: Disposable) {
                        }

                        override fun onSuccess(entity: List<LoginEntity>) {
                        }
                    }, false, true) {
                        this["unionid"] = t.unionid
                    }
                else loginListener?.failure("自动登录失败，请手动登录")
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                loginListener?.failure("自动登录失败，请手动登录")
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * The server-side logout comes first; local state is torn down only on success, so a failed
     * call leaves the tokens and the login flag in place.
     */
    override fun logout(loginListener: LoginService.LoginListener?) {
        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
            .get("/system/api/doctor/logout", mutableMapOf())
            .compose(HttpManager.rxUd())
            .subscribe(object : BaseResponse<BaseEntity>(BaseEntity::class.java) {
                override fun onSuccess(entity: BaseEntity) {
                    // Opens the login screen, then finishes every other activity except
                    // LoginActivity, logs out of IM, and only after that clears all stored
                    // preferences before reporting success.
                    ARouter.getInstance().build("/login/loginActivity").navigation()
                    AppManager.getInstance().finishOtherActivity(LoginActivity::class.java)
                    // Skipped when init has not injected imService.
                    imService?.logoutIm()
                    SPUtil.clearAll()
                    loginListener?.success()
                }

                override fun onFailure(message: String) {
                    loginListener?.failure(message)
                }

                override fun onFinishNetwork() {
                }

                override fun onStartNetwork(disposable: Disposable) {
                }

                override fun onSuccess(entity: List<BaseEntity>) {
                }
            })
    }
}
