package com.draneria

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.draneria.backend.BackendStandIn
import com.draneria.network.HttpManager
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URLDecoder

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

/** Starts [intent] (one the app made, or the extras its caller sets) as a [T]. */
inline fun <reified T : Activity> open(intent: Intent): T {
    intent.component?.let { assertEquals(T::class.java.name, it.className) }
    val app = RuntimeEnvironment.getApplication()
    return Robolectric.buildActivity(T::class.java, Intent(intent).setClass(app, T::class.java)).setup().get()
}

/** The next screen that [from] starts, once it has started one. */
fun waitForStart(from: Activity): Intent {
    var next: Intent? = null
    waitFor { shadowOf(from).nextStartedActivity?.also { next = it } != null }
    return next!!
}

/** Hands the result of [from], which has finished, to [to], which started it with [request]. */
fun deliver(from: Activity, to: Activity, request: Intent) {
    assertTrue(from.isFinishing)
    shadowOf(to).receiveResult(request, shadowOf(from).resultCode, shadowOf(from).resultIntent)
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Opens [screen] with [intent] on page [tab] of its pager, then destroys it and brings it back as
 * the system does after a rotation. Each time it waits, laying the screen out, until a request to
 * [path] that matches [sent] has come since.
 */
fun <T : Activity> BackendStandIn.recreateOnTab(screen: Class<T>, tab: Int, path: String, intent: Intent = Intent(), sent: (RecordedRequest) -> Boolean) {
    var before = requests(path).size
    val controller = Robolectric.buildActivity(screen, Intent(intent).setClass(RuntimeEnvironment.getApplication(), screen)).setup()
    val shown = {
        waitFor {
            layOut(controller.get())
            requests(path).drop(before).any(sent)
        }
    }
    val pager = pagerIn(controller.get().window.decorView)!!
    waitFor { pager.adapter!!.itemCount > tab }
    pager.setCurrentItem(tab, false)
    shown()
    before = requests(path).size
    controller.recreate()
    shown()
}

/** Lays [screen] out on a phone-sized window, so that a pager attaches its pages. */
fun layOut(screen: Activity) = screen.window.decorView.run {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
}

private fun pagerIn(view: View): ViewPager2? =
    view as? ViewPager2 ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { pagerIn(group.getChildAt(it)) } }

/** The last toast's text: the screens' own through makeText, blankj's ToastUtils in a view; "" when none. */
fun latestToast(): String {
    shadowOf(Looper.getMainLooper()).idle()
    return ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { it.isNotEmpty() }
        ?: ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString("") } ?: ""
}

/** The texts of [view] and of the views inside it, in order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

/**
 * Drags row [from] onto row [to] through the list's drag callback [drag], as a finger does: picks
 * it up, moves it and lets it go.
 */
fun RecyclerView.dragRow(drag: ItemTouchHelper.Callback, from: Int, to: Int) {
    val (moved, target) = listOf(from, to).map { getChildViewHolder(row(it)) }
    drag.onSelectedChanged(moved, ItemTouchHelper.ACTION_STATE_DRAG)
    if (drag.onMove(this, moved, target)) drag.onMoved(this, moved, from, target, to, 0, 0)
    drag.clearView(this, moved)
}

/** The row at [position], after laying the list out tall enough to hold every row. */
fun RecyclerView.row(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, measuredHeight)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

fun RecordedRequest.query(name: String) = requestUrl!!.queryParameter(name)

fun RecordedRequest.json(): Map<String, Any?> = JSON.parseObject(body.clone().readUtf8())

/** The fields that the app sent, from a JSON or a form body, as text. */
fun RecordedRequest.fields(): Map<String, String> = body.clone().readUtf8().let { body ->
    if (body.startsWith("{")) JSON.parseObject(body).mapValues { it.value.toString() }
    else body.split("&").associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
}
