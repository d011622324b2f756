/*
 * Starts WeChat login and share requests through the open SDK and calls WeChat's HTTP API for the
 * token and user-info steps. authLogin and the share functions store their listener in a shared
 * static field, call start, and then send the request. If sendReq returns false, the field is
 * cleared and the listener gets an error at once. There is one login slot and one share slot, so a
 * new request replaces a pending one. The token and user-info calls build a Retrofit service on a
 * separate OkHttp client and give the result to the caller's observer after HttpManager.rxUd().
 */
package com.draneria.base.utils.wx

import android.content.Context
import android.graphics.Bitmap
import com.draneria.base.R
import com.draneria.network.HttpManager
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import java.io.ByteArrayOutputStream

/**
 * WeChat login and sharing. The answer comes back through WXEntryActivity, which reads and clears
 * the listener kept here.
 */
object WxUtil {

    /** WeChat's API server; a setting, so that a run can point it at another server. */
    @JvmStatic
    var weChatApiUrl = "https://api.weixin.qq.com/"

    /** Size of the share thumbnail; WeChat refuses thumbnails over 64 KB. */
    private const val THUMB_SIZE = 150

    /**
     * Set by authLogin and read when WeChat answers. A second login before the first answer
     * overwrites it, so only the latest listener hears the result.
     */
    @JvmStatic
    var mOnWeChatAuthLoginListener: OnWeChatAuthLoginListener? = null

    /**
     * Shares follow the same single-slot rule; send overwrites this for both shareWebPage and
     * shareImage.
     */
    @JvmStatic
    var mOnWeChatShareListener: OnWeChatShareListener? = null

    /**
     * Its own client: the app's interceptors would send the login token to WeChat.
     */
    private val weChatClient by lazy { OkHttpClient() }

    /** Built for each call, as [weChatApiUrl] may have changed. */
    private val weChatApi: WeChatApi
        get() = Retrofit.Builder()
            .baseUrl(weChatApiUrl)
            .client(weChatClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(WeChatApi::class.java)

    /**
     * Each call creates a new IWXAPI and registers it with the app id from wechat_app_id. The true
     * argument is the SDK's signature-check flag.
     */
    private fun api(context: Context): IWXAPI {
        val appId = context.getString(R.string.wechat_app_id)
        return WXAPIFactory.createWXAPI(context, appId, true).apply { registerApp(appId) }
    }

    /**
     * 微信授权登录第一步：拉起微信授权，授权码由 WXEntryActivity 换取 token 和用户信息
     */
    fun authLogin(context: Context, listener: OnWeChatAuthLoginListener) {
        mOnWeChatAuthLoginListener = listener
        // Start fires before the send, so a listener whose send fails sees start and then error.
        listener.onWeChatAuthLoginStart()
        val req = SendAuth.Req().apply {
            // snsapi_userinfo is the scope under which the later sns/userinfo call is allowed.
            scope = "snsapi_userinfo"
            // The millisecond suffix makes the state differ on each call; nothing here compares it
            // with the state that comes back.
            state = "doctor_login_${System.currentTimeMillis()}"
        }
        // sendReq fails when WeChat is not installed; no answer would come back then.
        if (!api(context).sendReq(req)) {
            // Cleared before the error call, so no listener is left waiting for an answer that
            // will not come.
            mOnWeChatAuthLoginListener = null
            // The error carries no code, only the install-WeChat message.
            listener.onWeChatAuthLoginError(null, "请先安装微信")
        }
    }

    /**
     * 用授权码换取 access_token 和 openid
     */
    fun getAccessToken(appId: String, secret: String, code: String?, observer: Observer<AccessTokenInfo>) {
        // grant_type is fixed to authorization_code, and the app secret travels as a query
        // parameter. Retrofit leaves out the code parameter when code is null.
        weChatApi.accessToken(appId, secret, code, "authorization_code")
            .compose(HttpManager.rxUd())
            .subscribe(observer)
    }

    /**
     * 获取微信用户信息（含 unionid）
     */
    fun getWeChatUserInfo(accessToken: String?, openid: String?, observer: Observer<WeChatUserInfo>) {
        // Expects the access_token and openid from getAccessToken's answer; Retrofit omits
        // whichever of them is null.
        weChatApi.userInfo(accessToken, openid)
            .compose(HttpManager.rxUd())
            .subscribe(observer)
    }

    /**
     * 分享网页
     * @param scene 0 聊天（SendMessageToWX.Req.WXSceneSession），1 朋友圈（WXSceneTimeline）
     */
    fun shareWebPage(
        context: Context,
        bitmap: Bitmap,
        scene: Int,
        url: String,
        title: String,
        description: String,
        listener: OnWeChatShareListener
    ) {
        // The card's thumbnail is made from the same bitmap the caller passes.
        val message = WXMediaMessage(WXWebpageObject().apply { webpageUrl = url }).apply {
            this.title = title
            this.description = description
            thumbData = thumb(bitmap)
        }
        // "webpage" becomes the prefix of the transaction id.
        send(context, "webpage", message, scene, listener)
    }

    /**
     * 分享图片
     * @param type 0 聊天，1 朋友圈
     */
    fun shareImage(context: Context, bitmap: Bitmap, type: Int, listener: OnWeChatShareListener) {
        // The full bitmap goes into WXImageObject, and a 150×150 JPEG copy of it becomes the
        // thumbnail.
        val message = WXMediaMessage(WXImageObject(bitmap)).apply {
            thumbData = thumb(bitmap)
        }
        // type is passed on as the scene, with the same 0/1 meaning as shareWebPage's scene.
        send(context, "img", message, type, listener)
    }

    private fun send(
        context: Context,
        type: String,
        message: WXMediaMessage,
        scene: Int,
        listener: OnWeChatShareListener
    ) {
        mOnWeChatShareListener = listener
        listener.onWeChatShareStart()
        val req = SendMessageToWX.Req().apply {
            // The type prefix followed by the current milliseconds, such as "img" plus that
            // number. Requests sent in different milliseconds therefore differ.
            transaction = type + System.currentTimeMillis()
            this.message = message
            // The scene is not checked here; any value goes to WeChat as given.
            this.scene = scene
        }
        // A false return means the request never reached WeChat, so no answer will arrive for this
        // listener.
        if (!api(context).sendReq(req)) {
            mOnWeChatShareListener = null
            listener.onWeChatShareError(null)
        }
    }

    private fun thumb(bitmap: Bitmap): ByteArray {
        // Scales to exactly 150×150 without keeping the aspect ratio, so a 300×600 bitmap is
        // squeezed to 150×150. true turns on filtering.
        val scaled = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true)
        val out = ByteArrayOutputStream()
        // Encodes as JPEG at quality 85 into memory; the stream needs no closing.
        scaled.compress(Bitmap.CompressFormat.JPEG, 85, out)
        return out.toByteArray()
    }

    /**
     * The paths are relative, so weChatApiUrl must end with a slash for Retrofit to accept it as
     * the base URL.
     */
    private interface WeChatApi {
        @GET("sns/oauth2/access_token")
        fun accessToken(
            @Query("appid") appId: String,
            @Query("secret") secret: String,
            @Query("code") code: String?,
            @Query("grant_type") grantType: String
        ): Observable<AccessTokenInfo>

        @GET("sns/userinfo")
        fun userInfo(
            @Query("access_token") accessToken: String?,
            @Query("openid") openid: String?
        ): Observable<WeChatUserInfo>
    }
}
