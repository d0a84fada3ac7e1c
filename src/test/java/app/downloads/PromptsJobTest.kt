/*
 * Checks the rating and feedback prompts that downloads raise on the downloads page, and how
 * answering them changes the quota card and the remaining downloads. Each test launches
 * MainActivity through StartJobSupport and finds DownloadsFragment under tag f0. It counts
 * downloads by running prepareDownload in the page's own view model scope. For a given n, the nth
 * call must raise a dialog with the expected text, and every earlier call must raise none. Answers
 * are clicked with StartJobSupport.click, and the intents they start are read from the activity's
 * shadow; a second start() within a test sees the state that earlier answers left.
 */
package app.downloads

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.download.DownloadManager
import app.request.DownloadRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tiktok.downloader.nowatermark.save.video.R
import tiktok.downloader.nowatermark.save.video.androidWrapper.MainApplication
import tiktok.downloader.nowatermark.save.video.view.activity.MainActivity
import tiktok.downloader.nowatermark.save.video.view.activity.StartJobSupport.app
import tiktok.downloader.nowatermark.save.video.view.activity.StartJobSupport.click
import tiktok.downloader.nowatermark.save.video.view.activity.StartJobSupport.dialog
import tiktok.downloader.nowatermark.save.video.view.activity.StartJobSupport.launch
import tiktok.downloader.nowatermark.save.video.view.activity.StartJobSupport.prefs
import tiktok.downloader.nowatermark.save.video.view.activity.StartJobSupport.shows
import tiktok.downloader.nowatermark.save.video.view.activity.StartJobSupport.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class PromptsJobTest {
    /**
     * activity and page are reassigned on every start(), so both always point at the latest
     * launch.
     */
    private lateinit var activity: MainActivity
    private lateinit var page: DownloadsFragment
    /**
     * The store link that every rate answer must open, built from the app's package name.
     */
    private val store get() = "market://details?id=${app.packageName}"

    @Before
    fun setUp() {
        // activeModels is reached through the class, so it would otherwise carry models left over
        // from an earlier test.
        DownloadManager.activeModels.clear()
        // commit() writes synchronously, so the flag is stored before the activity launches.
        prefs().edit().putBoolean(app.getString(R.string.show_welcome), false).commit()
    }

    @After
    fun tearDown() = stopKoin()

    private fun start() {
        activity = launch()
        page = activity.supportFragmentManager.findFragmentByTag("f0") as DownloadsFragment
    }

    /** A download as the app starts it once an item is chosen (its transfer fails at once: nothing listens on port 9). */
    private fun download() {
        val request = DownloadRequest(3, "someone", "https://www.tiktok.com/@someone/video/7001", "A day at the sea",
            "http://127.0.0.1:9/cover.jpg", "http://127.0.0.1:9/video.mp4", null)
        // prepareDownload runs on the IO dispatcher in the view model's scope, as it does in the
        // app; the returned Job lets waitFor block until the call has completed.
        val job = page.viewModel.viewModelScope.launch(Dispatchers.IO) { page.viewModel.prepareDownload(request) }
        waitFor("the download's start") { job.isCompleted }
    }

    /** The quota card, as the downloads page shows it with [left] downloads left. */
    private fun showsQuotaCard(left: Int) =
        shows(activity.window.decorView, app.getString(R.string.limited_downloads_you_have) + " " + left)

    /** Downloads until a prompt shows [text]: none before the [nth] download, which shows it. */
    private fun downloadUntil(nth: Int, text: String): androidx.appcompat.app.AlertDialog? {
        // Each of the first nth - 1 downloads must leave no dialog with text. For example, nth = 5
        // runs four silent downloads and returns the fifth one's dialog, or null.
        repeat(nth - 1) { download(); assertNull(dialog(text)) }
        download()
        return dialog(text)
    }

    @Test
    fun prizePromptAnsweredEndsTheQuotaCardAndTheNextPromptIsEnjoyWhoseYesRatesAndNoMails() {
        start()
        // A first launch shows the quota card with 0 downloads left.
        assertTrue(showsQuotaCard(0))
        // The second download raises the prize prompt, and yes opens the store page.
        click(downloadUntil(2, app.getString(R.string.rate_us_with_prize_desc)), DialogInterface.BUTTON_POSITIVE)
        assertEquals(store, shadowOf(activity).nextStartedActivity.dataString)
        // Accepting the prize leaves 10 remaining downloads.
        assertEquals(10, page.viewModel.remainingDownloads())

        // A relaunch keeps the saved state: the intro is hidden and the quota card is gone, even
        // though 10 downloads remain.
        start()
        assertFalse(page.viewModel.introVisible.get())
        assertFalse(showsQuotaCard(10))
        val enjoy = app.getString(R.string.enjoying_the_app_desc)
        // After that, the enjoy prompt comes on the fifth download; yes leads to the rate-us
        // prompt, and its yes opens the store.
        click(downloadUntil(5, enjoy), DialogInterface.BUTTON_POSITIVE)
        click(dialog(app.getString(R.string.rate_us_to_help_us_flourish)), DialogInterface.BUTTON_POSITIVE)
        assertEquals(store, shadowOf(activity).nextStartedActivity.dataString)

        // Registers a handler for a mailto ACTION_SENDTO intent, so the feedback answer below can
        // resolve an activity.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail.app"; name = "mail.app.Compose" } })
        // The enjoy prompt comes again five downloads later; this time no leads to the feedback
        // prompt, whose yes starts ACTION_SENDTO addressed to developer_mail.
        click(downloadUntil(5, enjoy), DialogInterface.BUTTON_NEGATIVE)
        click(dialog(app.getString(R.string.we_create_free_tool_helps_people)), DialogInterface.BUTTON_POSITIVE)
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertArrayEquals(arrayOf(app.getString(R.string.developer_mail)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }

    @Test
    fun prizePromptCancelledAddsNothingAndEndsTheQuotaCard() {
        start()
        click(downloadUntil(2, app.getString(R.string.rate_us_with_prize_desc)), DialogInterface.BUTTON_NEGATIVE)
        // Declining starts no activity and adds no downloads.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(0, page.viewModel.remainingDownloads())
        // After a relaunch the quota card is gone although 0 downloads remain, so declining the
        // prize prompt also ends the card.
        start()
        assertFalse(showsQuotaCard(0))
    }
}
