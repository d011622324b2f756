/*
 * Edits one text value and hands it back to the caller as a result. A caller builds extras with
 * getParams, and the injector copies them into name and hintText when initView runs. The save
 * button then puts the edited text under "name" in the result intent and finishes the activity. If
 * hintText equals the ID-card hint string, the text must first pass an 18-digit ID check.
 */
package com.draneria.doctor.mine.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RegexUtils
import com.draneria.base.utils.intent
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.contract.UserInfoNameContract
import com.draneria.doctor.mine.databinding.ActivityUserInfoNameBinding
import com.draneria.doctor.mine.presenter.UserInfoNamePresenter
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show

class UserInfoNameActivity : BaseMVPActivity<UserInfoNamePresenter, ActivityUserInfoNameBinding>(),
    UserInfoNameContract.View {

    @JvmField
    var name = ""

    @JvmField
    var hintText: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Injection must happen before the two lines that read name and hintText. Otherwise the
        // edit box would show the field defaults instead of the passed values.
        ARouter.getInstance().inject(this)
        val title = getString(R.string.mine_fill_user_info)
        setTitleName(title)
        tvBarRight.text = getString(R.string.mine_save)
        tvBarRight.visibility = View.VISIBLE
        binding.editName.setText(name)
        // A null hintText falls back to the generic name hint.
        binding.editName.hint = hintText ?: getString(R.string.mine_hint_fill_name)
    }

    override fun obtainData() {
        tvBarRight.setOnClickListener {
            // ID card input is validated before it is returned
            if (hintText == getString(R.string.mine_hint_id_card)) {
                // On a failed check a toast is shown and the activity stays open, so no result is
                // set.
                if (RegexUtils.isIDCard18Exact(binding.editName.text)) {
                    this@UserInfoNameActivity.setResult(Activity.RESULT_OK, this.intent {
                        putExtra("name", binding.editName.text.toString())
                    })
                    finish()
                } else {
                    "身份证输入错误".show()
                }
            } else {
                this.setResult(Activity.RESULT_OK, this.intent {
                    putExtra("name", binding.editName.text.toString())
                })
                finish()
            }
        }
    }

    override fun success() {}

    companion object {
        /**
         * The keys must match the ones the injector reads, "name" and "hintText".
         */
        fun getParams(
            name: String,
            hintText: String? = null
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("name", name)
            bundle.putString("hintText", hintText)
            return bundle
        }
    }
}
