/*
 * Shows and toggles the doctor's auto-sign setting. The current state is kept as a Boolean tag on
 * tvAutoTag. obtainData asks the presenter for the state, and signStateSuccess stores it, saves it
 * with SPUtil and redraws the label and icon. A tap on the icon asks for a cancel URL or an enable
 * URL depending on that tag. The URL opens in WebActivity, and coming back from it queries the
 * state again.
 */
package com.draneria.doctor.home.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.draneria.base.activity.WebActivity
import com.draneria.base.utils.SPUtil
import com.draneria.base.utils.intent
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.AutoSignContract
import com.draneria.doctor.home.databinding.ActivityAutoSignBinding
import com.draneria.doctor.home.presenter.AutoSignPresenter
import com.draneria.mvp.BaseMVPActivity

@Route(path = "/home/autoSignActivity")
class AutoSignActivity : BaseMVPActivity<AutoSignPresenter, ActivityAutoSignBinding>(), AutoSignContract.View {

    //跳转到页面续开启状态的回调
    private val returnDiagnosisLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            presenter.getAutoSignState()
        }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName(getString(R.string.home_auto_sign))
        setView()
    }

    private fun setView() {
        binding.ivAutoTag.setOnClickListener {
            // Comparing with true makes a missing tag count as off, as before the first state
            // arrives, so a tap then asks for the enable URL.
            val tag = binding.tvAutoTag.getTag(R.id.tv_auto_tag) == true
            if (tag) {
                presenter.getCancelAutoSignUrl()
            } else {
                presenter.getAutoSignUrl()
            }
        }
    }

    //改变状态
    private fun setAutoSignStateTv() {
        val tag = binding.tvAutoTag.getTag(R.id.tv_auto_tag) == true
        binding.tvAutoTag.run {
            text = if (tag) "已开启" else "已关闭"
            setTextColor(resources.getColor(if (tag) R.color.color_main else R.color.color_999999))
        }
        binding.ivAutoTag.setImageResource(if (tag) R.drawable.ic_auto_sign_open else R.drawable.ic_auto_sign_close)
    }

    override fun obtainData() {
        presenter.getAutoSignState()
    }

    override fun getCancelAutoSignUrlSuccess(cancelAutoSignUrl: String) {
        returnDiagnosisLaunch.launch(
            intent<WebActivity>(this@AutoSignActivity) {
                putExtras(WebActivity.params(cancelAutoSignUrl, WebActivity.WEB_TYPE_SIGN))

            }
        )
    }

    override fun getAutoSignUrlSuccess(autoSignUrl: String) {
        returnDiagnosisLaunch.launch(
            intent<WebActivity>(this@AutoSignActivity) {
                putExtras(WebActivity.params(autoSignUrl, WebActivity.WEB_TYPE_SIGN))
            }
        )
    }

    override fun signStateSuccess(signState: Boolean) {
        // Stored under R.id.tv_auto_tag, the same key the click handler and setAutoSignStateTv
        // read, so it has to be set before the redraw.
        binding.tvAutoTag.setTag(R.id.tv_auto_tag, signState)
        SPUtil.setAutoSignState(signState)
        setAutoSignStateTv()
    }
}
