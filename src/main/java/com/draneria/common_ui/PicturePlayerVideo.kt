/*
 * Plays a video picked in PictureSelector by opening PictureActivity with that single item. Media
 * whose realPath is null or empty is rejected with a short toast.
 */
package com.draneria.common_ui

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnVideoSelectedPlayCallback
import com.draneria.common_ui.model.PictureEntity

class PicturePlayerVideo(val context: Context) : OnVideoSelectedPlayCallback<LocalMedia> {

    override fun startPlayVideo(data: LocalMedia?) {
        //跳转浏览视频
        if (data?.realPath.isNullOrEmpty()) {
            Toast.makeText(context, "视频地址无效", Toast.LENGTH_SHORT).show()
            return
        }
        //获取本地视频地址
        val path = data?.run { path(this) }

        // path() picks androidQToPath on API 29 and above when it is set, otherwise realPath;
        // orEmpty covers the nullable result of the safe call.
        val pictureEntity = PictureEntity(path.orEmpty())

        val intent = Intent(context, PictureActivity::class.java)
        intent.putExtras(PictureActivity.getParams(mutableListOf(pictureEntity)))
        context.startActivity(intent)
    }
}
