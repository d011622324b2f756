/*
 * Base activity that runs a fixed startup sequence in onCreate: it reads the screen size, calls
 * the binding hook, sets the layout, styles the status and navigation bars, then calls initView
 * and obtainData. The adaptation, bar and design-size settings default to the global
 * ISettingBaseActivity from GlobalMVPBuilder, and subclasses can override each open hook. It also
 * supplies AutoSize's CustomAdapt values and hides the soft keyboard when a touch lands outside
 * the focused EditText. It tracks resume and destroy flags for callers to check.
 */
package com.draneria.mvp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.gyf.immersionbar.ImmersionBar
import com.draneria.mvp.holder.GlobalMVPBuilder
import com.draneria.mvp.holder.ISettingBaseActivity

import me.jessyan.autosize.internal.CustomAdapt

abstract class BaseActivity : AbstractActivity(), CustomAdapt {

    /**
     * Set before super.onDestroy, so code running during teardown already sees true.
     */
    var isDestroy: Boolean = false
        private set
    /**
     * Activity 的显示状态
     */
    var isResume: Boolean = false
        private set

    /**
     * View Binding
     */
    abstract fun initBindingView()

    /**
     * Returns a lazy delegate that inflates the binding with this activity's layoutInflater on
     * first access; SYNCHRONIZED makes concurrent first reads share one inflation. Typical use is
     * "by initViewBinding(SomeBinding::inflate)".
     */
    inline fun <reified T : ViewBinding> AppCompatActivity.initViewBinding(
        crossinline bindingInflater: (LayoutInflater) -> T) =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                bindingInflater.invoke(layoutInflater)
    }

    /**
     * Read when the activity object is constructed, so GlobalMVPBuilder.iSettingBaseActivity must
     * be set before any subclass is instantiated.
     */
    val iSettingActivity:ISettingBaseActivity = GlobalMVPBuilder.iSettingBaseActivity

    /**
     * 当前屏幕的高px
     */
    var screenHeight: Int = 0
        private set

    /**
     * 当前屏幕的宽px
     */
    var screenWidth: Int = 0
        private set

    /**
     * The order matters: screen size first so later hooks can use it, binding before
     * initLayoutView so that hook can return the binding root, and bar styling only once a content
     * view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init()

        initBindingView()

        setContentView(initLayoutView())

        initBarColor()

        initView(savedInstanceState)

        obtainData()
    }

    /**
     * 家在Activity 相关基础信息
     */
    private fun init() {
        val displayMetrics = this.resources.displayMetrics
        screenHeight = displayMetrics.heightPixels
        screenWidth = displayMetrics.widthPixels
    }


    /**
     * 初始化状态栏颜色
     */
    private fun initBarColor() {
        val immersionBar = ImmersionBar.with(this)

        // The transparent status bar is applied only when this hook returns true; otherwise
        // ImmersionBar keeps its default.
        if (hideStatusBarBackground()) {
            //透明状态栏
            immersionBar.transparentStatusBar()
        }

        // barLight true yields light (non-dark) status bar text, and false yields dark text.
        immersionBar.statusBarDarkFont(!barLight())
            //设置导航栏颜色
                .navigationBarColor(navigationBarColor())
                .init()

        //初始化
        immersionBar.init()
    }

    /**
     * 设置背景透明度
     * fraction 透明度
     */
    protected fun backgroundAlpha(bgAlpha: Float) {

        // Alpha applies to the whole window (0 transparent, 1 opaque); reassigning the attributes
        // is what makes the change take effect.
        val lp = window.attributes
        lp.alpha = bgAlpha
        window.attributes = lp
    }


    /**
     * 重写dispatchTouchEvent，实现点击空白区域，键盘自动隐藏
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null){
            // Only the down event is checked, and the event is always passed on to super, so the
            // tap still reaches its target view.
            if (ev.action == MotionEvent.ACTION_DOWN) {
                // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
                if (isShouldHideInput(currentFocus, ev)) {
                    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，
     * 因为当用户点击EditText时没必要隐藏
     */
    private fun isShouldHideInput(v: View?, ev: MotionEvent): Boolean {
        // A null focus or a non-EditText focus returns false, leaving the keyboard alone.
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            // Edges are exclusive: an EditText at (100,200) sized 300x80 keeps the keyboard only
            // for 100<x<400 and 200<y<280.
            return !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
        }
        return false
    }

    /**
     * 获取InputMethodManager，显示或隐藏软键盘
     */
    private fun softInputHideOrShow(token: View?, isOpen: Boolean) {
        // A null view gives no token, so nothing is shown or hidden.
        if (token == null) {
            return
        }
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (isOpen) {
            inputManager.showSoftInput(token, InputMethodManager.SHOW_FORCED)
        } else {
            inputManager.hideSoftInputFromWindow(token.windowToken, 0)
        }
    }


    override fun onResume() {
        super.onResume()
        isResume = true
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onDestroy() {
        isDestroy = true
        super.onDestroy()
    }

    override fun onLowMemory() {
        //低内存的时候清理内存
        System.gc()
        super.onLowMemory()
    }


    /**
     * ============================适配相关=======================================================
     */

    /**
     * 是否使用宽度尺寸size/px
     */
    override fun isBaseOnWidth(): Boolean {
        return isWidth()
    }

    /**
     * 设计图尺寸 单位/dp
     */
    override fun getSizeInDp(): Float {
        // Returns the design width or height depending on isWidth, matching the axis reported by
        // isBaseOnWidth.
        return (if (isWidth()) screenDesignWidth() else screenDesignHeight()).toFloat()
    }

    /**
     * This and the following open hooks default to the global settings object; override them for
     * per-activity values.
     */
    open fun isWidth(): Boolean {
        return iSettingActivity.isWidth()
    }

    open fun screenDesignWidth(): Int {
        return iSettingActivity.screenDesignWidth()
    }

    open fun screenDesignHeight(): Int {
        return iSettingActivity.screenDesignHeight()
    }

    open fun hideStatusBarBackground(): Boolean {
        return iSettingActivity.hideStatusBarBackground()
    }

    open fun barLight(): Boolean {
        return iSettingActivity.barLight()
    }


    open fun navigationBarColor(): Int {
        return iSettingActivity.navigationBarColor()
    }


    /**
     * ============================基础Activity跳转方法==========================================
     */
    fun startActivity(clazz: Class<*>, bundle: Bundle? = null, isFinish: Boolean = false) {
        // Extras are copied only when a bundle is given, and the current activity finishes right
        // after starting the new one when isFinish is true.
        val intent = Intent(this, clazz)
        bundle?.let {
            intent.putExtras(it)
        }
        startActivity(intent)

        if (isFinish) {
            finish()
        }
    }

}
