/*
 * Provider contract for uploading one file or a list of files, with a dir and a type on each call.
 * Only the list overload defaults type to 0, so single-file callers must pass it.
 */
package com.lannevan.home_export.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.lannevan.home_export.entity.OSSEntity
import java.io.File

//type：上传类型
interface OSSService:IProvider {

    //上传一张图片
    fun upload(file: File?, dir:String?, type:Int,callback: Callback? )
    //上传多张图片
    fun upload(file: List<File>?, dir:String?, type:Int = 0,callback: Callback?)


    /**
     * Only onSuccess and onError must be implemented. onSuccessMore, onSubscribe and onFinish
     * default to doing nothing.
     */
    interface Callback {

        fun onSuccess(entity : OSSEntity)

        fun onSuccessMore(list : MutableList<OSSEntity>) {}

        fun onSubscribe() {}

        fun onFinish() {}

        fun onError(error:String)
    }
}
