/*
 * Renders a doctor's list of consultation records. Each row shows the time, a status label, a
 * consult type label, a condition text with a bold prefix, and a nested list of images parsed from
 * JSON. Tapping an image opens a picture viewer over all images of that row, starting at the
 * tapped position. Each record's isExpansion flag decides whether the text is clamped to two lines
 * and which toggle group shows, and the last row always hides its divider.
 */
package com.draneria.doctor.home.patient.view.activity.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.draneria.base.utils.intent
import com.draneria.common_ui.PictureActivity
import com.draneria.common_ui.model.PictureEntity
import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterSurveyListBinding
import com.draneria.doctor.patient_export.entity.RecordEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class SurveyAdapter : BaseBindingQuickAdapter<RecordEntity, AdapterSurveyListBinding>() {

    override fun convert(holder: BaseBindingHolder, item: RecordEntity) {
        val binding = holder.viewBinding as AdapterSurveyListBinding
        val s = "病情描述：" + item.conditions
        val ss = SpannableString(s)
        // Bolds characters 0 to 3, the four-character label; the colon at index 4 and the
        // condition text stay regular.
        ss.setSpan(StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.setText(R.id.itemTvTime,item.orderTime)
            .setText(R.id.itemTvState,statusContent(item.status))
            .setText(R.id.itemTvTitle,consultType(item.consultType))
            .setText(R.id.itemTvContent,ss)

        val list = JSON.parseArray(item.images, JSONObject::class.java)
        // A new image adapter is created on every bind, so the click listener always reads the
        // images of the current row.
        val adapter = ImgAdapter()
        binding.itemRv.adapter = adapter
        adapter.setOnItemClickListener{adapter1: BaseQuickAdapter<*, *> , view: View, position: Int ->
            context.startActivity(context.intent(PictureActivity::class.java){
                // Entries that are not JSONObjects are dropped, and the "url" of each remaining
                // object becomes one picture entity.
                val objList = adapter1.data.mapNotNull {
                    return@mapNotNull it as? JSONObject
                }
                putExtras(PictureActivity.getParams(objList.map {
                    PictureEntity(it.getString("url"))
                }.toMutableList(),position))
            })

        }
        adapter.setList(list)

        if (item.isExpansion){
            binding.itemTvContent.maxLines = Integer.MAX_VALUE
            binding.groupPackUp.visibility = View.VISIBLE
            binding.groupAn.visibility = View.GONE
            binding.viewDivide.visibility = View.GONE
        }else{
            binding.itemTvContent.maxLines = 2
            binding.groupPackUp.visibility = View.GONE
            binding.groupAn.visibility = View.VISIBLE
            binding.viewDivide.visibility = View.VISIBLE
        }

        // This runs after the expansion branch, so the last row hides its divider even when it is
        // collapsed.
        if (holder.layoutPosition == data.size - 1){
            holder.setGone(R.id.viewDivide,true)
        }

    }

    /**
     * Codes 0 to 8 map to labels; null or any other value yields an empty string.
     */
    private fun statusContent(statusContent: Int?): String{
        return when(statusContent){
            0 -> "待支付"
            1->  "待接受"
            2-> "待咨询"
            3-> "咨询中"
            4-> "已完成"
            5-> "取消订单"
            6-> "未支付已过期"
            7-> "订单咨询已过期"
            8-> "拒绝接单"
            else -> ""
        }
    }

    private fun consultType(consultType: Int?): String{
        return when(consultType){
            1-> "图文咨询"
            2-> "电话咨询"
            3-> "视频咨询"
            4-> "复方购药"
            5-> "极速问诊"
            else -> ""
        }
    }
}
