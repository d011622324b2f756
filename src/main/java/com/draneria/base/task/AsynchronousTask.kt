/*
 * Runs launch work that needs no fixed order: utilities and Glide get the application, and one
 * error drawable fills all three Glide options.
 */
package com.draneria.base.task

import com.draneria.base.BaseApplication
import com.draneria.base.R
import com.draneria.image_glide.GlideUtil
import com.draneria.launchstarter.Task
import com.draneria.utils.Utils
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/**
 * 异步初始化 ，无顺序，初始化的逻辑可以无先后顺序的
 */
class AsynchronousTask : Task() {
    override fun run() {
        //1.工具类的初始化
        Utils.init(BaseApplication.application)
        //2.图片加载框架的初始化
        GlideUtil.init(BaseApplication.application)
        GlideUtil.initOptions(R.drawable.img_error, R.drawable.img_error, R.drawable.img_error)
        // Printing undeliverable RxJava errors keeps them from being thrown and crashing the app.
        RxJavaPlugins.setErrorHandler { error: Throwable -> error.printStackTrace() }
    }
}
