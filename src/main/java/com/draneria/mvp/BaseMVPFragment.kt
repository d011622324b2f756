/*
 * Base fragment that binds a reflected presenter, a generated view binding and the host activity,
 * and adapts density through AutoSize's CustomAdapt. The order is fixed: onAttach creates and
 * attaches the presenter, onCreateView records the activity and inflates the binding, and
 * onViewCreated calls initView and then obtainData. Data is therefore requested every time the
 * view is recreated. Network callbacks drive the inherited loading dialog and a toast gated by the
 * global fragment settings.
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
import me.jessyan.autosize.internal.CustomAdapt

abstract class BaseMVPFragment<P : IBasePresenter, VB : ViewBinding> : BaseDialogFragment(), IBaseView,CustomAdapt {

    private var _presenter: P? = null
    private var _binding: VB? = null
    private var _activity: Activity? = null
    /**
     * presenter, binding and hostActivity throw if they are read before onAttach or onCreateView
     * has filled their backing fields.
     */
    val presenter: P
        get() = _presenter!!
    val binding: VB
        get() = _binding!!
    val hostActivity: Activity
        get() = _activity!!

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
        _activity = getActivity()
        // Inflates against the container with attachToParent false, since the fragment manager
        // adds the returned root itself.
        _binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
        obtainData()
    }

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    abstract fun obtainData()


    /**
     * Instantiates the direct superclass's first type argument through its no-argument
     * constructor, so subclasses must extend this class directly with concrete type arguments.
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

    /**
     * AutoSize calls these two methods. getSizeInDp returns the design width when adapting on
     * width and the design height otherwise, both taken from
     * GlobalMVPBuilder.iSettingBaseFragment.
     */
    override fun isBaseOnWidth(): Boolean {
        return GlobalMVPBuilder.iSettingBaseFragment.isWidth()
    }

    override fun getSizeInDp(): Float {
        return if (GlobalMVPBuilder.iSettingBaseFragment.isWidth())
            GlobalMVPBuilder.iSettingBaseFragment.screenDesignWidth()
        else
            GlobalMVPBuilder.iSettingBaseFragment.screenDesignHeight()
    }
}
