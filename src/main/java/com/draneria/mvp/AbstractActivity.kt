package com.draneria.mvp

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Root of the activity chain; BaseActivity.onCreate calls these three in the order declared.
 */
abstract class AbstractActivity : AppCompatActivity() {

    /**
     * 返回Activity的根布局
     */
    abstract fun initLayoutView(): View

    /**
     * 初始化View
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 获取数据
     */
    abstract fun obtainData()
}
