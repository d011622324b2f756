package com.draneria.doctor.home.entity

/**
 * Not Parcelable; when type is 1, imgUrl holds base64 image data rather than a network address.
 */
data class SelectImgEntity constructor(
    val isAdd: Boolean = false,//是否为添加按钮
    var key: String? = "",//图片key,
    val imgUrl: String = "",//图片地址
    val type: Int = 0,//0为网络图片  1为base64图片
)
