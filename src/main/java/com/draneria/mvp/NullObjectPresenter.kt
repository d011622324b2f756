/*
 * No-op presenter for screens without one: attachView and detachView ignore their arguments, and
 * each lifecycle handler only forwards to IBasePresenter's default. Since it stores no view,
 * context or model, nothing needs clearing on detach.
 */
package com.draneria.mvp

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.draneria.mvp.base.IBasePresenter
import com.draneria.mvp.base.IBaseView

/**
 * 如果有出现Presenter未实现，实现空Presenter代码如下
 * */
class NullObjectPresenter : IBasePresenter {
    // Activity或Fragment实现MVPView对应的生命周期
    override fun <V : IBaseView> attachView(view: V, context: Context) {

    }

    /**
     * Unlike BaseMVPPresenter, this does not remove itself from the owner's lifecycle.
     */
    override fun detachView(owner: LifecycleOwner) {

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

}
