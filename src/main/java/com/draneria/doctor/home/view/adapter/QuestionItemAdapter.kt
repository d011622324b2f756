/*
 * Shows one answer option as a radio button whose text is the option name and whose checked state
 * mirrors isSelect, which QuestionAdapter's click listener writes.
 */
package com.draneria.doctor.home.view.adapter

import com.draneria.doctor.home.databinding.AdapterQuestionItemBinding
import com.draneria.doctor.home.entity.QuestionEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class QuestionItemAdapter : BaseBindingQuickAdapter<QuestionEntity.Option, AdapterQuestionItemBinding>() {

    override fun convert(
        holder: BaseBindingHolder,
        item: QuestionEntity.Option
    ) {
        val binding = holder.viewBinding
        binding?.let {
            it.rbClick.isChecked = item.isSelect
            it.rbClick.text = item.name
        }
    }
}
