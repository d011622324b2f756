/*
 * Screen for writing one quick-reply phrase. The caller builds its arguments with getParam, and
 * the fields are filled from those extras. Save returns the typed text with the same position, so
 * the caller can tell which entry changed. Blank input is refused with a toast instead of a
 * result.
 */
package com.draneria.doctor.mine.view.activity

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.utils.intent
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.contract.EditQuickActivityContract
import com.draneria.doctor.mine.databinding.ActivityEditQuickBinding
import com.draneria.doctor.mine.presenter.EditQuickActivityPresenter
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show

class EditQuickActivityActivity : BaseMVPActivity<EditQuickActivityPresenter, ActivityEditQuickBinding>(), EditQuickActivityContract.View {

    companion object {
        fun getParam(content: String,
                     position: Int,
                     title: String = "快捷语设置",
                     hint: String = "请输入常用语内容"): Bundle {
            return Bundle().apply {
                putString("content", content)
                putInt("position", position)
                putString("title", title)
                putString("hint", hint)
            }
        }
    }

    @JvmField
    @Autowired(name = "position")
    var position: Int = 0

    @JvmField
    @Autowired(name = "content")
    var content: String = ""

    @JvmField
    @Autowired(name = "title")
    var title: String = "快捷语设置"

    @JvmField
    @Autowired(name = "hint")
    var hint: String = "请输入常用语内容"

    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        setTitleName(title)
        binding.editContent.setText(content)
        initEditHint()
    }

    override fun obtainData() {
        binding.tvSave.setOnClickListener {
            val question = binding.editContent.text.toString()
            // Trimming is used only for this check. For example, "   " is refused, while " hi " is
            // returned with its spaces.
            if (question.trim().isEmpty()) {
                show("请输入常用语内容")
                return@setOnClickListener
            }
            setResult(Activity.RESULT_OK, intent {
                putExtra("content", binding.editContent.text.toString())
                // Echoes the position received at launch, unchanged.
                putExtra("position", position)
            })
            finish()
        }
    }

    private fun initEditHint() {
        val hintDrawable = ImageSpan(this, R.drawable.mine_icon_hint_edit)
        // The leading underscore is a placeholder that the ImageSpan covers (range 0 to 1), so the
        // icon sits before the hint text.
        val hint = SpannableString("_  $hint")
        hint.setSpan(hintDrawable, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.editContent.hint = hint
    }
}
