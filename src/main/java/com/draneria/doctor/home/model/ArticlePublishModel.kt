/*
 * Lets the user pick an article cover or body media through takePhoto on AppManager's current
 * activity. Each picked LocalMedia becomes a SelectImgEntity holding its path, and the list goes
 * to the caller's callback. Both methods return at once, and the callback runs later, only when
 * the picker reports a result. With no current activity the picker never opens and the callback
 * never runs. Cancelling also leaves it uncalled, because both onCancel bodies are empty.
 */
package com.draneria.doctor.home.model

import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.draneria.base.utils.path
import com.draneria.base.utils.takePhoto
import com.draneria.common_ui.pictureImg
import com.draneria.doctor.home.contract.ArticlePublishContract
import com.draneria.doctor.home.entity.SelectImgEntity
import com.draneria.mvp.manager.AppManager

class ArticlePublishModel : ArticlePublishContract.Model {
    /**
     * Cover picking uses the pictureImg type with a select count of 1, and every entry is tagged
     * type 1 whatever its mime type.
     */
    override fun selectCover(list: (List<SelectImgEntity>) -> Unit) {
        AppManager.getInstance().currentActivity()?.takePhoto(
            type = pictureImg,
            onResultCallbackListener = object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>?) {
                    // A null result skips the callback entirely, while an empty list still calls
                    // it with an empty list.
                    result?.let {
                        list(mutableListOf<SelectImgEntity>().apply {
                            result.forEach {
                                /**
                                 * 类型 1：图片 2：视频
                                 */
                                add(SelectImgEntity(type = 1, imgUrl = it.path()))
                            }
                        })
                    }
                }

                override fun onCancel() {

                }
            },
            null,
            selectNum = 1
        )
    }

    /**
     * type and selectNum go straight to the picker, and selectionMode is fixed at 1.
     */
    override fun selectContentImg(type: Int, selectNum: Int, list: (List<SelectImgEntity>) -> Unit) {
        AppManager.getInstance().currentActivity()?.takePhoto(
            type = type,
            onResultCallbackListener = object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>?) {
                    result?.let {
                        list(mutableListOf<SelectImgEntity>().apply {
                            result.forEach {
                                add(
                                    SelectImgEntity(
                                        type = if (PictureMimeType.isHasImage(it.mimeType)) 1 else 2,
                                        imgUrl = it.path()
                                    )
                                )
                            }
                        })
                    }
                }

                override fun onCancel() {
                }
            },
            null,
            selectNum = selectNum,
            selectionMode = 1
        )
    }

    override fun detachView() {

    }


}
