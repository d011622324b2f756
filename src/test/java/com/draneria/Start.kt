/*
 * Drives the app from its launcher entry one screen at a time, inside the Robolectric sandbox that
 * the JUnit runner builds. After each start, the loop waits on both the looper clock and real
 * time. If the screen then finished, the loop follows the next start. The tree printer walks the
 * last window depth-first and indents two spaces per level. A failure surfaces as a printed trace
 * and exit code 1.
 */
package com.draneria

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ShadowNetworkUtils
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The program's start on this host (README, Start; run by `main`, not by surefire): Robolectric
 * builds the Application from the manifest; this starts the backend stand-in, points the HTTP base
 * URL at it, launches the manifest's MAIN/LAUNCHER activity, follows the screens it hands over to,
 * and prints the screen it stays on (and its dialog): class, id and text of each shown view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNetworkUtils::class], instrumentedPackages = ["com.blankj.utilcode.util"])
class Start {

    @Test
    fun start() {
        val backend = startBackend()
        // What this run puts on the backend: the images of the launch ad and of the first-run guide.
        backend.answer("/shopstore/doctor/banner/list", listOf(
            mapOf("id" to "1", "imgUrl" to backend.url + "img/1.png", "sort" to 1),
            mapOf("id" to "2", "imgUrl" to backend.url + "img/2.png", "sort" to 2)))
        val app: Application = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen: Activity? = null
        while (intent != null) {
            println("start: ${intent.component!!.className}")
            // The class named by the intent is built with that same intent, so its extras arrive,
            // and setup() takes it through create, start and resume.
            screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            // idleFor advances the paused looper's clock and runs posts due within 500 ms, such as
            // timers. The real sleep lets HTTP threads answer, and the final idle runs the
            // callbacks they posted to the main thread.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idle()
            // A screen that hands over finishes itself after starting the next one.
            // nextStartedActivity takes that start off the application's queue. A screen that
            // stays ends the loop.
            intent = if (screen.isFinishing) shadowOf(app).nextStartedActivity else null
        }
        println("screen: ${screen!!.javaClass.name}")
        print(screen.window.decorView, "")
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach {
            println("dialog:")
            print(it.window!!.decorView, "  ")
        }
        backend.shutdown()
    }

    private fun print(view: View, indent: String) {
        if (view.visibility == View.GONE) return
        // Ids whose top byte is zero, such as those from View.generateViewId, have no resource
        // entry and print nothing. Other ids print their entry name, or the raw number when the
        // lookup throws.
        val id = if (view.id ushr 24 == 0) "" else " #" + runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString())
        val text = when (view) {
            is TextView -> " \"${view.text}\""
            is ImageView -> if (view.drawable != null) " [image]" else ""
            else -> ""
        }
        println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it), "$indent  ") }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
