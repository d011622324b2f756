/*
 * Shows each JSONObject item as a rounded image loaded from its "url" field.
 */
package com.draneria.doctor.home.patient.view.activity.adapter

import com.alibaba.fastjson.JSONObject
import com.draneria.doctor.home.databinding.AdapterImgBinding
import com.draneria.image_glide.GlideUtil.loadImageCircle
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.draneria.utils.ScreenUtils

class ImgAdapter : BaseBindingQuickAdapter<JSONObject, AdapterImgBinding>() {

    override fun convert(holder: BaseBindingHolder, item: JSONObject) {
        val binding = holder.viewBinding as AdapterImgBinding
        // The corner radius is 8dp converted to pixels for the screen density; a missing "url" key
        // passes null to the loader.
        binding.itemIvCover.loadImageCircle(item.getString("url"), ScreenUtils.dp2px(8f))
    }
}
