/*
 * Hosts a web page inside an activity. Subclasses supply the address through getUrl. onCreate
 * inflates the view binding, builds an AgentWeb that starts loading that address, adds a title
 * bar, then hands the JavaScript bridge objects to the codeToJS and jsToCode hooks. The open
 * factory methods (title layout, chrome and view clients, error layout, web layout) let a subclass
 * replace each piece before the web view is built. The binding and AgentWeb are nullable backing
 * fields behind non-null getters, so they may only be read once onCreate has set them, and back
 * navigation goes through the web history first.
 */
package com.draneria.common_ui

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.IWebLayout
import com.just.agentweb.JsInterfaceHolder
import com.just.agentweb.QuickCallJs
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.draneria.common_ui.databinding.ActivityWebBinding

abstract class BaseWebActivity : AppCompatActivity() {

    private var _binding: ActivityWebBinding? = null

    /**
     * Throws IllegalStateException if read before onCreate assigns the binding.
     */
    val binding get() = checkNotNull(_binding)

    /**
     * Assigned when the title layout is inflated in onCreate, and the chrome client writes each
     * received page title into it.
     */
    private lateinit var webTitle: AppCompatTextView

    private var _agentWeb: AgentWeb? = null

    /**
     * Throws IllegalStateException until setAgentWebView has returned in onCreate, so any override
     * or hook that reads it must run after that point.
     */
    val agentWeb get() = checkNotNull(_agentWeb)

    /**
     * Read during super.onCreate while the web view is built, so a subclass cannot base it on
     * state it sets after calling super.onCreate.
     */
    abstract fun getUrl(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must come after the binding is assigned because the builder attaches the web view to
        // binding.llWeb, and loading of getUrl starts here.
        _agentWeb = setAgentWebView()
        //加载标题，左边显示关闭按钮和返回按钮，两个按钮都可以自由修改
        val title =
            LayoutInflater.from(this).inflate(titleView(), null, false).apply {
                // The layout from titleView must contain webTitle, webClose and webBack, because
                // this block looks each one up and uses it with no null check.
                webTitle = findViewById(R.id.webTitle)
                findViewById<AppCompatImageButton>(R.id.webClose)
                    .setOnClickListener { finish() }
                findViewById<AppCompatImageButton>(R.id.webBack)
                    .setOnClickListener {
                        // A false result from back() means the web view had no earlier page, so
                        // the activity closes instead; with history, one tap steps back one page.
                        if (!agentWeb.back()) {
                            finish()
                        }
                    }
            }
        binding.flWebTitle.addView(title)
        // Runs last so the JavaScript hooks receive an AgentWeb that is already built.
        initSetting()
    }

    /**
     * 加载 websetting
     */
    private fun initSetting() {
        // Both hooks get their object from the built AgentWeb: jsAccessEntrace goes to codeToJS
        // and jsInterfaceHolder goes to jsToCode.
        agentWeb.let {
            //WebView和JS交互
            it.jsAccessEntrace.let { quickCallJs -> codeToJS(quickCallJs) }
            it.jsInterfaceHolder.let { jsInterfaceHolder -> jsToCode(jsInterfaceHolder) }
        }
    }

    /**
     * Layout inflated as the title bar; an override must keep the three ids that onCreate looks
     * up.
     */
    open fun titleView(): Int = R.layout.web_title

    /**
     * 加载关于webview的配置
     */
    open fun setAgentWebView() = AgentWeb.with(this)
        .setAgentWebParent(
            binding.llWeb,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        .useDefaultIndicator() // 使用默认进度条
        //自定义WebChromeClient,里面大量回调都有可提供的了解，例如显示错误页面，加载进度和标题
        .setWebChromeClient(webChromeClient())
        .setWebViewClient(webViewClient())
        //自定义错误页面
        .setMainFrameErrorView(errorView(), -1)
        //在HTTP请求网络是否验证使用严格的模式
        .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
        // 自定义布局
        .setWebLayout(webLayout())
        //当webview不需要自己需要处理跳转时，intent协议给系统处理
        .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK) // DISALLOW 禁止掉其他应用
        .interceptUnkownUrl()
        //创建
        .createAgentWeb()
        //WebView准备完成
        .ready().go(getUrl())

    /**
     * Called once while the web view is built; the returned client copies every received page
     * title into the title bar before passing the callback on.
     */
    open fun webChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                webTitle.text = title
                super.onReceivedTitle(view, title)
            }
        }
    }

    /**
     * The returned client only logs the WebView's current URL (empty when the view is null), not
     * the request's URL, and leaves the loading decision to the base class.
     */
    open fun webViewClient() = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = view?.url ?: ""
            Log.d("Url===", url)
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * Returns null unless overridden, and the value is passed straight to setWebLayout.
     */
    open fun webLayout(): IWebLayout<*, *>? = null

    /**
     * Layout used as the main-frame error view; an override replaces it.
     */
    open fun errorView() = R.layout.agentweb_error_page

    /**
     * 加载代码到Js
     */
    open fun codeToJS(jsAccess: QuickCallJs) {
    }

    /**
     * 将 JS 的代码到 Java 中，子类可通过 JsInterfaceHolder 注入 Java 对象供 JS 调用
     */
    open fun jsToCode(jsInterfaceHolder: JsInterfaceHolder) {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // AgentWeb gets the key first, and only keys it does not consume reach the default
        // activity handling.
        return if (agentWeb.handleKeyEvent(keyCode, event)) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Tears down the web view through AgentWeb's lifecycle before the activity's own teardown;
        // this throws if onCreate never built the AgentWeb.
        agentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }
}
