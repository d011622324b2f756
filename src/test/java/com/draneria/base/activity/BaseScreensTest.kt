/*
 * Exercises the shared screens against a fresh backend per test. Covered are the rich-text screen
 * in its agreement, privacy and help modes, the web screen's Back handling, and the PDF screen's
 * permission and download paths. Answers arrive on background threads, so each test sets the
 * backend's answer first, builds the screen, then waits for the expected text, request or toast.
 * Toasts from blankj's ToastUtils carry their text in a view, so it is read from the view tree.
 */
package com.draneria.base.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.draneria.backend.BackendStandIn
import com.draneria.base.activity.view.activity.RichTextActivity
import com.draneria.startBackend
import com.draneria.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BaseScreensTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.shutdown()

    private fun richText(extras: android.os.Bundle) = Robolectric.buildActivity(
        RichTextActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), RichTextActivity::class.java).putExtras(extras)
    ).setup().get()

    @Test
    fun userAgreementIsReadFromTheBackend() {
        // The agreement mode reads a fixed system-info path; the help mode below reads by the id
        // passed to getParams.
        backend.answer("/system/p/sysInfo/30", mapOf("title" to "用户协议", "content" to "<p>协议正文</p>"))
        val screen = richText(RichTextActivity.getParams(RichTextActivity.RICH_TYPE_AGREEMENT))
        // The title stays empty until the answer arrives. The body is trimmed because HTML
        // paragraphs render with trailing line breaks.
        waitFor { screen.tvBarTitle.text.isNotEmpty() }
        assertEquals("用户协议", screen.tvBarTitle.text.toString())
        assertEquals("协议正文", screen.binding.tvContent.text.toString().trim())
    }

    @Test
    fun helpTextIsReadByIdAndCountsAView() {
        backend.answer("/cms/doctor/know/info/h7", mapOf("name" to "如何开方", "content" to "<p>步骤</p>"))
        backend.answer("/cms/doctor/know/addCount/h7", null)
        val screen = richText(RichTextActivity.getParams(RichTextActivity.RICH_TYPE_HELP, "h7"))
        // The view count and the text are separate requests with no set order, so the wait covers
        // both.
        waitFor { backend.requests("/cms/doctor/know/addCount/h7").isNotEmpty() && screen.tvBarTitle.text.isNotEmpty() }
        assertEquals("如何开方", screen.tvBarTitle.text.toString())
        assertEquals("步骤", screen.binding.tvContent.text.toString().trim())
    }

    @Test
    fun aFailedTextShowsTheServersMessageAndTheScreenStaysUsable() {
        backend.fail("/system/p/sysInfo/11", 500, "服务繁忙")
        val screen = richText(RichTextActivity.getParams(RichTextActivity.RICH_TYPE_PRIVACY))
        waitFor { ShadowToast.shownToastCount() > 0 }
        assertTrue(texts(ShadowToast.getLatestToast().view!!).contains("服务繁忙"))
        // A failed load must not block Back.
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aFailedHelpTextShowsTheServersMessageAndClosesTheLoading() {
        backend.fail("/cms/doctor/know/info/h8", 500, "服务繁忙")
        richText(RichTextActivity.getParams(RichTextActivity.RICH_TYPE_HELP, "h8"))
        waitFor { ShadowToast.shownToastCount() > 0 }
        assertTrue(texts(ShadowToast.getLatestToast().view!!).contains("服务繁忙"))
        waitFor { dialogGone() }
    }

    @Test
    fun theWebScreenOpensTheUrlAndGoesBack() {
        val url = backend.url + "h5/index.html"
        val screen = Robolectric.buildActivity(
            WebActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java).putExtras(WebActivity.params(url))
        ).setup().get()
        val web = find(screen.window.decorView, WebView::class.java)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // With two history entries, the first click has history to go back through, so the screen
        // stays. The second click finds none and finishes the screen.
        shadowOf(web).pushEntryToHistory(url)
        shadowOf(web).pushEntryToHistory(url + "#next")
        val back = screen.findViewById<View>(com.draneria.common_ui.R.id.webBack)
        back.performClick()
        assertFalse(screen.isFinishing)
        back.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun thePdfScreenDownloadsTheFileAndHandsItToThePdfView() {
        backend.answer("/pres/recipe.pdf", "%PDF-1.4")
        val pdf = { path: String -> Robolectric.buildActivity(
            PdfActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PdfActivity::class.java).putExtras(PdfActivity.params(backend.url + path))
        ).setup().get() }
        // Storage refused: no download, the screen says why and closes.
        val refused = pdf("pres/recipe.pdf")
        // The screen asks for storage before downloading. Refusing every requested permission
        // under the same request code must finish it without touching the backend.
        val asked = shadowOf(refused).lastRequestedPermission
        refused.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals("请授权存储权限后查看PDF", ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { it.isNotEmpty() }
            ?: texts(ShadowToast.getLatestToast().view!!).joinToString(""))
        assertTrue(refused.isFinishing)
        assertTrue(backend.requests("/pres/recipe.pdf").isEmpty())

        // With both storage permissions granted, the next screen fetches the file and stays open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val screen = pdf("pres/recipe.pdf")
        waitFor { backend.requests("/pres/recipe.pdf").isNotEmpty() && dialogGone() }
        assertFalse(screen.isFinishing)

        // A file that can't be fetched: the loading closes and the screen says so.
        pdf("pres/missing.pdf")
        // No answer is set for this path, so the fetch fails. The toast read falls back to the
        // view when the makeText text is empty.
        waitFor { backend.requests("/pres/missing.pdf").isNotEmpty() && dialogGone() }
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { it.isNotEmpty() }
            ?: texts(ShadowToast.getLatestToast().view!!).joinToString(""))
    }

    /**
     * True when no dialog was ever shown or when the latest one has been dismissed.
     */
    private fun dialogGone() = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing != true

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first search for the first view of the given type. A subtree without one throws
     * NoSuchElementException, which runCatching turns into null, so the lazy sequence moves on to
     * the next child. first() throws when no child holds one.
     */
    private fun <T : View> find(view: View, type: Class<T>): T = when {
        type.isInstance(view) -> type.cast(view)!!
        view is ViewGroup -> (0 until view.childCount).asSequence()
            .mapNotNull { runCatching { find(view.getChildAt(it), type) }.getOrNull() }.first()
        else -> throw NoSuchElementException(type.name)
    }
}
