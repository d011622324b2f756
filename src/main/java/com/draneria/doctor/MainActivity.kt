/*
 * Hosts the app's three main tabs in a ViewPager2. It keeps the bottom buttons, their icons and
 * text colours, the visible page and the status bar font in step. Each button carries a Boolean
 * view tag under tag_navigation_selector that is true while its tab is unselected. A click acts
 * only when that tag is true, and the navigation helpers flip the tags as they repaint. Pager page
 * changes are fed back through performClick, and LoginEvent messages from EventBus drive push
 * unbinding, logout or a cached re-login chain.
 */
package com.draneria.doctor

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.gyf.immersionbar.ImmersionBar
import com.lannevan.home_export.service.IMService
import com.draneria.base.entity.LoginEvent
import com.draneria.base.task.Callback
import com.draneria.base.task.userInfoTask
import com.draneria.base.utils.SPUtil
import com.draneria.doctor.adapter.MainFragmentAdapter
import com.draneria.doctor.databinding.ActivityMainBinding
import com.draneria.doctor.home.view.fragment.HomeFragment
import com.draneria.doctor.login_export.service.LoginService
import com.draneria.doctor.mine.view.fragment.MineFragment
import com.draneria.doctor.patient.view.fragment.PatientFragment
import com.draneria.doctor.push.MPaasImpl
import com.draneria.doctor.task.refreshTokenTask
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter
import com.draneria.utils.show
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/mainActivity")
class MainActivity : BaseMVPActivity<NullObjectPresenter, ActivityMainBinding>() {

    /**
     * Filled by ARouter.inject in initView. It stays null when ARouter cannot provide a
     * LoginService, and then every ?. call below is skipped.
     */
    @JvmField
    var loginService: LoginService? = null

    /**
     * Filled by the same inject call; while null, IM login in the type 3 event is skipped.
     */
    @JvmField
    var imService: IMService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the saved-state bundle already has its class loader set
        // when the base class restores from it.
        intercept(this, savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so the check prevents a second
        // registration. The matching unregister is only in onDestroy, so events still arrive while
        // the activity is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun isSwipeBack(): Boolean = false

    override fun barLight(): Boolean = true

    override fun titleLayoutView(): View? = null

    /**
     * Indexed 0 home, 1 patient and 2 mine, matching the page order of fragmentList and the
     * currentItem values set in handleNavigationClick.
     */
    private val selectorFalse = mutableListOf(R.drawable.app_navigation_home_false,R.drawable.app_navigation_patient_false,
        R.drawable.app_navigation_mine_false)

    private val selectorTrue = mutableListOf(R.drawable.app_navigation_home_true,R.drawable.app_navigation_patient_true,
        R.drawable.app_navigation_mine_true)

    /**
     * Index 0 is the selected tab's text colour and index 1 is the unselected one.
     */
    private val selectorText = mutableListOf(R.color.color_218DFF,R.color.color_999999)

    /**
     * The fragments are created with the activity, and their order fixes page positions 0, 1 and
     * 2.
     */
    private val fragmentList = mutableListOf<Fragment>(HomeFragment(), PatientFragment(), MineFragment())

    private val adapter: MainFragmentAdapter by lazy {
        MainFragmentAdapter(this, fragmentList)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before loginService or imService is used, because it is what assigns them.
        ARouter.getInstance().inject(this)
        initClick()
        initVP()
    }

    override fun obtainData() {
        refreshTokenTask()
    }

    private fun initVP() {
        (binding.vp2.getChildAt(0) as? RecyclerView)?.run {
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        // Swiping is off, so pages change only through the navigation buttons or code that sets
        // currentItem.
        binding.vp2.isUserInputEnabled = false
        binding.vp2.adapter = adapter
        binding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the buttons in step with the pager: a tag of true means that tab is still
                // drawn unselected, so a click is simulated. When the change came from a button
                // the tag is already false and nothing is re-clicked. For example, tapping Patient
                // sets its tag false before currentItem = 1, so onPageSelected(1) finds nothing to
                // do.
                when (position) {
                    1 -> {
                        if (binding.btnPatient.getTag(R.id.tag_navigation_selector) == true) {
                            binding.btnPatient.performClick()
                        }
                    }
                    2 -> {
                        if (binding.btnMine.getTag(R.id.tag_navigation_selector) == true) {
                            binding.btnMine.performClick()
                        }
                    }
                    else -> {
                        if (binding.btnHome.getTag(R.id.tag_navigation_selector) == true) {
                            binding.btnHome.performClick()
                        }
                    }
                }
            }
        })
    }


    private val onNavigationClickListener = View.OnClickListener {
        handleNavigationClick(this@MainActivity, it)
    }

    private fun initClick() {
        binding.btnHome.setOnClickListener(onNavigationClickListener)
        // Home starts as the selected tab (tag false), so tapping it first does nothing; the other
        // two start clickable.
        binding.btnHome.setTag(R.id.tag_navigation_selector, false)
        binding.btnPatient.setOnClickListener(onNavigationClickListener)
        binding.btnPatient.setTag(R.id.tag_navigation_selector, true)
        binding.btnMine.setOnClickListener(onNavigationClickListener)
        binding.btnMine.setTag(R.id.tag_navigation_selector, true)
    }

    private fun handleNavigationClick(activity: MainActivity, view: View) {
        // Each branch selects its tab first, which sets that button's tag to false, and only then
        // changes currentItem. This way the resulting onPageSelected does not click again.
        when (view.id) {
            R.id.btnHome -> {
                if (view.getTag(R.id.tag_navigation_selector) == true) {
                    activity.navigationHome(true)
                    activity.navigationPatient(false)
                    activity.navigationMine(false)
                    activity.binding.vp2.currentItem = 0
                    // Home uses light status bar text; the patient and mine tabs switch to dark
                    // text.
                    ImmersionBar.with(activity.activity).statusBarDarkFont(false).init()
                }
            }
            R.id.btnPatient -> {
                if (view.getTag(R.id.tag_navigation_selector) == true) {
                    activity.navigationPatient(true)
                    activity.navigationHome(false)
                    activity.navigationMine(false)
                    activity.binding.vp2.currentItem = 1
                    ImmersionBar.with(activity.activity).statusBarDarkFont(true).init()
                }
            }
            R.id.btnMine -> {
                if (view.getTag(R.id.tag_navigation_selector) == true) {
                    activity.navigationMine(true)
                    activity.navigationPatient(false)
                    activity.navigationHome(false)
                    activity.binding.vp2.currentItem = 2
                    ImmersionBar.with(activity.activity).statusBarDarkFont(true).init()
                }
            }
        }
    }

    /**
     * With selector true, paints the home tab as selected and sets its tag false so re-tapping is
     * ignored. With false, paints it unselected and makes it clickable again.
     */
    private fun navigationHome(selector: Boolean) {
        if (selector) {
            with(binding) {
                btnHome.setTag(R.id.tag_navigation_selector, false)
                ivHome.setImageResource(selectorTrue[0])
                tvHome.setTextColor(ContextCompat.getColor(this@MainActivity, selectorText[0]))
            }
        } else {
            with(binding) {
                btnHome.setTag(R.id.tag_navigation_selector, true)
                ivHome.setImageResource(selectorFalse[0])
                tvHome.setTextColor(ContextCompat.getColor(this@MainActivity, selectorText[1]))
            }
        }
    }

    /**
     * Same pattern as navigationHome, using index 1 of the icon lists.
     */
    private fun navigationPatient(selector: Boolean) {
        if (selector) {
            with(binding) {
                btnPatient.setTag(R.id.tag_navigation_selector, false)
                ivPatient.setImageResource(selectorTrue[1])
                tvPatient.setTextColor(ContextCompat.getColor(this@MainActivity, selectorText[0]))
            }
        } else {
            with(binding) {
                btnPatient.setTag(R.id.tag_navigation_selector, true)
                ivPatient.setImageResource(selectorFalse[1])
                tvPatient.setTextColor(ContextCompat.getColor(this@MainActivity, selectorText[1]))
            }
        }
    }

    /**
     * Same pattern as navigationHome, using index 2 of the icon lists.
     */
    private fun navigationMine(selector: Boolean) {
        if (selector) {
            with(binding) {
                btnMine.setTag(R.id.tag_navigation_selector, false)
                ivMine.setImageResource(selectorTrue[2])
                tvMine.setTextColor(ContextCompat.getColor(this@MainActivity, selectorText[0]))
            }
        } else {
            with(binding) {
                btnMine.setTag(R.id.tag_navigation_selector, true)
                ivMine.setImageResource(selectorFalse[2])
                tvMine.setTextColor(ContextCompat.getColor(this@MainActivity, selectorText[1]))
            }
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so back never finishes the activity through the
        // default path; ClickUtils.back2HomeFriendly handles it with the given prompt.
        ClickUtils.back2HomeFriendly("再按一次退出程序.")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun login(event: LoginEvent) {
        // Event types other than 1 to 4 are ignored.
        when (event.type) {
            1 -> {
                MPaasImpl.unBind()
                // Type 1 unbinds push and logs out; both outcome callbacks are empty.
                loginService?.logout(object : LoginService.LoginListener {
                    override fun success() {}
                    override fun failure(error: String) {}
                })
            }
            2 -> {
                MPaasImpl.unBind()
            }
            3 -> {
                // Runs cached login, then the user info task, then push privacy consent, then IM
                // login with the stored IM id, or an empty string when none is stored. A failed
                // cached login or IM login ends in logout. A failed user info task has no handler
                // here, because only success is overridden.
                loginService?.cacheLogin(object : LoginService.LoginListener {
                    override fun success() {
                        userInfoTask(callback = object : Callback {
                            override fun success() {
                                MPaasImpl.privacyAgree()
                                imService?.loginIm(SPUtil.imId ?: "", object : IMService.IMLoginCallback {
                                    override fun onSuccess() {}
                                    override fun onError(errorCode: Int, errorMsg: String?) {
                                        show("IM登录失败，请重新登录")
                                        loginService?.logout(null)
                                    }
                                })
                            }
                        })
                    }
                    override fun failure(error: String) {
                        loginService?.logout(null)
                    }
                })
            }
            4 -> {
                MPaasImpl.privacyAgree()
            }
        }
    }

    /**
     * Sets the context's class loader on the saved state bundle (Android 9 and 10 only).
     */
    private fun intercept(context: Context?, bundle: Bundle?) {
        // Without saved state there is no bundle to adjust.
        if (bundle == null) return
        if (context != null) {
            val condition = condition()
            if (condition) {
                bundle.classLoader = context.classLoader
            }
        }
    }

    private fun condition(): Boolean = Build.VERSION.SDK_INT == Build.VERSION_CODES.Q || Build.VERSION.SDK_INT == Build.VERSION_CODES.P

    override fun onDestroy() {
        // Pairs with the guarded register in onStart.
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
