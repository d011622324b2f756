/*
 * Ties a reflected presenter and a generated view binding to an activity. The presenter is
 * created, registered as a lifecycle observer and attached before super.onCreate runs. The binding
 * is inflated in initBindingView and its root becomes the layout. The network callbacks drive the
 * loading dialog and an optional error toast.
 */
package com.draneria.mvp

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ViewBindingUtil
import com.draneria.mvp.base.IBasePresenter
import com.draneria.mvp.base.IBaseView
import java.lang.reflect.ParameterizedType
import me.jessyan.autosize.AutoSizeCompat

abstract class BaseMVPActivity<P : IBasePresenter, VB : ViewBinding>() : BaseContentViewActivity(),
    IBaseView {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Presenter setup runs ahead of super.onCreate so that it is ready for anything the
        // superclass's onCreate triggers.
        _presenter = initPresenter()
        lifecycle.addObserver(presenter)
        presenter.attachView(this, this)
        Log.d("CurrentActivity:====", this.javaClass.simpleName)
        super.onCreate(savedInstanceState)


    }

    lateinit var binding: VB
    val activity: Activity by lazy { this }
    val context: Context by lazy { this }
    private var _presenter: P? = null
    val presenter: P get() = _presenter!!

    /**
     * Takes the direct superclass's first type argument (XPresenter in X :
     * BaseMVPActivity<XPresenter, XBinding>) and calls its no-argument constructor. The concrete
     * activity must extend this class directly, with real type arguments, for the
     * ParameterizedType cast to hold.
     */
    private fun initPresenter(): P? {
        return if (BaseMVPActivity::class.java == javaClass.genericSuperclass) {
            null
        } else {
            val type = javaClass.genericSuperclass
            if (type?.toString().equals("")) {
                null
            } else ((type as ParameterizedType).actualTypeArguments[0] as Class<P>).newInstance()
        }
    }

    override fun initBindingView() {
        super.initBindingView()
        binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
    }

    override fun initLayoutView(): View {
        return binding.root
    }

    override fun beforeNetwork(text: String, isShowDialog: Boolean) {
        if (isShowDialog)
            loading(text)
    }

    override fun afterNetwork() {
        dismissLoading()
    }

    override fun onFailed(errorMsg: String?) {
        dismissLoading()
        errorMsg?.let {
            Log.e("NetworkLogError", it)
            if (iSettingActivity.isErrorToast())
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Every resources lookup first lets AutoSize rewrite the display density for the design size
     * given by screenDesignWidth() and isWidth(), so dimension conversions use the adapted
     * density.
     */
    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensity(
            super.getResources(),
            screenDesignWidth(),
            isWidth()
        )
        return super.getResources()
    }
}
