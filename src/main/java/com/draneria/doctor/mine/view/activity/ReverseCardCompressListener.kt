/*
 * Uploads the compressed reverse card image and shows it once the upload succeeds. Luban calls
 * this listener after compressing the image. On success the file goes to the activity's OSS
 * service under "auth" with flag 1, and the entity is stored in imgPath under cardReverseCode.
 * beforeNetwork runs on compression start and again when the upload subscribes. afterNetwork runs
 * on either error or on success.
 */
package com.draneria.doctor.mine.view.activity

import com.lannevan.home_export.entity.OSSEntity
import com.lannevan.home_export.service.OSSService
import com.draneria.image_glide.GlideUtil
import com.draneria.utils.ScreenUtils
import java.io.File
import top.zibin.luban.OnCompressListener

class ReverseCardCompressListener(private val activity: UserInfoEditorActivity) :
        OnCompressListener {
    override fun onStart() {
        activity.beforeNetwork()
    }

    override fun onSuccess(file: File?) {
        activity.ossService?.upload(file as File, "auth", 1, object : OSSService.Callback{
            override fun onSubscribe() {
                super.onSubscribe()
                activity.beforeNetwork()
            }

            override fun onSuccess(entity: OSSEntity) {
                activity.imgPath[activity.cardReverseCode] = entity
                GlideUtil.loadImageCircle(activity.binding.ivUserCardReverse, file, ScreenUtils.dp2px(8f))
                // afterNetwork runs only after the entity is stored and the image is set.
                activity.afterNetwork()
            }

            override fun onError(err: String) {
                activity.afterNetwork()
            }

        })
    }

    override fun onError(e: Throwable) {
        activity.afterNetwork()
    }
}
