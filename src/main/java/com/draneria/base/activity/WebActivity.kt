/*
 * Hosts a web page in an AgentWeb view and adapts its title bar, back handling and result to the
 * page type passed in the launching intent. Callers build the intent extras with the companion
 * params overloads, and onCreate reads them through initBundle before the base class is created.
 * initLayout then sets up the title bar for the type. Authentication pages hand off to a signature
 * screen via auth and return RESULT_OK once that screen does, while strategy pages load a share
 * image in the background and wire up a share sheet. The type field is set once from the intent
 * and decides the branches in titleView, initLayout, webViewClient, onBackPressed and
 * onActivityResult.
 */
package com.draneria.base.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebViewClient
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.draneria.base.R
import com.draneria.base.activity.impl.IWebAuth
import com.draneria.base.activity.impl.WebAuthImpl
import com.draneria.base.activity.view.activity.RichTextImpl
import com.draneria.base.dialog.initAutoSign
import com.draneria.base.utils.shareDialog
import com.draneria.base.utils.wx.OnWeChatShareListener
import com.draneria.base.utils.wx.WxUtil
import com.draneria.common_ui.BaseWebActivity
import com.draneria.utils.LogUtil
import com.draneria.utils.show

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class WebActivity : BaseWebActivity() {

    companion object {
        /**
         * Builds the minimal extras, url and type; the default type 0 matches none of the type
         * codes, so every type switch takes its default path.
         */
        fun params(url: String, type: Int = 0): Bundle {
            return Bundle().apply {
                putString("url", url)
                putInt("type", type)
            }
        }

        /**
         * Produces the same url and type extras as the overload above.
         */
        fun params(headType: Int, url: String, type: Int = 0): Bundle {
            return Bundle().apply {

                putString("url", url)
                putInt("type", type)
            }
        }

        /**
         * type 16 Article details
         * type 32 Strategy details
         */
        fun params(
            type: Int,
            query: Map<String, Any?>,
            shareTitle: String? = null,
            shareImg: String? = null
        ): Bundle {
            // Article and strategy pages both resolve to URL_ARTICLE followed by the artId entry
            // of query, so artId 42 gives a url ending in "?artId=42". A missing artId is
            // formatted as the text null, and any other type yields an empty url.
            return Bundle().apply {
                val url = when (type) {
                    WebUrlParam.Type.WEB_TYPE_ARTICLE -> WebUrlParam.URL_ARTICLE + query[WebUrlParam.Params.PARAM_ART_ID]
                    WebUrlParam.Type.WEB_TYPE_STRATEGY -> WebUrlParam.URL_ARTICLE + query[WebUrlParam.Params.PARAM_ART_ID]
                    else -> ""
                }
                putString("url", url)
                putInt("type", type)
                putString("shareTitle", shareTitle)
                putString("shareImg", shareImg)
                // RichTextImpl.addCount is called only for these two types, with artId converted
                // by toString (the text null when absent).
                if (type == WebUrlParam.Type.WEB_TYPE_ARTICLE || type == WebUrlParam.Type.WEB_TYPE_STRATEGY) {
                    RichTextImpl.addCount(query[WebUrlParam.Params.PARAM_ART_ID].toString())
                }
            }
        }

        /**
         * Shared URL prefix, type codes and query key used by the query-based params overload and
         * by initLayout.
         */
        object WebUrlParam {
            const val URL_ARTICLE = "https://api.host.example//h5/index.html?artId="

            object Type {
                const val WEB_TYPE_ARTICLE = 16
                const val WEB_TYPE_STRATEGY = 32
            }

            object Params {
                const val PARAM_ART_ID = "artId"
            }
        }

        /**
         * Page types handled by initLayout and the other type switches; they share one when with
         * the WebUrlParam codes, so every value must differ from 16 and 32.
         */
        const val WEB_TYPE_FDD = 1
        const val WEB_TYPE_ADD_FDD = 4
        const val WEB_TYPE_SIGN = 8
        /**
         * Evaluates to 64, which keeps it clear of the article (16) and strategy (32) codes.
         */
        const val WEB_TYPE_AUTO_SIGN = 16 * 4

    }

    /**
     * Page type copied from the intent in initBundle; 0 when absent.
     */
    private var type = 0
    /**
     * Page address kept as the link for sharing; getUrl reads the intent again instead of using
     * this field.
     */
    private var url: String = ""
    private var shareTitle: String = ""
    private var shareImg: String = ""

    /**
     * Reads url straight from the intent on each call, so the value does not depend on initBundle
     * having run; returns an empty string when the extra is missing.
     */
    override fun getUrl(): String {
        val url = intent.extras?.getString("url") ?: ""
        LogUtil.e("WebView Url：$url")
        return url
    }

    /**
     * Strategy pages get the title layout that holds btnShare, which initLayout looks up; every
     * other type uses the plain layout.
     */
    override fun titleView(): Int {
        return if (type == WebUrlParam.Type.WEB_TYPE_STRATEGY) R.layout.global_web_title_share else R.layout.global_web_title
    }

    /**
     * Created on first access, which only the auto-sign branch of initLayout triggers. Cancel
     * finishes with no result set, so the caller sees the default cancelled result, while confirm
     * reports RESULT_OK.
     */
    private val autoSignDialog: MaterialDialog by lazy {
        MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
            initAutoSign(this) {
                when (it?.id) {
                    R.id.tv_cancel -> finish()
                    R.id.tv_confirm -> {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }
    /**
     * Empty bottom sheet until the share bitmap has loaded and shareDialog fills it with the two
     * share buttons; opening it before then shows it as it is.
     */
    private val shareDialog: MaterialDialog by lazy { MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that type is already set if the base class calls
        // titleView, which depends on it, during its own creation.
        initBundle()
        super.onCreate(savedInstanceState)
        val bar = ImmersionBar.with(this)
        // Pads the first child of the title container below the status bar and switches the status
        // bar icons to dark.
        bar.titleBar(binding.flWebTitle.getChildAt(0)).statusBarDarkFont(true).init()
        bar.init()
        KeyboardUtils.fixAndroidBug5497(this)
        // Needs both binding and the type from initBundle, so it runs last.
        initLayout()
    }

    /**
     * Holds the share-image load for strategy pages so onDestroy can dispose it; stays null for
     * every other type.
     */
    private var subscribe: Disposable? = null

    /**
     * Builds the AgentWeb view inside binding.llWeb, filling it fully, with this activity's chrome
     * and web clients and error view. It uses strict security checks, asks before opening other
     * apps and intercepts unknown URLs, then starts loading getUrl().
     */
    override fun setAgentWebView(): AgentWeb {
        val web = AgentWeb.with(this)
            .setAgentWebParent(
                binding.llWeb,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator()
            .setWebChromeClient(webChromeClient())
            .setWebViewClient(webViewClient())
            .setMainFrameErrorView(errorView(), -1)//设置错误提示页面
            .setPermissionInterceptor(null)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setWebLayout(webLayout())
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(getUrl())
        return web
    }

    /**
     * Copies the four extras into fields; a missing bundle or key leaves empty strings and type 0,
     * so later switches fall to their default branches.
     */
    private fun initBundle() {
        url = intent.extras?.getString("url") ?: ""
        type = intent.extras?.getInt("type") ?: 0
        shareTitle = intent.extras?.getString("shareTitle") ?: ""
        shareImg = intent.extras?.getString("shareImg") ?: ""
    }

    /**
     * 初始化界面
     */
    private fun initLayout() {
        // Exactly one branch runs per type; article pages (16) and type 0 match none and keep the
        // layout's defaults.
        when (type) {
            // Back and close are hidden, so the user leaves through the right-hand button or
            // through the confirmation in onBackPressed.
            WEB_TYPE_ADD_FDD -> {
                binding.flWebTitle.findViewById<AppCompatTextView>(R.id.webTitle)
                    .text = "实名认证"
                binding.flWebTitle.findViewById<AppCompatImageButton>(R.id.webClose)
                    .visibility = View.GONE
                binding.flWebTitle.findViewById<AppCompatImageButton>(R.id.webBack)
                    .visibility = View.GONE
                binding.flWebTitle.findViewById<AppCompatTextView>(R.id.tvRight).apply {
                    text = "认证完成"
                    visibility = View.VISIBLE
                    setOnClickListener {
                        auth()
                    }
                }
            }

            WEB_TYPE_SIGN -> {
                binding.flWebTitle.findViewById<AppCompatImageButton>(R.id.webClose)
                    .visibility = View.VISIBLE
                binding.flWebTitle.findViewById<AppCompatImageButton>(R.id.webBack)
                    .visibility = View.VISIBLE
                binding.flWebTitle.findViewById<AppCompatTextView>(R.id.webTitle)
                    .text = "法大大签名"
            }

            WEB_TYPE_AUTO_SIGN -> {
                binding.flWebTitle.findViewById<AppCompatImageButton>(R.id.webClose)
                    .visibility = View.VISIBLE
                binding.flWebTitle.findViewById<AppCompatImageButton>(R.id.webBack)
                    .visibility = View.VISIBLE
                binding.flWebTitle.findViewById<AppCompatTextView>(R.id.webTitle)
                    .text = "法大大签名"
                // Shows the bottom sheet at once; its buttons decide the result and finish the
                // activity.
                autoSignDialog.show()
            }

            WEB_TYPE_FDD -> {
                binding.flWebTitle.findViewById<AppCompatTextView>(R.id.webTitle)
                    .text = "实名认证"
                binding.flWebTitle.findViewById<AppCompatTextView>(R.id.tvRight).apply {
                    text = "下一步"
                    visibility = View.VISIBLE
                    setOnClickListener { auth() }
                }
            }

            WebUrlParam.Type.WEB_TYPE_STRATEGY -> {
                binding.flWebTitle.findViewById<AppCompatImageButton>(R.id.btnShare)
                    .setOnClickListener { shareDialog.show() }
                // Glide's blocking get runs on a new thread, and the 150 by 150 bitmap is
                // delivered on the main thread, where the share sheet is filled. The load starts
                // as soon as the page opens, whether or not the user ever taps share.
                subscribe = Observable.create<Bitmap> { emitter ->
                    emitter.onNext(
                        Glide.with(this).asBitmap().load(shareImg).submit(150, 150).get()
                    )
                }.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { bitmap ->
                        shareDialog.shareDialog { weChat, weChatPyq ->
                            weChat.setOnClickListener {
                                WxUtil.shareWebPage(
                                    this@WebActivity,
                                    bitmap,
                                    0,
                                    url,
                                    shareTitle,
                                    "医生攻略",
                                    object : OnWeChatShareListener {
                                        override fun onWeChatShareStart() {

                                        }

                                        override fun onWeChatShareError(resp: SendMessageToWX.Resp?) {

                                        }

                                        override fun onWeChatShareCancel(resp: SendMessageToWX.Resp?) {

                                        }

                                        override fun onWeChatShareAuthDenied(resp: SendMessageToWX.Resp?) {

                                        }

                                        override fun onWeChatShareSentFailed(resp: SendMessageToWX.Resp?) {

                                        }

                                        override fun onWeChatShareSuccess(resp: SendMessageToWX.Resp?) {
                                            // Only a successful share gives feedback; the other
                                            // listener callbacks do nothing.
                                            show("分享成功")
                                        }

                                    })
                                // The sheet closes right after the share call, without waiting for
                                // any listener callback.
                                shareDialog.dismiss()
                            }
                            weChatPyq.setOnClickListener {
                                // Same as the first button apart from passing 1 as the scene
                                // argument.
                                WxUtil.shareWebPage(
                                    this@WebActivity,
                                    bitmap,
                                    1,
                                    url,
                                    shareTitle,
                                    "医生攻略",
                                    object : OnWeChatShareListener {
                                        override fun onWeChatShareStart() {

                                        }

                                        override fun onWeChatShareError(resp: SendMessageToWX.Resp?) {

                                        }

                                        override fun onWeChatShareCancel(resp: SendMessageToWX.Resp?) {

                                        }

                                        override fun onWeChatShareAuthDenied(resp: SendMessageToWX.Resp?) {

                                        }

                                        override fun onWeChatShareSentFailed(resp: SendMessageToWX.Resp?) {

                                        }

                                        override fun onWeChatShareSuccess(resp: SendMessageToWX.Resp?) {
                                            show("分享成功")
                                        }

                                    })
                                shareDialog.dismiss()
                            }
                        }
                    }

            }
        }
    }

    /**
     * Sign pages get a client that logs the WebView's current url on each navigation and then
     * keeps the default handling; all other types use the base class client.
     */
    override fun webViewClient(): WebViewClient {
        return when (type) {
            WEB_TYPE_SIGN -> {
                object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // view.url is the page being navigated away from, not the target of
                        // request.
                        Log.d("Url===", view?.url ?: "")
                        return super.shouldOverrideUrlLoading(view, request)
                    }

                    override fun onLoadResource(view: WebView?, url: String?) {
                        super.onLoadResource(view, url)
                    }
                }
            }
            else -> {
                super.webViewClient()
            }
        }
    }

    /**
     * Handler for a denied permission request; shows a dialog whose button asks again.
     */
    fun onTakeDenied() {
        permissionDeniedDialog()
    }

    /**
     * Handler for a permission denied with no further prompts; the dialog offers either to stay or
     * to leave the page.
     */
    fun onTakeNever() {
        permissionNeverDialog()
    }

    fun takePhoto() {

    }

    /**
     * Request code shared by the navigation in auth and the match in onActivityResult; both must
     * use this same value.
     */
    private val requestCode = 16

    /**
     * Last permission dialog shown; each new dialog replaces the reference.
     */
    private var permissionDialog: MaterialDialog? = null

    /**
     * 拒绝授权弹窗
     */
    private fun permissionDeniedDialog() {
        // The dialog cannot be cancelled, so its only exit is the button, which repeats the
        // permission check for takePhoto through the dispatcher.
        permissionDialog = MaterialDialog(this).apply {
            cancelable(false)
            message(text = "未授权必要权限, 请授权后使用")
            positiveButton(click = {
                WebActivityPermissionsDispatcher.takePhotoWithPermissionCheck(this@WebActivity)
                dismiss()
            })
            show()
        }
    }

    /**
     * 如果拒绝不在提醒
     */
    private fun permissionNeverDialog() {
        permissionDialog = MaterialDialog(this).apply {
            cancelable(false)
            message(text = "未授权必要权限, 请授权后使用")
            positiveButton(click = {
                dismiss()
            })
            // The negative button finishes the activity, while the positive one only closes the
            // dialog.
            negativeButton(click = {
                finish()
                dismiss()
            })
            show()
        }
    }


    private val iWebAuth = WebAuthImpl()

    /**
     * Asks WebAuthImpl whether authentication is complete. If it is, opens the signature route for
     * a result under requestCode; otherwise, or when the check fails, shows a message and stays on
     * the page.
     */
    private fun auth() {
        iWebAuth.isAuth(object : IWebAuth.Callback {
            override fun onSuccess(isAuth: Boolean) {
                if (isAuth) {
                    // The signature screen's reply reaches onActivityResult, which closes this
                    // page with RESULT_OK for the two authentication types.
                    ARouter.getInstance().build("/mine/signatureActivity").navigation(this@WebActivity, requestCode)
                } else {
                    show("请先完成认证")
                }
            }

            override fun onFail(message: String) {
                show(message)
            }
        })
    }

    /**
     * Add-FDD and sign pages ask before leaving, with a dialog the back key cannot dismiss.
     * Confirming finishes the activity without setting a result, and the other button just closes
     * the dialog. All other types use the base class handling.
     */
    override fun onBackPressed() {
        when (type) {
            WEB_TYPE_ADD_FDD -> {
                MaterialDialog(this).apply {
                    cancelable(false)
                    title(text = "提示")
                    message(text = "返回后将会退出登录，请确认是否退出。")
                    positiveButton(click = {
                        dismiss()
                        this@WebActivity.finish()
                    })
                    negativeButton(click = {
                        dismiss()
                    })
                    show()
                }
            }
            WEB_TYPE_SIGN -> {
                MaterialDialog(this).apply {
                    cancelable(false)
                    title(text = "提示")
                    message(text = "是否取消签名？")
                    positiveButton(click = {
                        dismiss()
                        this@WebActivity.finish()
                    })
                    negativeButton(click = {
                        dismiss()
                    })
                    show()
                }
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (type == WEB_TYPE_SIGN) {
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the outcome to the permission dispatcher so it can route it to the matching
        // handler.
        WebActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only authentication pages react here. A RESULT_OK from the signature screen started by
        // auth is passed on to this activity's caller and the page closes; other codes or results
        // are ignored.
        if (type == WEB_TYPE_ADD_FDD || type == WEB_TYPE_FDD) {
            when (requestCode) {
                this.requestCode -> {
                    when (resultCode) {
                        Activity.RESULT_OK -> {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending share-image load; does nothing for types that never started one.
        subscribe?.dispose()
    }
}
