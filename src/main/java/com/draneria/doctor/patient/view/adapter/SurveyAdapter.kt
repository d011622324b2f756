/*
 * Renders follow-up consultation records with the order time, a labelled status and consult type,
 * a description with a bold prefix, and a nested image list. Each bind builds a fresh ImageAdapter
 * from the record's image JSON, and tapping an image opens PictureActivity with all the URLs and
 * the tapped index. isExpansion switches between a two-line and a full description, and the last
 * row hides its divider.
 */
package com.draneria.doctor.patient.view.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.draneria.base.utils.intent
import com.draneria.common_ui.PictureActivity
import com.draneria.common_ui.model.PictureEntity
import com.draneria.doctor.patient.R
import com.draneria.doctor.patient.databinding.AdapterSurveyListBinding
import com.draneria.doctor.patient_export.entity.RecordEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

/**
 *    Desc: 随访
 */
class SurveyAdapter : BaseBindingQuickAdapter<RecordEntity, AdapterSurveyListBinding>() {
    override fun convert(holder: BaseBindingHolder, item: RecordEntity) {
        val itemBinding = holder.viewBinding as AdapterSurveyListBinding
        val ssbDes = SpannableString("病情描述：${item.conditions}")
        ssbDes.setSpan(StyleSpan(Typeface.BOLD), 0, "病情描述：".length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        holder.setText(R.id.itemTvTime, item.orderTime)
                .setText(R.id.itemTvState, statusContent(item.status))
                .setText(R.id.itemTvTitle, consultType(item.consultType))
                .setText(R.id.itemTvContent, ssbDes)
        // images is a JSON array string, and each element is parsed as a JSONObject whose url
        // field ImageAdapter reads.
        val images = JSON.parseArray(item.images, JSONObject::class.java)
        val adapter = ImageAdapter()
        itemBinding.itemRv.adapter = adapter
        // The handler reads the nested adapter's own data, so the gallery gets the same list and
        // order that is shown and position lines up with it.
        adapter.setOnItemClickListener { imgAdapter, view, position ->
            val imgList = imgAdapter.data.filterIsInstance<JSONObject>()
            val pictureList = arrayListOf<PictureEntity>()
            for (data in 0 until  imgList.size) {
                pictureList.add(PictureEntity(imgList[data].getString("url")))
            }
            context.startActivity(
                context.intent(PictureActivity::class.java) {
                    putExtras(PictureActivity.getParams(pictureList, position))
                })
        }
        adapter.setList(images)
        // Expanded rows show the description with no line limit plus the pack-up group, while
        // collapsed rows cap it at two lines and show the other group and the divider.
        if (item.isExpansion) {
            itemBinding.itemTvContent.maxLines = Int.MAX_VALUE
            itemBinding.groupPackUp.visibility = View.VISIBLE
            itemBinding.groupAn.visibility = View.GONE
            itemBinding.viewDivide.visibility = View.GONE
        } else {
            itemBinding.itemTvContent.maxLines = 2
            itemBinding.groupPackUp.visibility = View.GONE
            itemBinding.groupAn.visibility = View.VISIBLE
            itemBinding.viewDivide.visibility = View.VISIBLE
        }
        // This runs after the expansion branch, which may have made the divider visible, so the
        // final row of data ends with no divider.
        if (holder.layoutPosition == data.size - 1) {
            holder.setGone(R.id.viewDivide, true)
        }

    }

    /**
     * Null or unknown codes give an empty string; for example, status 4 returns its entry from the
     * table below.
     */
    private fun statusContent(status: Int?): String {
        var statusStr = ""
        status?.let {
            statusStr = when (it) {
                0 -> "待支付"
                1 -> "待接受"
                2 -> "待咨询"
                3 -> "咨询中"
                4 -> "已完成"
                5 -> "取消订单"
                6 -> "未支付已过期"
                7 -> "订单咨询已过期"
                8 -> "拒绝接单"
                else -> ""
            }
        }
        return statusStr
    }

    /**
     * Follows the same null-to-empty rule as statusContent and maps consult types 1 to 5.
     */
    private fun consultType(consultType: Int?): String {
        var statusStr = ""
        consultType?.let {
            statusStr = when (it) {
                1 -> "图文咨询"
                2 -> "电话咨询"
                3 -> "视频咨询"
                4 -> "复方购药"
                5 -> "极速问诊"
                else -> ""
            }
        }
        return statusStr
    }
}
