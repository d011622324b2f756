/*
 * Runs the ordered launch steps: MVP settings first, then both preference stores, the HTTP client,
 * logging and ARouter, each using BaseApplication.application.
 */
package com.draneria.base.task

import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.BaseApplication
import com.draneria.base.interceptor.ParameterInterceptor
import com.draneria.base.interceptor.ResponseInterceptor
import com.draneria.base.setting.BaseFragmentSetting
import com.draneria.base.setting.GlobalActivitySetting
import com.draneria.launchstarter.MainTask
import com.draneria.mvp.holder.GlobalMVPBuilder
import com.draneria.network.HttpManager
import com.draneria.preferences_mmkv.SPUtil
import com.draneria.utils.LogUtil
import java.util.concurrent.TimeUnit

/**
 * 同步的初始化任务 ,有顺序的
 */
class SynchronousTask : MainTask() {
    override fun run() {
        val application = BaseApplication.application
        //1.mvp的初始化
        GlobalMVPBuilder.initSetting(GlobalActivitySetting(), BaseFragmentSetting())
        //2.sp的初始化
        SPUtil.getInstance().init(application)
        // This SPUtil comes from preferences_android and is a separate class from the one above,
        // so it needs its own init.
        com.draneria.preferences_android.SPUtil.getInstance().init(application)
        //3.网络请求框架的设置
        HttpManager.init(application, "code", "message", "data", 200)
        HttpManager.getInstance().apply {
            // Both timeouts below are counted in this unit, so 30 means 30 seconds.
            timeUnit = TimeUnit.SECONDS
            writeTimeout = 30        //写入超时
            connectTimeout = 30        //连接超时
            baseUrl = "https://api.example/" // API接口baseUrl

            //全局拦截器(例如:返回拦截器、请求拦截器(请求头内加入签名、时间戳、token等)...)
            addInterceptorList(ResponseInterceptor()) // 例如 返回拦截
            // Both interceptors go onto the shared HttpManager instance, the response one first.
            addInterceptorList(ParameterInterceptor())//增加特殊参数
        }

        //4.常规配置
        LogUtil.closeLog() //关闭LogUtil

        //5.阿里路由的初始化
        ARouter.init(application)
    }
}
