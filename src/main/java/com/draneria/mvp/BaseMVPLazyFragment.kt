/*
 * Works like the plain MVP fragment, but obtainData runs on the first onResume after a view is
 * created rather than in onViewCreated. A fragment created but not yet resumed, such as one kept
 * off screen in a pager, does not load early. isFirstLoad gates that call and is reset when the
 * view is destroyed, so a rebuilt view loads again. The presenter, binding and host activity
 * follow the same attach-then-create order.
 */
package com.draneria.mvp

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ViewBindingUtil
import com.draneria.mvp.base.IBasePresenter
import com.draneria.mvp.base.IBaseView
import com.draneria.mvp.holder.GlobalMVPBuilder
import java.lang.reflect.ParameterizedType

abstract class BaseMVPLazyFragment<P : IBasePresenter, VB : ViewBinding> : BaseDialogFragment(),
    IBaseView {

    private var _presenter: P? = null
    private var _activity: Activity? = null
    private var _binding: VB? = null

    val presenter: P
        get() = _presenter!!

    val hostActivity: Activity
        get() = _activity!!

    val binding: VB
        get() = _binding!!


    /**
     * Stays true until obtainData has run for the current view. For example, onResume loads;
     * onPause then onResume does not; onDestroyView then onResume loads again.
     */
    private var isFirstLoad = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        _presenter = initPresenter()
        lifecycle.addObserver(presenter)
        presenter.attachView(this, context)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _activity = activity
        // Uses the inflater passed in, with attachToParent false; the returned root is added by
        // the fragment manager.
        _binding = ViewBindingUtil.inflateWithGeneric(this, inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            obtainData()
            isFirstLoad = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isFirstLoad = true
    }

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    abstract fun obtainData()


    /**
     * Builds the presenter from the direct superclass's first type argument, using its no-argument
     * constructor.
     */
    private fun initPresenter(): P? {
        return if (BaseMVPFragment::class.java == javaClass.genericSuperclass) {
            null
        } else {
            val type = javaClass.genericSuperclass
            if (type?.toString().equals("")) {
                null
            } else ((type as ParameterizedType).actualTypeArguments[0] as Class<P>).newInstance()
        }
    }

    override fun afterNetwork() {
        dismissLoading()
    }

    override fun beforeNetwork(text: String, isShowDialog: Boolean) {
        if (isShowDialog)
            loading(text)
    }

    override fun onFailed(errorMsg: String?) {
        dismissLoading()
        errorMsg?.let {
            Log.e("NetworkLogError", it)
            if (GlobalMVPBuilder.iSettingBaseFragment.isErrorToast())
                Toast.makeText(hostActivity, it, Toast.LENGTH_SHORT).show()
        }
    }
}
