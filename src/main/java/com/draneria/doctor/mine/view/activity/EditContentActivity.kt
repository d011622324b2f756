/*
 * Screen for editing a free-text field. It takes a title and prior content from the launching
 * intent and shows a live character counter while the user types. The bar's save button returns
 * the text as a result and closes the screen.
 */
package com.draneria.doctor.mine.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.utils.EditLengthWatcher
import com.draneria.base.utils.intent
import com.draneria.base.utils.setEditHint
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.databinding.ActivityEditContentBinding
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter

/**
 * 编辑内容
 */
class EditContentActivity : BaseMVPActivity<NullObjectPresenter, ActivityEditContentBinding>() {

    @JvmField
    @Autowired(name = "title")
    var title: String = ""

    @JvmField
    @Autowired(name = "historyContent")
    var historyContent: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        // Fills title and historyContent from the intent extras. Before this call both still hold
        // their empty defaults.
        ARouter.getInstance().inject(this)
        setTitleName(title)
        initEditContent()
        // Runs after initEditContent, so the length watcher is already listening and the counter
        // updates for the loaded text.
        binding.editContent.setText(historyContent)
    }

    private fun initEditContent() {
        binding.editContent.setEditHint(R.drawable.mine_icon_hint_edit, getString(R.string.mine_field_hint))
        binding.tvNum.text = "0/150"
        binding.editContent.addTextChangedListener(EditLengthWatcher(300, binding.editContent,
                object : EditLengthWatcher.TextChangeListener {
                    override fun onTextChangeListener(currentNum: Int, maxNum: Int) {
                        // Shows the current count over the maximum the watcher reports, e.g.
                        // 12/300. This replaces the initial placeholder text.
                        binding.tvNum.text = "${currentNum}/${maxNum}"
                    }
                }))
        tvBarRight.text = getString(R.string.mine_save)
        tvBarRight.visibility = View.VISIBLE
        tvBarRight.setOnClickListener {
            // The caller reads the edited text under the key "name".
            setResult(Activity.RESULT_OK, intent {
                putExtra("name", binding.editContent.text.toString())
            })
            finish()
        }
    }

    override fun obtainData() {
    }

}
