/*
 * Drives a real download through the app's Downloads page against HeldMediaServer, which stalls
 * the video partway so the transfer can be paused, resumed, copied and deleted while it is still
 * running. startDownload launches the activity, starts the request on the IO dispatcher and waits
 * until part of the video is in the task's 0.temp file. The helpers then read the list item, its
 * folder and its database row.
 */
package app.download.list

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import app.download.model.DownloadDBModel
import app.download.DownloadManager
import app.database.DownloadQuery
import app.downloads.DownloadsFragment
import app.network.RequestHolder
import app.request.DownloadRequest
import app.ui.binding.AddDownloadBinding
import app.util.KeyHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import tiktok.downloader.nowatermark.save.video.androidWrapper.MainApplication
import tiktok.downloader.nowatermark.save.video.view.activity.MainActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class DownloadListJobTest {
    /**
     * Each test instance gets a new server, with its own port and gate.
     */
    private val server = HeldMediaServer()

    @After
    fun tearDown() {
        // Downloads are cancelled before the server goes, and closing the server opens its gate so
        // no handler stays blocked. stopKoin lets the next test's application start Koin again.
        cancelDownloads()
        server.close()
        stopKoin()
    }

    /** Starts the app and a video download through the app's own download start, held by the server. */
    private fun startDownload(): DownloadsFragment {
        // Clears any download left from earlier, so activeModels holds only this one.
        cancelDownloads()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.findFragmentByTag("f0") as DownloadsFragment
        waitFor("the list") { page.binding!!.adapter != null }
        val request = DownloadRequest(3, "someone", "https://www.tiktok.com/@someone/video/7001", "A day at the sea",
            "${server.base}/cover.jpg", "${server.base}/video.mp4", null)
        page.viewModel.viewModelScope.launch(Dispatchers.IO) { page.viewModel.prepareDownload(request) }
        waitFor("the transfer") {
            // Waits until the single active model has an id and at least the held bytes sit in the
            // temp file, so the transfer is known to be stalled midway.
            DownloadManager.activeModels.singleOrNull()?.downloadId != null && temp(page).length() >= server.held
        }
        return page
    }

    private fun recycler(page: DownloadsFragment) = (page.binding as AddDownloadBinding).recyclerBind

    private fun item(page: DownloadsFragment) = page.binding!!.adapter!!.items.single()

    private fun taskDir(page: DownloadsFragment) = File(page.requireContext().filesDir, "download/${item(page).id}")

    private fun temp(page: DownloadsFragment) = File(taskDir(page), "0.temp")

    private fun row(page: DownloadsFragment, id: Long) = runBlocking(Dispatchers.IO) {
        // The query runs on the IO dispatcher and blocks the test until the row comes back, or
        // null once the row is deleted.
        KeyHelper.runQuery(page.viewModel.state.dao.db, true, false, DownloadQuery(id, 1)) as DownloadDBModel?
    }

    @Test
    fun pauseStopsTheTransferAndResumeFinishesItFromWhereItStopped() {
        val page = startDownload()
        val id = item(page).id
        val session = RequestHolder.getInstance().requestMap.values.single()

        recycler(page).downloadRow(0).binding.toggleButton.performClick()
        // Waits for both the stored row and the request session to reach their paused values.
        waitFor("the pause") { row(page, id)!!.downloadStatus == 2.toShort() && session.status == 3 }
        assertEquals(2.toShort(), item(page).status)
        // The first response is still blocked on the gate; opening it lets that exchange end, so
        // the request's future can complete.
        server.release()
        waitFor("the transfer to stop", idle = false) { session.future!!.isDone }
        val paused = temp(page).length()
        // Only the temp file exists while paused; the final file named 0 must not appear.
        assertFalse(File(taskDir(page), "0").exists())

        recycler(page).downloadRow(0).binding.toggleButton.performClick()
        assertEquals(1.toShort(), item(page).status)
        // The completion runs on the main looper, which stays idle here: the finished file is checked before it is saved.
        waitFor("the resumed transfer", idle = false) { File(taskDir(page), "0").length() == server.video.size.toLong() }
        // The resume sent a single Range request starting exactly at the bytes kept, and the
        // joined file equals the whole video.
        assertEquals(listOf("bytes=$paused-"), server.ranges)
        assertArrayEquals(server.video, File(taskDir(page), "0").readBytes())
    }

    @Test
    fun rowCopiesItsLinkAndDeletesAfterConfirmation() {
        val page = startDownload()
        val id = item(page).id
        val session = RequestHolder.getInstance().requestMap.values.single()
        val clipboard = page.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        recycler(page).downloadRow(0).binding.shareButton.performClick()
        // The share button copies the post's page link, not a media URL.
        assertEquals("https://www.tiktok.com/@someone/video/7001", clipboard.primaryClip!!.getItemAt(0).text)

        val dir = taskDir(page)
        recycler(page).downloadRow(0).binding.deleteButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the delete") { !dir.exists() }
        assertEquals(0, page.binding!!.adapter!!.itemCount)
        assertNull(row(page, id))
        // Deleting also stops the request session, leaving it at the same value a pause gives.
        assertEquals(3, session.status)
        assertEquals(0, DownloadManager.activeModels.size)
    }
}
