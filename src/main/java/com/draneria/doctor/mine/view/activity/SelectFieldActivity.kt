/*
 * Lets the user tick field tags for a department, add free text, and send the combined result back
 * to the caller. ARouter injection runs first in initView, so title, deptId and historyContent
 * hold the intent extras before the title is set and data is requested. initAdapter sets up the
 * tag list and then asks the presenter for tags; the answer arrives in success. Tapping a tag's
 * checkbox toggles that tag in place. The bar's save button joins the ticked tags and the typed
 * text into the "name" result extra and closes the screen.
 */
package com.draneria.doctor.mine.view.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.utils.EditLengthWatcher
import com.draneria.base.utils.intent
import com.draneria.base.utils.setEditHint
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.contract.SelectFieldContract
import com.draneria.doctor.mine.databinding.ActivitySelectFieldBinding
import com.draneria.doctor.mine.entity.FieldEntity
import com.draneria.doctor.mine.presenter.SelectFieldPresenter
import com.draneria.doctor.mine.view.adapter.SelectFieldAdapter
import com.draneria.doctor.mine.view.widget.FlowLayoutManager
import com.draneria.mvp.BaseMVPActivity

class SelectFieldActivity : BaseMVPActivity<SelectFieldPresenter, ActivitySelectFieldBinding>(),
    SelectFieldContract.View {

    @JvmField
    var title: String = ""

    @JvmField
    var deptId = ""

    /**
     * Earlier result, put back into the edit box as is, so any tag text saved before shows up as
     * typed text.
     */
    @JvmField
    var historyContent = ""

    private val adapter: SelectFieldAdapter by lazy { SelectFieldAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        setTitleName(title)
        initEditContent()
        initAdapter()
        historyContent.split(";")
        binding.editContent.setText(historyContent)

    }

    override fun obtainData() {
        getTvBarRight().setOnClickListener {
            setResult(RESULT_OK, intent {
                // Example: ticked tags A and B with typed text C give "A;B;C". With no tag ticked,
                // the result is just the typed text. Ticked tags with an empty box leave a
                // trailing ";".
                val selects = adapter.data.filter { it.isSelect }.map { it.content }.joinToString(";")
                putExtra("name", "${if (selects.isNotEmpty()) selects + ";" else ""}${binding.editContent.text}")
            })
            finish()
        }
    }

    private fun initEditContent() {
        binding.editContent.setEditHint(R.drawable.mine_icon_hint_edit, getString(R.string.mine_field_hint))
        binding.tvNum.text = "0/150"
        // The counter below the box shows the watcher's current and maximum length after every
        // change.
        binding.editContent.addTextChangedListener(
            EditLengthWatcher(
                300,
                binding.editContent,
                object : EditLengthWatcher.TextChangeListener {
                    override fun onTextChangeListener(currentLength: Int, maxLength: Int) {
                        binding.tvNum.text = "$currentLength/$maxLength"
                    }
                }))
        getTvBarRight().text = getString(R.string.mine_save)
        getTvBarRight().visibility = RelativeLayout.VISIBLE
    }

    private fun initAdapter() {
        binding.rvInfo.layoutManager = FlowLayoutManager()
        // With no item animator, notifyItemChanged redraws a toggled tag at once, without the
        // default change animation.
        binding.rvInfo.itemAnimator = null
        adapter.addChildClickViewIds(R.id.itemCb)
        binding.rvInfo.adapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.itemCb) {
                val item = adapter.getItem(position) as FieldEntity
                // The selection is kept on the entity itself, and the save handler filters on it.
                item.isSelect = !item.isSelect
                adapter.notifyItemChanged(position)
            }
        }
        loadData()
    }

    private fun loadData() {
        // With an empty department id no request is made, so success never runs and the tag area
        // keeps its layout state.
        if (deptId.isNotEmpty()) {
            presenter.getField(deptId)
        }
    }

    override fun success(t: MutableList<FieldEntity>) {
        // An empty result hides the tag area and leaves the adapter's current list as it was.
        if (t.size < 1) {
            binding.viewBg.visibility = LinearLayout.GONE
            return
        }
        binding.viewBg.visibility = LinearLayout.VISIBLE
        adapter.setList(t)
    }
}
