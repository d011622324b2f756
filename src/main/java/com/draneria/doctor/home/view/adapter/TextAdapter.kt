/*
 * Binds each IdAndNameEntity to one row, showing only its name in itemTvContent. The id stays in
 * the item for whoever handles the pick.
 */
package com.draneria.doctor.home.view.adapter

import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterTextBinding
import com.draneria.doctor.home.entity.IdAndNameEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

/**
 * A list of names to pick one from (the article categories).
 */
class TextAdapter : BaseBindingQuickAdapter<IdAndNameEntity, AdapterTextBinding>() {
    override fun convert(holder: BaseBindingHolder, item: IdAndNameEntity) {
        holder.setText(R.id.itemTvContent, item.name)
    }
}
