/*
 * Base presenter that holds the view and context given by attachView and builds its model lazily
 * through createModel. detachView removes this presenter from the owner's lifecycle, detaches the
 * model and drops the view. view and context throw until attachView has run, and view throws again
 * after detachView. Each lifecycle handler only forwards to IBasePresenter's default.
 */
package com.draneria.mvp

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBasePresenter
import com.draneria.mvp.base.IBaseView

/**
 * Presenter基类
 *
 * @invoke [detachView] 解绑
 * @invoke [attachView] 绑定Activity或Fragment的View
 * @see IBasePresenter
 * */
abstract class BaseMVPPresenter<V : IBaseView, M : IBaseModel> : IBasePresenter, LifecycleObserver {

    // Activity或Fragment实现MVPView对应的生命周期
    private var _view: V? = null
    val view: V
        get() {
            // Throws before attachView or after detachView.
            return _view!!
        }
    /**
     * The view property's getter already compiles to getView, so this function gets a separate JVM
     * name.
     */
    @JvmName("requireView") fun getView(): V = view

    /**
     * createModel runs once, on first access.
     */
    val model: M by lazy { createModel() }

    /**
     *
     * 用于创建Model
     * @return Model层或者继承于Model层对象
     * */
    abstract fun createModel(): M

    private var _context: Context? = null
    val context: Context
        get() {
            return _context!!
        }

    override fun detachView(owner: LifecycleOwner) {
        // This has an effect only if this presenter was added to this owner's lifecycle.
        owner.lifecycle.removeObserver(this)
        // If the model was never used, this access creates it just to detach it.
        this.model.detachView()
        // The context is not cleared, so it stays readable after detach.
        this._view = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    override fun onAny(owner: LifecycleOwner) {
        super.onAny(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun <T : IBaseView> attachView(view: T, context: Context) {
        // The cast is unchecked under erasure, so a view of another type fails only where it is
        // used as V.
        this._view = view as V
        this._context = context
    }
}
