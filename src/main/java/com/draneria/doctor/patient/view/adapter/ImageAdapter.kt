/*
 * Shows one image per JSON object by loading its url field into the cover view through
 * GlideUtil.loadImageCircle, with 8dp converted to pixels as the extra argument.
 */
package com.draneria.doctor.patient.view.adapter

import com.alibaba.fastjson.JSONObject
import com.draneria.doctor.patient.databinding.PatientAdapterImgBinding
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.draneria.utils.ScreenUtils

class ImageAdapter : BaseBindingQuickAdapter<JSONObject, PatientAdapterImgBinding>() {
    override fun convert(holder: BaseBindingHolder, item: JSONObject) {
        val itemBinding = holder.viewBinding as PatientAdapterImgBinding
        GlideUtil.loadImageCircle(itemBinding.itemIvCover, item.getString("url"), ScreenUtils.dp2px(8f))
    }
}
