/*
 * Receives WeChat OpenSDK results for login and share requests and hands them to the listeners
 * held statically in WxUtil. A successful login chains two WxUtil calls. First the authorization
 * code is traded for an access token and openid, which are cached in SPUtil.WxInfo, and then those
 * are used to fetch the user profile. Each listener is cleared once its request ends, so a caller
 * must set a new one before every SDK request. The activity closes in onResume, while the network
 * callbacks keep running.
 */
package com.draneria.doctor.wxapi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.draneria.base.utils.SPUtil
import com.draneria.base.utils.wx.AccessTokenInfo
import com.draneria.base.utils.wx.WeChatUserInfo
import com.draneria.base.utils.wx.WxUtil
import com.draneria.doctor.R
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    /**
     * Created in onCreate with the app id from resources, and used only to dispatch the incoming
     * intent.
     */
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wechat_app_id))
        // handleIntent reads the intent the SDK delivered and calls onReq or onResp on this
        // handler.
        api?.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
    }

    /**
     * Nothing is shown here, so the activity closes as soon as it resumes; the response was
     * already dispatched in onCreate.
     */
    override fun onResume() {
        super.onResume()
        finish()
    }

    override fun onResp(baseResp: BaseResp?) {
        // A null response matches neither branch and is ignored, because its type compares as
        // null.
        if (baseResp?.type==ConstantsAPI.COMMAND_SENDAUTH) {//登录
            when (baseResp?.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    // If the response is of another class, the safe cast yields a null code, and
                    // that null is still passed to getAccessToken.
                    val resp: SendAuth.Resp? = baseResp as? SendAuth.Resp
                    val code: String? = resp?.code
                    // Set in the outer onNext before the profile request starts, and read in the
                    // inner onNext, where the name t refers to the profile instead.
                    lateinit var accessTokenInfo: AccessTokenInfo
                    WxUtil.getAccessToken(getString(R.string.wechat_app_id),
                            getString(R.string.wechat_app_secret),
                            code,
                            object : Observer<AccessTokenInfo> {
                                override fun onSubscribe(d: Disposable) {
                                }

                                override fun onNext(t: AccessTokenInfo) {
                                    accessTokenInfo = t
                                    // A token response that is not successful reaches the listener
                                    // as a cancellation, not as an error.
                                    if (t.isSuccess()) {
                                        //拿到了 Token 和 Openid,进行缓存
                                        SPUtil.WxInfo.accessToken = t.access_token
                                        SPUtil.WxInfo.openid = t.openid

                                        //拿到我们要的用户信息
                                        WxUtil.getWeChatUserInfo(t.access_token, t.openid, object : Observer<WeChatUserInfo> {
                                            override fun onSubscribe(d: Disposable) {
                                            }

                                            override fun onNext(t: WeChatUserInfo) {
                                                // Success passes both the token info and the
                                                // profile; failure passes the profile response's
                                                // error code and message.
                                                if (t.isSuccess())
                                                    WxUtil.mOnWeChatAuthLoginListener?.onWeChatAuthLoginSuccess(accessTokenInfo, t)
                                                else WxUtil.mOnWeChatAuthLoginListener?.onWeChatAuthLoginError(t.errcode, t.errmsg)
                                            }

                                            override fun onError(e: Throwable) {
                                                WxUtil.mOnWeChatAuthLoginListener?.onWeChatAuthLoginError(null, e.message)
                                                // The listener is cleared here and in onComplete, so
                                                // only one outcome of the profile request reaches
                                                // it.
                                                WxUtil.mOnWeChatAuthLoginListener = null
                                                e.printStackTrace()
                                            }

                                            override fun onComplete() {
                                                WxUtil.mOnWeChatAuthLoginListener = null
                                            }

                                        })
                                    } else {
                                        WxUtil.mOnWeChatAuthLoginListener?.onWeChatAuthLoginCancel()
                                        WxUtil.mOnWeChatAuthLoginListener = null
                                    }
                                }

                                override fun onError(e: Throwable) {
                                    WxUtil.mOnWeChatAuthLoginListener?.onWeChatAuthLoginError(null, e.message)
                                    WxUtil.mOnWeChatAuthLoginListener = null
                                    e.printStackTrace()
                                }

                                // Left empty so the listener survives until the profile request
                                // started in onNext has finished.
                                override fun onComplete() {
                                }

                            })
                }
                // 用户取消
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    // Cancelled and denied logins each reach their own callback, after which the
                    // listener is dropped.
                    WxUtil.mOnWeChatAuthLoginListener?.onWeChatAuthLoginCancel()
                    WxUtil.mOnWeChatAuthLoginListener = null
                }
                // 用户拒绝授权
                BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                    WxUtil.mOnWeChatAuthLoginListener?.onWeChatAuthLoginAuthDenied()
                    WxUtil.mOnWeChatAuthLoginListener = null
                }
                else -> {
                    // Any other error code reaches the listener as an error with neither a code
                    // nor a message.
                    WxUtil.mOnWeChatAuthLoginListener?.onWeChatAuthLoginError(null, null)
                    WxUtil.mOnWeChatAuthLoginListener = null
                }
            }
        } else if(baseResp?.type==ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){//分享
            // Null if the response is not a SendMessageToWX.Resp; every share callback receives it
            // as it is.
            val resp: SendMessageToWX.Resp? = baseResp as? SendMessageToWX.Resp
            when (baseResp?.errCode) {
                BaseResp.ErrCode.ERR_OK //成功
                -> {
                    WxUtil.mOnWeChatShareListener?.onWeChatShareSuccess(resp)
                }
                BaseResp.ErrCode.ERR_USER_CANCEL //取消
                -> {
                    WxUtil.mOnWeChatShareListener?.onWeChatShareCancel(resp)
                }
                BaseResp.ErrCode.ERR_SENT_FAILED -> {
                    WxUtil.mOnWeChatShareListener?.onWeChatShareSentFailed(resp)
                }
                BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                    WxUtil.mOnWeChatShareListener?.onWeChatShareAuthDenied(resp)
                }
                else -> {
                    WxUtil.mOnWeChatShareListener?.onWeChatShareError(resp)
                }
            }
            // Cleared after every share outcome, including unknown codes, so one listener serves
            // exactly one share.
            WxUtil.mOnWeChatShareListener = null
        }

    }
}
