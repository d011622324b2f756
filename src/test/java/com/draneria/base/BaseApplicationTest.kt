/*
 * Checks that starting the Application ran its startup tasks by using each thing they set up: the
 * MVP settings, the HTTP base URL, the preference stores, ARouter, blankj's Utils and Glide.
 */
package com.draneria.base

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.draneria.base.setting.BaseFragmentSetting
import com.draneria.base.setting.GlobalActivitySetting
import com.draneria.base.utils.AndroidSPUtil
import com.draneria.base.utils.SPUtil
import com.draneria.mvp.holder.GlobalMVPBuilder
import com.draneria.network.HttpManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseApplicationTest {

    @Test
    fun startsWithItsTasksRun() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is BaseApplication)
        assertSame(app, BaseApplication.application)
        // SynchronousTask
        assertTrue(GlobalMVPBuilder.iSettingBaseActivity is GlobalActivitySetting)
        assertTrue(GlobalMVPBuilder.iSettingBaseFragment is BaseFragmentSetting)
        assertEquals("https://api.example/", HttpManager.getInstance().baseUrl)
        // A write followed by a read proves the preference store was initialised, not just
        // declared.
        SPUtil.token = "t-1"
        assertEquals("t-1", SPUtil.token)
        AndroidSPUtil.setPrivacyAccepted(true)
        assertTrue(AndroidSPUtil.isPrivacyAccepted)
        // ARouter throws from getInstance() when init has not run, so this call alone is the
        // check.
        ARouter.getInstance()
        // AsynchronousTask
        assertSame(app, Utils.getApp())
        Glide.get(app)
    }
}
