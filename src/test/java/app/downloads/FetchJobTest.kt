/*
 * Runs the link-to-file path end to end. MediaApiServer serves a catalogue built in a temporary
 * folder, and TestMediaStore takes the media store's place. chooseVideo submits a link, waits for
 * the result dialog and clicks one option. Each test then waits for the row in the download list
 * to finish or fail, and checks the saved files, the error text shown or the Finished page.
 * Adapter changes are logged as text events, so the cover and progress updates can be checked in
 * order.
 */
package app.downloads

import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.download.list.DownloadAdapter
import app.ui.binding.ResultItemBinding
import downloader.ErrorReporter
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import server.MediaApiServer
import tiktok.downloader.nowatermark.save.video.R
import tiktok.downloader.nowatermark.save.video.androidWrapper.MainApplication
import tiktok.downloader.nowatermark.save.video.view.activity.MainActivity
import ui.dialog.DownloadDialogFragment
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
// The app cuts the media store's relative path at the first "Download" of the public folder's path, and
// Robolectric's folders carry the test's names: so neither this class nor its tests have that word.
class FetchJobTest {

    @get:Rule
    val temp = TemporaryFolder()

    private lateinit var server: MediaApiServer
    private lateinit var catalogue: File

    @Before
    fun setUp() {
        // Each test gets a fresh catalogue and server, so a test that deletes a file leaves the
        // others untouched.
        catalogue = LinkJobSupport.catalogue(temp.root)
        server = MediaApiServer(catalogue).start()
        // Registering TestMediaStore under MediaStore.AUTHORITY routes the app's media store calls
        // to it.
        Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
        // Registers 10000 total, free and available blocks for external storage, so StatFs reports
        // space there.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10_000, 10_000, 10_000)
    }

    @After
    fun tearDown() {
        stopKoin()
        // setUp may fail before the server is assigned; this check keeps a lateinit error from
        // hiding that failure.
        if (::server.isInitialized) server.stop()
    }

    /** The user, with [left] downloads left today, submits the post's link and picks the video in the result dialog. */
    private fun chooseVideo(activity: MainActivity, left: Int, events: MutableList<String>, link: String = LinkJobSupport.LINK,
                            option: (ResultItemBinding) -> View = { it.leftContainer }, beforeChoosing: () -> Unit = {}): DownloadAdapter {
        val downloads = LinkJobSupport.downloads(activity)
        // Sets the downloads left today, with the current timestamp, before the page shows them.
        downloads.viewModel.state.setState(left, ErrorReporter.timestamp())
        LinkJobSupport.waitFor("the download list") { downloads.binding!!.adapter != null }
        val adapter = downloads.binding!!.adapter!!
        // Each inserted row adds "row". Each change adds its payload followed by the cover file's
        // length for the cover payload, or the item's progress otherwise.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                events += "row"
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                val item = adapter.listDownloads[positionStart]
                events += "$payload ${if (payload == adapter.payloadCover) File(item.coverPath!!).length() else item.progress}"
            }
        })
        LinkJobSupport.submit(activity, link)
        // The dialog is ready once its view model stops loading the post.
        LinkJobSupport.waitFor("the result dialog") {
            (activity.supportFragmentManager.findFragmentByTag("SODialog") as DownloadDialogFragment?)?.viewModel?.isDownloading?.get() == false
        }
        val dialog = activity.supportFragmentManager.findFragmentByTag("SODialog") as DownloadDialogFragment
        // Runs after the results are shown and before the option is clicked, so a test can change
        // the server's files in between.
        beforeChoosing()
        option(DataBindingUtil.getBinding<ResultItemBinding>(dialog.requireView())!!).performClick()
        // Lets the click's work posted to the main looper run before the adapter is returned.
        ShadowLooper.idleMainLooper()
        return adapter
    }

    @Test
    fun chosenVideoIsSavedAndMovesToFinished() {
        val activity = LinkJobSupport.launch().get()
        val events = mutableListOf<String>()
        val adapter = chooseVideo(activity, 5, events)

        // The row must have appeared before the empty list counts as finished.
        LinkJobSupport.waitFor("the finished download") { events.isNotEmpty() && adapter.itemCount == 0 }
        // The row showed the preview as its cover, then its progress up to 100.
        assertEquals(listOf("row", "payload_cover 3000", "payload_progress 100"), events.filter { it == "row" || it.endsWith(" 3000") || it.endsWith(" 100") })
        // Five downloads left, minus the one used, gives 4 in the status text.
        assertEquals("${activity.getString(R.string.downloads_label)} 4", LinkJobSupport.downloads(activity).viewModel.statusText.get())
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Video Downloader").listFiles()!!
        assertEquals(1, saved.size)
        assertTrue(saved[0].name.endsWith(".mp4"))
        // The file saved under Downloads/Video Downloader matches the catalogue's video byte for
        // byte.
        assertArrayEquals(File(catalogue, "7001/video.mp4").readBytes(), saved[0].readBytes())
        assertTrue(activity.binding.bottomNav.getBadge(R.id.download_navigation)!!.isVisible)

        // Page 1 holds the finished list; its fragment is looked up by the tag f1 once it is
        // created.
        activity.binding.pager.setCurrentItem(1, false)
        LinkJobSupport.waitFor("the Finished page's list") {
            (activity.supportFragmentManager.findFragmentByTag("f1") as DownloadListFragment?)?.binding?.adapter?.itemCount == 1
        }
        val finished = (activity.supportFragmentManager.findFragmentByTag("f1") as DownloadListFragment).binding!!.adapter!!.listFinished[0]
        assertEquals("A day at the sea", finished.caption)
        assertEquals(LinkJobSupport.LINK, finished.shareLink)
    }

    @Test
    fun failedTransferMarksTheRowFailed() {
        val activity = LinkJobSupport.launch().get()
        // The post's video is gone from the server by the time the download starts.
        val adapter = chooseVideo(activity, 5, mutableListOf(), beforeChoosing = { File(catalogue, "7001/video.mp4").delete() })

        // Status 3 is what each failing case waits for.
        LinkJobSupport.waitFor("the failed row") { adapter.listDownloads.singleOrNull()?.status == 3.toShort() }
        assertTrue(LinkJobSupport.texts(activity.window.decorView).contains(activity.getString(R.string.generic_error)))
    }

    @Test
    fun aSavePathOutsideThePublicFolderMarksTheRowFailed() {
        val app = RuntimeEnvironment.getApplication()
        // commit writes the preference synchronously, so the activity launched next reads a save
        // path under Movies.
        app.getSharedPreferences(app.getString(R.string.settings), 0).edit().putString(app.getString(R.string.save_path),
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Saved").path).commit()
        val activity = LinkJobSupport.launch().get()
        val adapter = chooseVideo(activity, 5, mutableListOf())

        LinkJobSupport.waitFor("the failed row") { adapter.listDownloads.singleOrNull()?.status == 3.toShort() }
        assertTrue(LinkJobSupport.texts(activity.window.decorView).contains(activity.getString(R.string.fileCannotBeSaved)))
    }

    @Test
    fun musicTheMediaStoreGivesNoEntryForMarksTheRowFailed() {
        val activity = LinkJobSupport.launch().get()
        // Registered after launch, the refusing store replaces TestMediaStore for the authority
        // before the music option is chosen.
        Robolectric.setupContentProvider(RefusingMediaStore::class.java, MediaStore.AUTHORITY)
        val adapter = chooseVideo(activity, 5, mutableListOf(), option = { it.mboundView13 })

        LinkJobSupport.waitFor("the failed row") { adapter.listDownloads.singleOrNull()?.status == 3.toShort() }
        assertTrue(LinkJobSupport.texts(activity.window.decorView).contains(activity.getString(R.string.fileCannotBeSaved)))
    }

    @Test
    fun chosenPicturesAreEachSavedAsOneFinishedItem() {
        val activity = LinkJobSupport.launch().get()
        val events = mutableListOf<String>()
        val adapter = chooseVideo(activity, 5, events, LinkJobSupport.PHOTOS, { it.rightContainer })

        LinkJobSupport.waitFor("the finished pictures") { events.isNotEmpty() && adapter.itemCount == 0 }
        // Sorting the names gives a stable order for the index check.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Video Downloader").list()!!.sorted()
        assertEquals(2, saved.size)
        // Each picture gets its own file, numbered by its index in the post.
        assertTrue(saved.toString(), saved[0].endsWith("(0).jpg") && saved[1].endsWith("(1).jpg"))
    }
}

/** A media store that gives no entry for a new file. */
class RefusingMediaStore : TestMediaStore() {
    /**
     * Returning null for every insert means the app gets no entry to write a new file into.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
}
