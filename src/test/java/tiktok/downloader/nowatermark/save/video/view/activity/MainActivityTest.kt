/*
 * Starts MainActivity under the real MainApplication and checks its ViewPager2. There are two
 * pages: the first is a DownloadsFragment whose link input is shown, and the second is a
 * DownloadListFragment that exists once the pager has moved to it. tearDown stops Koin so that the
 * next test's application can start it again.
 */
package tiktok.downloader.nowatermark.save.video.view.activity

import androidx.viewpager2.widget.ViewPager2
import app.downloads.DownloadListFragment
import app.downloads.DownloadsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import tiktok.downloader.nowatermark.save.video.R
import tiktok.downloader.nowatermark.save.video.androidWrapper.MainApplication

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MainActivityTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun startShowsBothPagesAndTheLinkField() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(2, pager.adapter!!.itemCount)
        // A FragmentStateAdapter tags each page fragment "f" plus its item id, so with default ids
        // the first page is f0.
        val downloads = activity.supportFragmentManager.findFragmentByTag("f0") as DownloadsFragment
        assertTrue(downloads.binding!!.input.isShown)
        // Switching pages without smooth scroll and then idling the looper lets the pager create
        // the second page's fragment.
        pager.setCurrentItem(1, false)
        ShadowLooper.idleMainLooper()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("f1") as DownloadListFragment)
    }
}
