package com.draneria.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An article of the doctor (published or draft); publish and edit send every field as the body.
 */
@Parcelize
data class ArticleEntity(
    val id: String? = null,
    val cateId: String? = null,//分类id
    val cateName: String? = null,//分类名称
    val name: String? = null,//标题
    val content: String? = null,//内容
    val imgUrl: String? = null,//封面
    val topUrl: String? = null,//图片或视频, 逗号分隔
    val type: Int? = null,//1图片 2视频
    val isDraft: Int? = null,//1草稿
    val createTime: String? = null,
) : Parcelable
