/*
 * Screen for editing a note. It receives the current text through the "content" extra, shows it in
 * an editor and, on save, returns the edited text to its caller. initView injects content and
 * prepares the field, while obtainData wires up the save button.
 */
package com.draneria.doctor.patient.view.activity

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.utils.intent
import com.draneria.doctor.patient.R
import com.draneria.doctor.patient.contract.NodeChangeContract
import com.draneria.doctor.patient.databinding.ActivityNodeChangeBinding
import com.draneria.doctor.patient.presenter.NodeChangePresenter
import com.draneria.doctor.patient_export.RoutePath
import com.draneria.mvp.BaseMVPActivity

/**
 * 功能介绍：修改备注
 */
@Route(path = RoutePath.Activity.nodeChangePath)
class NodeChangeActivity :
    BaseMVPActivity<NodeChangePresenter, ActivityNodeChangeBinding>(), NodeChangeContract.View {

    @Autowired
    @JvmField
    var content = ""

    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        setTitleName(getString(R.string.patient_edit_node))
        initEditHint()
        // This literal is treated as meaning no note, so the editor starts empty and shows the
        // hint instead.
        if (content == "修改备注") {
            content = ""
        }
        binding.editContent.setText(content)
    }

    override fun obtainData() {
        binding.tvSave.setOnClickListener {
            // The result uses the same "content" key the screen reads as input.
            setResult(Activity.RESULT_OK, intent {
                putExtra("content", binding.editContent.text.toString())
            })
            finish()
        }
    }

    private fun initEditHint() {
        val span = ImageSpan(this, R.drawable.patient_icon_hint_edit)
        // The leading underscore is a one-character slot that setSpan over 0..1 replaces with the
        // icon.
        val string = SpannableString("_  ${getString(R.string.patient_edit_node)}")
        string.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.editContent.hint = string
    }
}
