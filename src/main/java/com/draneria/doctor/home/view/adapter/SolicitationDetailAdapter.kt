/*
 * Lists the participants of a solicitation, one row per entry, showing name, sex, age and mobile
 * number.
 */
package com.draneria.doctor.home.view.adapter

import com.draneria.base.utils.age
import com.draneria.base.utils.sex
import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterSolicitationDetailBinding
import com.draneria.doctor.home.entity.SolicitationDetailEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class SolicitationDetailAdapter : BaseBindingQuickAdapter<SolicitationDetailEntity, AdapterSolicitationDetailBinding>() {

    override fun convert(holder: BaseBindingHolder, item: SolicitationDetailEntity) {
        // Sex and birthday are not shown raw: the shared sex and age helpers turn them into
        // display text, with the age derived from the birthday.
        holder.setText(R.id.itemTvName,item.name)
            .setText(R.id.itemTvSex,sex(item.sex))
            .setText(R.id.itemTvAge,age(item.birthday))
            .setText(R.id.itemTvMobile,item.mobile)
    }

}
