/*
 * Connects the app to Tencent's IM SDK through TUILogin. initImSDK initialises the SDK and
 * installs a handler for being kicked offline. loginIm asks the backend for a user signature and
 * then logs the user in. initSDKLogin chains the two, but only when initialisation returns true.
 * The context stored by init supplies the SDK app id, so init should run before initImSDK or the
 * id falls back to 0. After a successful login, the name and avatar held in SPUtil are pushed to
 * the IM profile.
 */
package com.draneria.doctor.home.service_impl

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.fastjson.JSONObject
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUILogin
import com.lannevan.home_export.service.IMService
import com.draneria.base.BaseApplication
import com.draneria.base.entity.LoginEvent
import com.draneria.base.utils.SPUtil
import com.draneria.doctor.home.R
import com.draneria.mvp.manager.AppManager
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.LogUtil
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

@Route(path = "/home/imService")
class IMServiceImpl : IMService {
  private var context: Context? = null
  override fun init(context: Context?) {
    // A null argument leaves any previously stored context in place rather than clearing it.
    context?.let {
      this.context = it
    }
  }

  /**
   * 通讯云登录，初始化sdk
   */
  override fun initImSDK(imKickedOfflineListener: IMService.IMKickedOfflineListener): Boolean {
    val config = V2TIMSDKConfig()
    //日志级别
    config.setLogLevel(4)

    // Stops dialogs from stacking, because a kick notice that arrives while the dialog is open
    // returns early. The flag is captured per initImSDK call, so each initialisation gets its own
    // flag.
    var isShow = false
    return TUILogin.init(
      BaseApplication.getApplication(),
      this.context?.getString(R.string.home_im_sdk)?.toInt() ?: 0,
      config,
      object : V2TIMSDKListener() {
        override fun onKickedOffline() {
          super.onKickedOffline()
          // The local login flag is cleared before any UI work, so it is off even when there is no
          // current activity and no dialog appears.
          SPUtil.Login.setLogin(false)
          AppManager.instance.currentActivity()?.let { activity ->
            activity.runOnUiThread {
              if (isShow) {
                return@runOnUiThread
              }
              isShow = true
              // LoginEvent types are posted as 2 when the notice appears, 1 from the exit button
              // and 3 from the re-login button.
              EventBus.getDefault().post(LoginEvent(type = 2))
              // Because the dialog cannot be cancelled, the user must press one of the two
              // buttons, and each button resets isShow.
              MaterialDialog(activity).cancelable(false).show {
                title(text = "下线通知")
                message(text = "您已经在其他端登录了当前账号，是否重新登录？")
                negativeButton(text = "退出") {
                  isShow = false
                  EventBus.getDefault()
                    .post(LoginEvent(type = 1))
                  it.dismiss()
                  imKickedOfflineListener?.logout()
                }
                positiveButton(text = "重新登录") { it ->
                  isShow = false
                  EventBus.getDefault()
                    .post(LoginEvent(type = 3))
                  it.dismiss()
                  imKickedOfflineListener?.logBackIn()
                }
              }
            }
          }
        }
      }
    )
  }

  /**
   * im 登录
   */
  override fun loginIm(userId: String, imLoginCallback: IMService.IMLoginCallback) {
    val subscriber = object : Observer<ResponseBody> {
      override fun onSubscribe(d: Disposable) {}
      override fun onNext(t: ResponseBody) {
        // The body is read once with string(); a null or unparsable body gives a null code.
        val json = runCatching { JSONObject.parseObject(
          t?.string()
        ) }.getOrNull()
        val code = json?.getIntValue("code")
        // Only code 200 leads to SDK login, and then "data" is used as the user signature; any
        // other code is reported as a failed signature request.
        if (code == 200) {
          TUILogin.login(
            userId,
            json.getString("data"),
            object : V2TIMCallback {
              override fun onSuccess() {
                LogUtil.d("============> IM 登录成功!!! <============")
                V2TIMManager.getInstance()
                  .getUsersInfo(
                    arrayListOf(userId),
                    object : V2TIMValueCallback<List<V2TIMUserFullInfo>?> {
                      override fun onSuccess(p0: List<V2TIMUserFullInfo>?) {
                        // Only the first entry is read because the query asks about userId alone.
                        val info = p0?.get(0)
                        info?.let {
                          // An empty or missing stored avatar is sent as an empty string rather
                          // than null.
                          it.faceUrl = if (SPUtil.getUserInfoEntity()?.avatar.isNullOrEmpty())
                            ""
                          else
                            SPUtil.getUserInfoEntity()?.avatar
                        }
                        info?.setNickname(SPUtil.getUserInfoEntity()?.name)
                        // No callback is given to setSelfInfo, so the result of the profile update
                        // is not observed.
                        V2TIMManager.getInstance().setSelfInfo(info, null)
                      }

                      override fun onError(p0: Int, p1: String?) {
                      }
                    })
                // Success is reported as soon as the SDK login succeeds, without waiting for the
                // profile lookup started above.
                imLoginCallback?.onSuccess()
              }

              override fun onError(errorCode: Int, errorMsg: String?) {
                LogUtil.e("============> IM 登录失败：错误码->${errorCode}，错误信息->${errorMsg} <============")
                imLoginCallback?.onError(errorCode, errorMsg)
              }

            }
          )
        } else {
          // -200 marks a failure before the SDK login, used both here for a non-200 code and below
          // for a request error; the message is the backend's text, or null if the body did not
          // parse.
          imLoginCallback?.onError(-200, json?.getString("message"))
        }
      }
      override fun onError(e: Throwable) {
        LogUtil.e("============> IM 登录失败：错误码->-200，错误信息->${e?.message} <============")
        imLoginCallback?.onError(-200, e?.message)
      }

      override fun onComplete() {}
    }
    val map = mutableMapOf<String, String>()
    map["identifier"] = userId
    // Requests the signature with userId sent as identifier, and the subscriber above handles both
    // outcomes.
    RetrofitUtils.instance.get(api = "/system/m/tim/getUsersig", params = map, subscriber)
  }

  override fun initSDKLogin(userId: String,
                            imLoginCallback: IMService.IMLoginCallback,
                            imKickedOfflineListener: IMService.IMKickedOfflineListener,) {
    // If initialisation returns false, loginIm is not called and imLoginCallback receives nothing.
    if (initImSDK(imKickedOfflineListener)) {
      loginIm(userId, imLoginCallback)
    }
  }

  override fun logoutIm() {
    // Logout runs only when TUILogin reports a logged-in user, so calling this again has no
    // effect, and the null callback means the outcome is ignored.
    if (TUILogin.isUserLogined()) {
      TUILogin.logout(null)
    }
  }


}
