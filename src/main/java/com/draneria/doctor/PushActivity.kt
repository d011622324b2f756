/*
 * Receives push intents, both at creation and through onNewIntent, and forwards each one to a
 * screen. Article pushes open a web article page, and every other push opens the message list. The
 * activity's intent is cleared after routing, so getIntent no longer returns the push already
 * handled.
 */
package com.draneria.doctor

import android.content.Intent
import android.os.Bundle
import com.alibaba.fastjson.JSONObject
import com.alipay.pushsdk.data.MPPushMsg
import com.draneria.base.activity.WebActivity
import com.draneria.base.activity.WebActivity.Companion.WebUrlParam
import com.draneria.base.utils.intent
import com.draneria.doctor.databinding.ActivityPushBinding
import com.draneria.doctor.mine.view.activity.MessageActivity
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter
import com.draneria.utils.LogUtil

class PushActivity : BaseMVPActivity<NullObjectPresenter, ActivityPushBinding>() {

    override fun obtainData() { }

    override fun initView(savedInstanceState: Bundle?) {
        initRouter(intent)
        intent = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.run {
            initRouter(this)
        }
        setIntent(null)
    }

    private fun initRouter(intent: Intent) {
        // when(true) compares true against a Boolean?, so a missing push message or url gives null
        // and falls to else.
        when (true) {
            intent.getParcelableExtra<MPPushMsg>("mp_push_msg")?.url?.contains("article_intro") -> {
                val push = intent.getParcelableExtra<MPPushMsg>("mp_push_msg")
                LogUtil.d("Push Json ${JSONObject.toJSONString(push)}")
                // For example, params {"id":"42"} gives id "42". Empty or invalid params, or a
                // missing id field, give null, and runCatching turns parse exceptions into null.
                val id = runCatching { JSONObject.parseObject(push?.params ?: "")?.getString("id") }.getOrNull()
                if (id == null) {
                    // Returns without calling finish, unlike the article path below.
                    startActivity(MessageActivity::class.java)
                    return
                }
                this.intent(WebActivity::class.java) {
                    // The id is passed as artId together with the article web type.
                    putExtras(WebActivity.params(WebUrlParam.Type.WEB_TYPE_ARTICLE, mutableMapOf(Pair("artId", id))))
                }.run {
                    startActivity(this)
                }
                // Only this path finishes PushActivity; both MessageActivity paths leave it
                // running.
                finish()
            }
            else -> startActivity(MessageActivity::class.java)
        }
    }
}
