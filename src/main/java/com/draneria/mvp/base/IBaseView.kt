package com.draneria.mvp.base

/**
 * View层基类，网络请求前后由Presenter调用
 */
interface IBaseView {

    /**
     * 网络请求开始；isShowDialog为true时显示加载对话框
     */
    fun beforeNetwork(text: String = "加载中", isShowDialog: Boolean = true)

    /**
     * 网络请求结束
     */
    fun afterNetwork()

    /**
     * 网络请求失败
     */
    fun onFailed(errorMsg: String?)
}
