/*
 * Runs MainActivity against a local media API (MediaApiServer over LinkJobSupport's temp-folder
 * catalogue) or against a bare HttpServer, and checks what the link flow shows. The cases are the
 * result dialog for a shared link, inline errors for empty or non-video links, and one error
 * dialog per API status. Network work runs on other threads, so every check polls with
 * LinkJobSupport.waitFor, which idles the main looper between tries. tearDown stops Koin and then
 * any server the test registered in stop.
 */
package app.downloads

import androidx.appcompat.app.AlertDialog
import app.ui.binding.ResultItemBinding
import androidx.databinding.DataBindingUtil
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.MediaApiServer
import tiktok.downloader.nowatermark.save.video.R
import tiktok.downloader.nowatermark.save.video.androidWrapper.MainApplication
import ui.dialog.DownloadDialogFragment
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class LinkJobTest {

    /**
     * TemporaryFolder gives each test a fresh root for the catalogue files and deletes it
     * afterwards.
     */
    @get:Rule
    val temp = TemporaryFolder()

    /**
     * Holds the stop action of the server a test started; it stays null when the test starts none.
     */
    private var stop: (() -> Unit)? = null

    @After
    fun tearDown() {
        stopKoin()
        stop?.invoke()
    }

    @Test
    fun sharedLinkOpensTheResultDialogWithThePostsMedia() {
        // The server's stop is registered before any assertion, so tearDown shuts the server down
        // even when the test fails.
        val server = MediaApiServer(LinkJobSupport.catalogue(temp.root)).start()
        stop = server::stop
        // Launching with ACTION_SEND text stands for sharing the link from another app, so the
        // dialog must appear without any typing.
        val activity = LinkJobSupport.launch(shared = LinkJobSupport.LINK).get()

        LinkJobSupport.waitFor("the result dialog") {
            activity.supportFragmentManager.findFragmentByTag("SODialog") != null
        }
        val dialog = activity.supportFragmentManager.findFragmentByTag("SODialog") as DownloadDialogFragment
        // isDownloading becomes false once the cover preview has been fetched; the spinner check
        // below relies on that.
        LinkJobSupport.waitFor("the cover preview") { !dialog.viewModel.isDownloading.get() }
        val binding = DataBindingUtil.getBinding<ResultItemBinding>(dialog.requireView())!!
        assertEquals("A day at the sea", binding.label.text.toString())
        // The preview is the post's cover, fetched into the dialog's temp folder.
        val preview = File(activity.filesDir, "temp/${dialog.viewModel.tempName}/0")
        // 3_000 bytes is the size of post 7001's cover.jpg in the catalogue, so the preview has
        // exactly the cover's length.
        assertEquals(3_000L, preview.length())
        // avatarUrl holds the local preview path, not a server URL.
        assertEquals(preview.path, dialog.viewModel.avatarUrl.get())
        assertEquals(android.view.View.GONE, binding.spinner.visibility)
        // Music and avatar are offered; this post has no images and no live cover.
        assertEquals(1.0f, binding.mboundView15.alpha)
        assertEquals(1.0f, binding.mboundView18.alpha)
        // Half alpha is how the dialog dims an option the post lacks, and full alpha marks one it
        // offers.
        assertEquals(0.5f, binding.mboundView21.alpha)
        assertEquals(0.5f, binding.mboundView12.alpha)
    }

    @Test
    fun emptyAndNonVideoLinksGiveTheirErrors() {
        val activity = LinkJobSupport.launch().get()
        // Input of only spaces counts as an empty link.
        LinkJobSupport.submit(activity, "  ")
        assertTrue(LinkJobSupport.texts(activity.window.decorView).contains(activity.getString(R.string.err_empty_link)))
        // The same path on a host other than tiktok.com gives err_invalid_link, and the page's
        // view model records that an error is shown.
        LinkJobSupport.submit(activity, "https://example.com/7001")
        assertTrue(LinkJobSupport.texts(activity.window.decorView).contains(activity.getString(R.string.err_invalid_link)))
        assertTrue(LinkJobSupport.downloads(activity).viewModel.errorShown.get())
    }

    @Test
    fun apiErrorsGiveTheirMessages() {
        val activity = LinkJobSupport.launch().get()
        // Each pair maps an HTTP status to the message its error dialog must show; 500 and a
        // failed connection share the generic message.
        for ((status, message) in listOf(401 to R.string.error_unauthorized, 451 to R.string.error_unavailable_for_legal_reasons,
            500 to R.string.generic_error, 0 to R.string.generic_error)) {
            // Status 0: no server at all, so the call fails on the network.
            val http = if (status == 0) null else HttpServer.create(InetSocketAddress("localhost", 8080), 0).apply {
                // Every request gets the status with a length of -1, which in HttpServer means a
                // response with no body.
                createContext("/") { it.sendResponseHeaders(status, -1); it.close() }
                start()
            }
            try {
                // The dialog from before the submit is kept, so the wait ends only on a new dialog
                // and not on the one from the previous status.
                val before = ShadowDialog.getLatestDialog()
                LinkJobSupport.submit(activity, LinkJobSupport.LINK)
                LinkJobSupport.waitFor("the error dialog for $status") { ShadowDialog.getLatestDialog() !== before }
                val dialog = ShadowDialog.getLatestDialog() as AlertDialog
                val shown = LinkJobSupport.texts(dialog.window!!.decorView)
                assertTrue("$status: $shown", shown.contains(activity.getString(message)))
                assertTrue(shown.contains(activity.getString(R.string.sorry)))
                // Dismissed so that the next round's dialog is the newest one.
                dialog.dismiss()
            } finally {
                // Stopped in finally so the port is free for the next status even when an
                // assertion failed; stop(0) waits no time for open exchanges.
                http?.stop(0)
            }
        }
    }
}
