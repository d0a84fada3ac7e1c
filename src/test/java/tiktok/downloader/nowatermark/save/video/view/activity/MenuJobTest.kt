/*
 * Drives MainActivity's toolbar menu and navigation drawer under the real MainApplication, with
 * the welcome flag turned off in preferences before each test. The first test covers the privacy
 * toolbar item: it shows a not-installed message, then starts the video app's package once that is
 * resolvable, and on the downloads tab it starts selection mode. The second opens and closes the
 * help screen, then fills both DAOs and several app files and checks that confirming the
 * clear-data dialog empties them all. StartJobSupport supplies the launch, dialog, click, shows
 * and waitFor helpers.
 */
package tiktok.downloader.nowatermark.save.video.view.activity

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import app.database.DownloadDao
import app.database.FinishedDao
import app.download.model.DownloadDBModel
import app.download.model.FinishedDBModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import tiktok.downloader.nowatermark.save.video.R
import tiktok.downloader.nowatermark.save.video.androidWrapper.MainApplication
import tiktok.downloader.nowatermark.save.video.view.activity.StartJobSupport.app
import tiktok.downloader.nowatermark.save.video.view.activity.StartJobSupport.click
import tiktok.downloader.nowatermark.save.video.view.activity.StartJobSupport.dialog
import tiktok.downloader.nowatermark.save.video.view.activity.StartJobSupport.launch
import tiktok.downloader.nowatermark.save.video.view.activity.StartJobSupport.prefs
import tiktok.downloader.nowatermark.save.video.view.activity.StartJobSupport.shows
import tiktok.downloader.nowatermark.save.video.view.activity.StartJobSupport.waitFor
import java.io.File
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MenuJobTest {
    @Before
    fun setUp() {
        // commit writes synchronously, so the flag is already stored when launch runs.
        prefs().edit().putBoolean(app.getString(R.string.show_welcome), false).commit()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun toolbarItemOpensTheVideoAppOrSaysItIsMissingAndSelectsOnTheFinishedPage() {
        val activity = launch()
        val menu = activity.binding.toolbar.menu

        // No launcher activity is registered for the package yet, so the not-installed message is
        // expected.
        menu.performIdentifierAction(R.id.privacy, 0)
        ShadowLooper.idleMainLooper()
        assertTrue(shows(activity.window.decorView, app.getString(R.string.error_app_not_installed)))

        val videoApp = "com.zhiliaoapp.musically"
        // The shadow package manager now resolves a launcher intent for the package, so the same
        // item is expected to start that package.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(videoApp),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = videoApp; name = "$videoApp.Main" } })
        menu.performIdentifierAction(R.id.privacy, 0)
        assertEquals(videoApp, shadowOf(activity).nextStartedActivity.component!!.packageName)

        // Selecting the downloads tab renames the same item to privacy settings and turns its
        // action into selection mode, which starts with 0 selected.
        activity.binding.bottomNav.selectedItemId = R.id.download_navigation
        assertEquals(app.getString(R.string.privacy_settings), menu.findItem(R.id.privacy).title)
        menu.performIdentifierAction(R.id.privacy, 0)
        ShadowLooper.idleMainLooper()
        assertEquals("0 " + app.getString(R.string.selected), activity.actionMode!!.title)
    }

    @Test
    fun drawerOpensTheHelpScreenAndClearsAllDataOnceConfirmed() {
        val activity = launch()
        val nav = activity.binding.navView.menu

        nav.performIdentifierAction(R.id.nav_help, 0)
        // Robolectric only records the started intent, so HelpActivity is built by hand from that
        // intent.
        val help = Robolectric.buildActivity(HelpActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val toolbar = help.findViewById<Toolbar>(R.id.toolbar)
        assertEquals(app.getString(R.string.help_title), toolbar.title)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(help.isFinishing)

        // One file each under download, cover and temp in filesDir and one in the cache directory,
        // all of which the clear action is expected to delete.
        val files = listOf(File(app.filesDir, "download/1/0"), File(app.filesDir, "cover/1"), File(app.filesDir, "temp/post/0"), File(app.cacheDir, "part"))
        files.forEach { it.parentFile!!.mkdirs(); it.writeText("x") }
        val koin = GlobalContext.get()
        // rows runs both getAll calls through offMain, away from the main thread, and adds the two
        // counts.
        val rows = { offMain { koin.get<DownloadDao>().getAll().size + koin.get<FinishedDao>().getAll().size } }
        offMain {
            // One row goes into each table, so rows gives 1 + 1 = 2. The finished row points at
            // the cover file created above.
            koin.get<DownloadDao>().insert(DownloadDBModel(0, "a", "caption", "https://www.tiktok.com/@a/video/1", "http://127.0.0.1:9/v.mp4", 3, "http://127.0.0.1:9/c.jpg", null, null, 40, 2))
            koin.get<FinishedDao>().insert(FinishedDBModel("b", "caption", "https://www.tiktok.com/@b/video/2", 3, files[1].path, "/sdcard/Download/b.mp4"))
        }
        assertEquals(2, rows())

        nav.performIdentifierAction(R.id.nav_clear, 0)
        // The clear action waits for confirmation, and only the positive button starts it.
        click(dialog(app.getString(R.string.clear_data_message)), DialogInterface.BUTTON_POSITIVE)
        // Clearing completes after the click returns, so the counts and files are checked only
        // once the cleared message is on screen.
        waitFor("the clearing") { shows(activity.window.decorView, app.getString(R.string.cleared)) }
        assertEquals(0, rows())
        assertEquals(listOf<File>(), files.filter { it.exists() })
    }

    /**
     * Each call starts a single-thread executor and blocks on the block's result, so an exception
     * from the block reaches the caller wrapped in an ExecutionException.
     */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()
}
