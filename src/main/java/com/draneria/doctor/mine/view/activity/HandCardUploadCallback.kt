/*
 * Receives the OSS upload result for the hand-held card photo. Subscribing starts the activity's
 * network state. Success stores the entity under cardHandCode, shows the image from its URL and
 * ends the network state. An error only ends it.
 */
package com.draneria.doctor.mine.view.activity

import com.lannevan.home_export.entity.OSSEntity
import com.lannevan.home_export.service.OSSService
import com.draneria.image_glide.GlideUtil
import com.draneria.utils.ScreenUtils

class HandCardUploadCallback(private val activity: UserInfoEditorActivity) : OSSService.Callback {

    override fun onSubscribe() {
        super.onSubscribe()
        activity.beforeNetwork()
    }

    override fun onSuccess(entity: OSSEntity) {
        activity.imgPath[activity.cardHandCode] = entity
        GlideUtil.loadImageCircle(
                activity.binding.ivHandCard,
                entity.url ?: "",
                ScreenUtils.dp2px(8f)
        )
        activity.afterNetwork()
    }

    override fun onError(err: String) {
        activity.afterNetwork()
    }

}
