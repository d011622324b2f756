/*
 * Uploads the compressed front card image and shows it once the upload succeeds. Luban calls this
 * listener after compressing the image. On success the file goes to the activity's OSS service
 * under "auth" with flag 1, and the returned entity is stored in imgPath under cardFrontCode.
 * beforeNetwork runs when compression starts. afterNetwork runs on compression error, upload error
 * or upload success.
 */
package com.draneria.doctor.mine.view.activity

import com.lannevan.home_export.entity.OSSEntity
import com.lannevan.home_export.service.OSSService
import com.draneria.image_glide.GlideUtil
import com.draneria.utils.ScreenUtils
import java.io.File
import top.zibin.luban.OnCompressListener

class FrontCardCompressListener(private val activity: UserInfoEditorActivity) :
        OnCompressListener {
    override fun onStart() {
        activity.beforeNetwork()
    }

    override fun onSuccess(file: File?) {
        activity.ossService?.upload(file as File, "auth", 1, object : OSSService.Callback{
            override fun onSuccess(entity: OSSEntity) {
                activity.afterNetwork()
                activity.imgPath[activity.cardFrontCode] = entity
                // Shows the compressed local file, not the uploaded URL, with corners rounded by 8
                // dp converted to pixels.
                GlideUtil.loadImageCircle(activity.binding.ivUserCardFront, file, ScreenUtils.dp2px(8f))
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
