/*
 * Binds each question row to its title and a nested list of options. When isClick is true, tapping
 * an option's radio button selects only that option and refreshes the nested list, so each
 * question keeps a single choice.
 */
package com.draneria.doctor.home.view.adapter

import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterQuestionBinding
import com.draneria.doctor.home.entity.QuestionEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class QuestionAdapter : BaseBindingQuickAdapter<QuestionEntity, AdapterQuestionBinding>() {

    /**
     * This flag is read both at bind time and inside the click listener, so setting it to false
     * also stops selection on rows that are already bound.
     */
    var isClick = true

    override fun convert(
        holder: BaseBindingHolder,
        item: QuestionEntity
    ) {
        val binding = holder.viewBinding
        holder.setText(R.id.itemTvTitle, item.name)
        val adapter = QuestionItemAdapter()
        if (isClick) {
            adapter.addChildClickViewIds(R.id.rbClick)
        }
        binding?.let {
            it.rvContent.adapter = adapter
            if (isClick) {
                adapter.setOnItemChildClickListener { baseAdapter, _, position ->
                    // item选择
                    if (!isClick) return@setOnItemChildClickListener
                    // Single choice: the tapped index becomes the only Option with isSelect true.
                    // For example, tapping position 2 of 4 options clears positions 0, 1 and 3.
                    baseAdapter.data.forEachIndexed { index, item ->
                        if (item is QuestionEntity.Option) {
                            item.isSelect = index == position
                        }
                    }
                    baseAdapter.notifyDataSetChanged()
                }
            }
        }

        adapter.setList(item.optionList)
    }
}
