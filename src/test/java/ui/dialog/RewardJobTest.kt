/*
 * Robolectric tests of the daily download quota on the downloads page and the rewarded-ad dialogs
 * that refill it. start builds MainActivity and takes the pager's first page. A download or copy
 * tapped with no downloads left opens the ad dialog tagged "PreparingDialog". watchAd taps its
 * button and reads the text of the reward dialog tagged "DoneDialog". The tests trace the quota
 * from 0 to 3 after a reward and down to 2 after one download. The quota is stored as a count and
 * a timestamp in the "SharedPrefs" file.
 */
package ui.dialog

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.databinding.DataBindingUtil
import app.download.list.HeldMediaServer
import app.download.list.waitFor
import app.download.list.cancelDownloads
import app.downloads.DownloadsFragment
import app.ui.binding.AddDownloadBinding
import app.ui.binding.ContentBindingImpl
import app.ui.binding.DialogBinding
import app.ui.binding.ResultItemBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowLooper
import tiktok.downloader.nowatermark.save.video.androidWrapper.MainApplication
import tiktok.downloader.nowatermark.save.video.dataclass.ServerDataModel
import tiktok.downloader.nowatermark.save.video.view.activity.MainActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class RewardJobTest {

    @After
    fun tearDown() = stopKoin()

    private fun start(): DownloadsFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // "f0" is the tag ViewPager2's fragment adapter gives the page with item id 0.
        return activity.supportFragmentManager.findFragmentByTag("f0") as DownloadsFragment
    }

    /** Taps the ad dialog's button; the ad shows and earns its reward. Returns the reward dialog's text. */
    private fun watchAd(page: DownloadsFragment): DialogBinding {
        val ad = page.parentFragmentManager.findFragmentByTag("PreparingDialog") as AdDialogFragment
        // The button shows the ad, and idling the looper lets it earn its reward and open the
        // reward dialog.
        ad.binding!!.actionButton.performClick()
        ShadowLooper.idleMainLooper()
        val done = page.parentFragmentManager.findFragmentByTag("DoneDialog") as RewardDialogFragment
        return DataBindingUtil.getBinding(done.requireView())!!
    }

    @Test
    fun addDownloadsWatchesAnAdAndAddsTheReward() {
        val page = start()
        val status = (page.binding as AddDownloadBinding).statusText
        // A fresh install starts with no downloads left.
        assertEquals("Downloads left today: 0", status.text.toString())

        // The leading icon asks for more downloads, which opens the ad dialog.
        page.binding!!.leadingIcon.performClick()
        ShadowLooper.idleMainLooper()
        val done = watchAd(page)
        assertEquals("You got 3 more downloads.", done.firstButton.text.toString())
        assertEquals("OK", done.secondButton.text.toString())
        // The reward adds 3 to the count of 0, and the status text follows it.
        assertEquals("Downloads left today: 3", status.text.toString())
    }

    /** The result dialog of a post whose files [base] serves, as the link's answer opens it. */
    private fun showResult(page: DownloadsFragment, base: String): ResultItemBinding {
        // Only the link, author, title, video and cover are set; the video and cover point under
        // base.
        page.showSoDialog(null, ServerDataModel("https://www.tiktok.com/@someone/video/7001", "someone", "A day at the sea",
            "$base/video.mp4", null, "$base/cover.jpg", null, null, null, null, null, ""))
        ShadowLooper.idleMainLooper()
        val so = page.parentFragmentManager.findFragmentByTag("SODialog") as DownloadDialogFragment
        return DataBindingUtil.getBinding(so.requireView())!!
    }

    @Test
    fun outOfQuotaDownloadContinuesAfterTheReward() {
        // The server holds the media files that the resumed download fetches; finally cancels the
        // downloads and closes it, whatever the outcome.
        val server = HeldMediaServer()
        try {
            val page = start()
            // The adapter is set asynchronously, so the row count is read only after it exists.
            waitFor("the list") { page.binding!!.adapter != null }
            showResult(page, server.base).leftContainer.performClick()
            ShadowLooper.idleMainLooper()
            // With 0 downloads left, the tap adds no row and opens the ad dialog instead.
            assertEquals(0, page.binding!!.adapter!!.itemCount)

            val done = watchAd(page)
            assertEquals("You got 3 more downloads. Continue with your download.", done.firstButton.text.toString())
            assertEquals("Continue the download", done.secondButton.text.toString())
            // Continuing runs the held download: one row named after the author, and 3 minus 1
            // leaves 2.
            done.secondButton.performClick()
            waitFor("the download row") { page.binding!!.adapter!!.itemCount == 1 }
            assertEquals("someone", page.binding!!.adapter!!.items[0].name)
            assertEquals(2, page.viewModel.remainingDownloads())
        } finally {
            cancelDownloads()
            server.close()
        }
    }

    @Test
    fun outOfQuotaCopyReopensTheResultAfterTheReward() {
        val page = start()
        val first = showResult(page, "http://localhost:9")
        // The copy action also needs quota, so it opens the ad dialog.
        first.labelRoot.performClick()
        ShadowLooper.idleMainLooper()
        watchAd(page).secondButton.performClick()
        ShadowLooper.idleMainLooper()
        val again = page.parentFragmentManager.findFragmentByTag("SODialog") as DownloadDialogFragment
        // After the reward the result dialog is shown again as a new view, not the old one.
        assertTrue(again.isAdded && again.requireView() != first.root)
        assertEquals("A day at the sea", again.viewModel.titleText.get())
        // The copy uses no download, so all 3 rewarded downloads are left.
        assertEquals(3, page.viewModel.remainingDownloads())
    }

    @Test
    fun withoutANetworkTheAdDialogSaysSoAndTriesAgain() {
        val page = start()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork
        val online = connectivity.getNetworkCapabilities(network)
        // Empty capabilities make the active network look offline while keeping the same network
        // object.
        shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
        page.binding!!.leadingIcon.performClick()
        ShadowLooper.idleMainLooper()
        val ad = page.parentFragmentManager.findFragmentByTag("PreparingDialog") as AdDialogFragment
        ad.binding!!.actionButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("No connection", (ad.binding as ContentBindingImpl).titleView.text.toString())
        assertEquals("Try again", ad.binding!!.actionButton.text.toString())
        // A failed ad attempt adds nothing to the count.
        assertEquals(0, page.viewModel.remainingDownloads())

        // With the capabilities back, watchAd taps "Try again", which now shows the ad and grants
        // the reward.
        shadowOf(connectivity).setNetworkCapabilities(network, online)
        val done = watchAd(page)
        assertEquals("You got 3 more downloads.", done.firstButton.text.toString())
        assertEquals("OK", done.secondButton.text.toString())
    }

    @Test
    fun downloadsLeftLapseADayAfterTheLastChange() {
        val app = RuntimeEnvironment.getApplication()
        // The stored timestamp is 25 × 3,600,000 ms, that is 25 hours, in the past, more than a
        // day, so the stored 5 lapses to 0.
        val dayAgo = SimpleDateFormat("dd/M/yyyy HH:mm:ss", Locale.ENGLISH).format(Date(System.currentTimeMillis() - 25 * 3_600_000L))
        app.getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE).edit().putInt("count", 5).putString("timestamp", dayAgo).commit()
        val page = start()
        assertEquals("Downloads left today: 0", (page.binding as AddDownloadBinding).statusText.text.toString())
    }
}
