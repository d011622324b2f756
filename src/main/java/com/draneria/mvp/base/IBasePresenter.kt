/*
 * Presenter contract in which the presenter is a LifecycleObserver on its Activity or Fragment.
 * attachView hands it the view and a Context. The annotated detachView is called on ON_DESTROY to
 * release them. The remaining owner hooks are no-op defaults.
 */
package com.draneria.mvp.base

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * Presenter基类；作为LifecycleObserver添加到Activity或Fragment的lifecycle上
 */
interface IBasePresenter : LifecycleObserver {

    fun <T : IBaseView> attachView(view: T, context: Context)

    /**
     * Called when the owner is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun detachView(owner: LifecycleOwner)

    fun onAny(owner: LifecycleOwner) {}

    fun onCreate(owner: LifecycleOwner) {}

    fun onStart(owner: LifecycleOwner) {}

    fun onResume(owner: LifecycleOwner) {}

    fun onPause(owner: LifecycleOwner) {}

    fun onStop(owner: LifecycleOwner) {}
}
