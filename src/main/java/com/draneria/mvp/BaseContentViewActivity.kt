/*
 * Wraps every subclass content view in a base layout, supplied by the global settings, that holds
 * a title frame, a content frame and a no-network frame, each found by a fixed ID. A missing frame
 * throws a RuntimeException during setContentView. The title bar's child views are kept in
 * nullable fields behind non-null getters, so they are usable only after a custom title view was
 * loaded. The show and hide methods switch between content and error frames, and a click on the
 * no-network view calls reload.
 */
package com.draneria.mvp

import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView

import com.gyf.immersionbar.ImmersionBar

abstract class BaseContentViewActivity : SwipeBackActivity() {

    /**
     * content Title 左边按钮
     */
    private var _ibBarBack: AppCompatImageButton? = null
    /**
     * Stays null until loadTitleView fills it; the !! getter throws if read before setContentView
     * or when titleLayoutView returned null. The same holds for the other bar views below.
     */
    val ibBarBack : AppCompatImageButton
            get() = _ibBarBack!!

    /**
     * content Title 标题
     */
    private var _tvBarTitle: AppCompatTextView? = null
    val tvBarTitle : AppCompatTextView
            get() = _tvBarTitle!!
    /**
     * Renamed on the JVM because the tvBarTitle property already compiles to a getTvBarTitle
     * method with this signature.
     */
    @JvmName("tvBarTitleView") fun getTvBarTitle() = tvBarTitle
    var titleName: String?
            get() = tvBarTitle.text?.toString()
            /**
             * The setter is renamed because setTitleName(String) below would otherwise clash with
             * the property's generated setter.
             */
            @JvmName("assignTitleName") set(value) { tvBarTitle.text = value }

    /**
     * content Title 右边文字
     */
    private var _tvBarRight: AppCompatTextView? = null
    val tvBarRight : AppCompatTextView
            get() = _tvBarRight!!
    @JvmName("tvBarRightView") fun getTvBarRight() = tvBarRight


    /**
     * content Title 右边按钮
     */
    private var _ibBarRight: AppCompatImageButton? = null
    val ibBarRight : AppCompatImageButton
            get() = _ibBarRight!!

    /**
     * content 网络未连接布局
     */
    private var _errorLayout: FrameLayout? = null
    val errorLayout : FrameLayout
            get() = _errorLayout!!

    /**
     * content 文本内容布局
     */
    private var _contentLayout: FrameLayout? = null
    val contentLayout : FrameLayout
            get() = _contentLayout!!

    /**
     * content 头部布局
     */
    private var _titleLayout: FrameLayout? = null
    val titleLayout : FrameLayout
            get() = _titleLayout!!

    /**
     * BaseActivity.onCreate passes initLayoutView's result here, so each subclass layout ends up
     * inside baseLayoutView.
     */
    override fun setContentView(contentView: View?) {
        setContentView(baseLayoutView(), contentView)
    }

    /**
     * 加载标题、内容、无网络布局后设置根布局
     */
    private fun setContentView(rootView: View, contentView: View?) {
        // Title, then content, then no-network, then attach; the content frame is assigned only
        // when contentView is non-null, and otherwise the contentLayout getter and the show/hide
        // methods throw.
        loadTitleView(rootView)
        if (contentView != null) {
            loadContentView(rootView, contentView)
        }

        loadNoNetView(rootView)
        super.setContentView(rootView)
    }

    private fun loadTitleView(rootView: View) {
        //查找titleLayout
        val titleLayout:FrameLayout = rootView.findViewById(R.id.baseTitleLayout)?: throw RuntimeException("找不到默认ID为 baseTitleLayout 的 FrameLayout")
        this._titleLayout = titleLayout

        val customTitleView = titleLayoutView()
        if (customTitleView == null) {
            // No custom title: the frame is hidden and all four bar fields stay null.
            titleLayout.visibility = View.GONE
        } else {
            titleLayout.removeAllViews()
            titleLayout.addView(customTitleView)
            //设置标题栏高度
            if (isStatusPadding()) {
                setStatusBarPadding(customTitleView)
            }
            // The custom title must contain ibBarBack, tvBarTitle, tvBarRight and ibBarRight,
            // because the getters used just below dereference each of them with !!.
            this._ibBarBack = customTitleView.findViewById(R.id.ibBarBack)
            ibBarBack.setImageResource(titleLeftIcon())

            this._tvBarTitle = customTitleView.findViewById(R.id.tvBarTitle)
            this._tvBarRight = customTitleView.findViewById(R.id.tvBarRight)
            this._ibBarRight = customTitleView.findViewById(R.id.ibBarRight)

            iSettingActivity.setTitleLayoutView(this, ibBarBack, tvBarTitle, tvBarRight, ibBarRight)

            iSettingActivity.setCustomTitleLayoutView(this, customTitleView)

        }
    }


    private fun loadContentView(rootView: View, childView: View) {
        //查找contentLayout
        this._contentLayout = rootView.findViewById(R.id.baseContentLayout)?: throw RuntimeException("找不到默认ID为 baseContentLayout 的 FrameLayout")
        this.contentLayout.removeAllViews()
        this.contentLayout.addView(childView)
    }

    private fun loadNoNetView(rootView: View) {
        this._errorLayout = rootView.findViewById(R.id.baseNoNetLayout)?: throw RuntimeException("找不到默认ID为 baseNoNetLayout 的 FrameLayout")

        val errorView = noNetLayoutView()
        if (errorView == null) {
            errorLayout.visibility = View.GONE
        } else {
            errorLayout.removeAllViews()
            errorLayout.addView(errorView)

            // A missing click ID simply attaches no listener; otherwise a tap calls reload.
            errorView.findViewById<View>(noNetClickId())?.setOnClickListener {
                reload()
            }
        }
    }


    private fun setStatusBarPadding(linearBar: View) {
        //设置标题栏沉浸式
        ImmersionBar.with(this).apply {
            titleBar(linearBar)
            init()
        }.init()
    }

    /**
     * ============================content view=======================================================
     */
    open fun baseLayoutView(): View {
        // The returned root must contain baseTitleLayout, baseContentLayout and baseNoNetLayout,
        // or setContentView throws.
        return  iSettingActivity.baseLayoutId(layoutInflater).root
    }

    open fun  isStatusPadding(): Boolean {
        return iSettingActivity.isStatusPadding()
    }

    open fun titleLayoutView(): View? {
        return iSettingActivity.customTitleLayout(layoutInflater)?.root
    }

    open fun noNetLayoutView(): View? {
        return iSettingActivity.noNetLayoutId(layoutInflater)?.root
    }

    open fun noNetClickId(): Int {
        return iSettingActivity.noNetClickId()
    }

    open  fun titleLeftIcon(): Int {
        return iSettingActivity.titleLeftIcon()
    }


    /**
     * ============================content methods=======================================================
     */
    /**
     * 设置标题栏标题
     */
    fun setTitleName(title: String) {
        this.tvBarTitle.text = title
    }

    /**
     * VISIBLE and GONE also flip the content frame the opposite way, while any other value such as
     * INVISIBLE changes only the error frame.
     */
    fun setErrorLayout(visibility:Int) {
        when (visibility) {
            View.VISIBLE -> {
                showErrorLayout()
            }
            View.GONE -> {
                hideErrorLayout()
            }
            else -> {
                this.errorLayout.visibility = visibility
            }
        }
    }

    /**
     * The error and content frames are kept mutually exclusive; showContentLayout and
     * hideErrorLayout produce the same state.
     */
    fun showErrorLayout() {
        this.errorLayout.visibility = View.VISIBLE
        this.contentLayout.visibility = View.GONE
    }

    fun hideErrorLayout() {
        this.errorLayout.visibility = View.GONE
        this.contentLayout.visibility = View.VISIBLE
    }

    fun setContentLayout(visibility:Int) {
        this.contentLayout.visibility = visibility
    }

    fun showContentLayout() {
        this.contentLayout.visibility = View.VISIBLE
        this.errorLayout.visibility = View.GONE
    }

    fun hideContentLayout() {
        this.contentLayout.visibility = View.GONE
        this.errorLayout.visibility = View.VISIBLE
    }

    /**
     * Empty by default; override it to retry loading when the no-network view's click target is
     * tapped.
     */
    open fun reload() {

    }
}
