/*
 * Embeds a WebActivity inside this screen. initView starts it through a LocalActivityManager and
 * puts that activity's decor view into flContent. url and prdId are filled from extras under the
 * keys that getParams writes. Only url is passed on to the embedded page, together with type 3.
 */
package com.draneria.doctor.home.patient.view.activity

import android.app.LocalActivityManager
import android.content.Intent
import android.os.Bundle
import com.draneria.base.activity.WebActivity
import com.draneria.doctor.home.databinding.ActivityHomeAutoSignBinding
import com.draneria.doctor.home.patient.presenter.HomePatientRecipePresenter
import com.draneria.mvp.BaseMVPActivity

class AutoSignWebViewActivity : BaseMVPActivity<HomePatientRecipePresenter, ActivityHomeAutoSignBinding>() {

    @JvmField
    var url = ""

    @JvmField
    var prdId = ""

    companion object{
        /**
         * 设置参数
         */
        fun getParams(url:String,prdId:String): Bundle {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("prdId", prdId)
            return bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // true puts the manager in single mode, allowing one embedded activity at a time.
        // dispatchCreate(null) brings it to the created state before startActivity is called.
        var localActivityManager = LocalActivityManager(this, true)
        localActivityManager.dispatchCreate(null)
        val intent = Intent(this, WebActivity::class.java)
        intent.action = android.provider.Settings.ACTION_SETTINGS
        intent.putExtra("url", url)
        intent.putExtra("type",3)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // "one" is the id of the embedded activity. Its window's decor view replaces whatever
        // flContent held.
        var webWindow = localActivityManager.startActivity("one", intent)
        var decorView = webWindow.decorView
        binding.flContent.removeAllViews()
        binding.flContent.addView(decorView)
    }

    override fun obtainData() {
    }
}
