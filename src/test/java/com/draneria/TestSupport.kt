package com.draneria

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.backend.BackendStandIn
import com.draneria.network.HttpManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the backend stand-in and points the app's HTTP base URL at it (a setting of HttpManager). */
fun startBackend(): BackendStandIn = BackendStandIn().also {
    it.start()
    HttpManager.getInstance().baseUrl = it.url
}

/** Runs the main looper until [done] holds: HTTP answers come back on the main thread. */
fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** ARouter keeps its state in statics across tests: binds it to this test's Application. */
fun freshARouter() {
    ARouter.openDebug()
    ARouter.getInstance().destroy()
    ARouter.init(RuntimeEnvironment.getApplication())
}
