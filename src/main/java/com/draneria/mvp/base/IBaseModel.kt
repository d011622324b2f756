package com.draneria.mvp.base

/**
 * Model层基类
 */
interface IBaseModel {

    /**
     * 解绑，由Presenter的detachView调用
     */
    fun detachView()
}
