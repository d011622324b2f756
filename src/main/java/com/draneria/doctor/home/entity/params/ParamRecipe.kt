package com.draneria.doctor.home.entity.params

import com.draneria.doctor.home.entity.TemplateListEntity

/**
 * 开处方 / 修改处方的请求参数
 */
data class ParamRecipe(
    val chiefComplaint: String? = null,//主诉
    val child: List<TemplateListEntity.Info>? = null,//药品
    val diagnosis: String? = null,//诊断名
    val diagnosisCode: String? = null,//诊断码
    val fromType: Int? = null,//1是默认模板来源 2是复诊开方 3是电子病历
    val opinion: String? = null,//医嘱
    val orderId: String? = null,
    val prId: String? = null,//处方单id
)
