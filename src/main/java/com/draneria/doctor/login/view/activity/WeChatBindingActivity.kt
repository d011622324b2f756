/*
 * Registers the "/login/weChatBindingActivity" route and joins WeChatBindingPresenter with its
 * view binding through BaseMVPActivity. It returns null for the title layout, and its initView and
 * obtainData hooks are empty.
 */
package com.draneria.doctor.login.view.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.draneria.doctor.login.contract.WeChatBindingContract
import com.draneria.doctor.login.databinding.ActivityWeChatBindingBinding
import com.draneria.doctor.login.presenter.WeChatBindingPresenter
import com.draneria.mvp.BaseMVPActivity

@Route(path = "/login/weChatBindingActivity")
class WeChatBindingActivity : BaseMVPActivity<WeChatBindingPresenter, ActivityWeChatBindingBinding>(),
    WeChatBindingContract.View {

    override fun titleLayoutView(): View? = null

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun obtainData() {
    }
}
