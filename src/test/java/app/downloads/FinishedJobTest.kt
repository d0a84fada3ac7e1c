/*
 * Drives MainActivity's Finished page under Robolectric against items seeded by FinishedFixture.
 * Each test adds rows, opens the page, waits for the adapter to reach the expected count, then
 * clicks views in the bound rows and checks the clipboard, started intents, the database and the
 * adapter. Deletes pass through a confirming AlertDialog and run off the main thread, so the tests
 * poll rows() until the table shrinks. Every activity a test builds is recorded so tearDown can
 * destroy it and reset the selection set, the ad flag and Koin.
 */
package app.downloads

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.download.list.FinishedAdapter
import app.download.list.FinishedViewHolder
import app.downloads.FinishedFixture.add
import app.downloads.FinishedFixture.rows
import app.downloads.FinishedFixture.shows
import app.downloads.FinishedFixture.waitFor
import app.viewmodel.AppStartViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import tiktok.downloader.nowatermark.save.video.R
import tiktok.downloader.nowatermark.save.video.androidWrapper.MainApplication
import tiktok.downloader.nowatermark.save.video.view.activity.MainActivity
import tiktok.downloader.nowatermark.save.video.view.activity.PlayerActivity
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * FinishedFixture's DAO lookup goes through Koin's global context, so that context must exist when
 * the test runs; stopKoin in tearDown clears it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class FinishedJobTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The toolbar's one item, as MainMenuItemListener spells its id: multi-select on the Finished page. */
    private val TOOLBAR_ITEM = 2131361945

    /**
     * Holds the controller of every MainActivity that openFinished builds, so tearDown can take
     * each one through pause, stop and destroy.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun tearDown() {
        // A live activity keeps its observers on the shared selection events
        started.forEach { it.pause().stop().destroy() }
        // selectedItems is reached through the class rather than an adapter, so it outlives the
        // activity; if it were left filled, the next test would start with items already selected.
        FinishedAdapter.selectedItems.clear()
        // adEvents is also shared across tests; the last test sets it to true, and it is reset
        // here.
        AppStartViewModel.adEvents.value = false
        stopKoin()
    }

    /** Starts the app on its Finished page and waits for the list to show [count] rows. */
    private fun openFinished(count: Int): Pair<MainActivity, RecyclerView> {
        // setup() brings the activity to resumed and visible before the bottom navigation is
        // switched to the Finished page.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
        activity.binding.bottomNav.selectedItemId = R.id.download_navigation
        // Runs whatever the navigation change posted to the main looper, so the page's fragment
        // can be found under tag f1.
        ShadowLooper.idleMainLooper()
        val list = activity.supportFragmentManager.findFragmentByTag("f1") as DownloadListFragment
        // The list is filled from the database off the main thread, so the adapter's count is
        // polled until it equals count; waitFor fails after five seconds.
        waitFor { list.binding!!.adapter?.itemCount == count }
        return activity to list.binding!!.recyclerView
    }

    /** The shown row at [position], once the frames due (layout, rebinds) have run. */
    private fun RecyclerView.row(position: Int): FinishedViewHolder {
        // Advances 200 ms of main-looper time so that pending layout and rebinds have run before
        // the holder is looked up.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        return findViewHolderForAdapterPosition(position) as FinishedViewHolder
    }

    /**
     * Presses the positive button of the newest dialog; the tests call it after a delete tap has
     * raised a confirmation.
     */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun finishedItemOpensCopiesAndDeletes() {
        // Each add takes the next time stamp, so "newer" sorts before "older" and lands at
        // position 0.
        add(app, 3, "mp4", "older")
        val id = add(app, 5, "mp3", "newer")
        val (activity, list) = openFinished(2)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        assertEquals("newer", list.row(0).binding.titleView.text.toString())
        list.row(0).binding.copyButton.performClick()
        // The copy confirmation appears through the main looper, so the looper is idled before
        // shows() searches the window for its text.
        ShadowLooper.idleMainLooper()
        assertEquals("newer caption", clipboard.primaryClip!!.getItemAt(0).text)
        assertTrue(shows(activity, activity.getString(R.string.link_copied)))
        // Share puts the item's URL in the clipboard, while copy puts the caption there.
        list.row(0).binding.shareButton.performClick()
        assertEquals("https://v.example/newer", clipboard.primaryClip!!.getItemAt(0).text)

        // Outside selection mode, a card tap starts PlayerActivity with the row's database id as
        // finishedDBId; the -1 default would show that the extra is absent.
        list.row(0).binding.card.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component!!.className)
        assertEquals(id, started.getLongExtra("finishedDBId", -1))

        // The cover path must be read before the delete, because the row that holds it is gone
        // afterwards; the last assertion checks that deleting also removes that file.
        val cover = File(rows().first { it.id == id }.coverPath!!)
        list.row(0).binding.deleteButton.performClick()
        confirm()
        waitFor { rows().size == 1 }
        assertEquals("older", rows().single().name)
        assertEquals(1, list.adapter!!.itemCount)
        assertFalse(cover.exists())
    }

    @Test
    fun multiSelectDeletesTheSelectedItemsAndNeedsOne() {
        // Three items get content types 1, 3 and 5, added in the order a, b, c; newest first puts
        // c at row 0, b at row 1 and a at row 2.
        add(app, 1, "jpg", "a"); add(app, 3, "mp4", "b"); add(app, 5, "mp3", "c")
        val (activity, list) = openFinished(3)
        val selected = activity.getString(R.string.selected)

        // Opens the multi-select action mode, whose title counts the selected rows and starts at
        // 0.
        activity.binding.toolbar.menu.performIdentifierAction(R.id.privacy, 0)
        ShadowLooper.idleMainLooper()
        val mode = activity.actionMode!!
        assertEquals("0 $selected", mode.title)

        // With nothing selected, delete shows error_nothing_selected, and the test goes on without
        // confirming any dialog.
        mode.menu.performIdentifierAction(R.id.button_delete, 0)
        ShadowLooper.idleMainLooper()
        assertTrue(shows(activity, activity.getString(R.string.error_nothing_selected)))

        // In selection mode a card tap selects the row instead of opening the player, so c and b
        // are selected and only a should survive.
        list.row(0).binding.card.performClick()
        list.row(1).binding.card.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("2 $selected", mode.title)

        mode.menu.performIdentifierAction(R.id.button_delete, 0)
        ShadowLooper.idleMainLooper()
        confirm()
        waitFor { rows().size == 1 }
        assertEquals("a", rows().single().name)
        assertEquals(1, list.adapter!!.itemCount)
        // A completed delete also ends selection mode on the adapter.
        assertFalse((list.adapter as FinishedAdapter).selectionMode)
    }

    @Test
    fun closingMultiSelectGivesTapsBackToThePlayer() {
        add(app, 1, "jpg", "a")
        val (activity, list) = openFinished(1)
        // Enters selection mode through the toolbar item's numeric id; the overlay then shows on
        // the tapped card, which marks it as selected.
        activity.binding.toolbar.menu.performIdentifierAction(TOOLBAR_ITEM, 0)
        list.row(0).binding.card.performClick()
        assertEquals(View.VISIBLE, list.row(0).binding.overlay.visibility)

        // Finishing the action mode from outside must clear selectionMode, after which the same
        // card tap starts PlayerActivity again.
        activity.actionMode!!.finish()
        assertFalse((list.adapter as FinishedAdapter).selectionMode)
        list.row(0).binding.card.performClick()
        assertEquals(PlayerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aListWhoseViewIsGoneTakesNoEventsAndShowsItsItemsWhenBack() {
        add(app, 3, "mp4")
        val (activity, _) = openFinished(1)
        val fragment = activity.supportFragmentManager.findFragmentByTag("f1") as DownloadListFragment
        // Detaching removes the fragment's view but keeps the fragment, so the adEvents change
        // below arrives while there is no view; the test fails if handling that event throws.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()

        AppStartViewModel.adEvents.value = true
        // Reattaching builds a new view, and its adapter must refill with the one seeded item.
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        waitFor { fragment.binding!!.adapter?.itemCount == 1 }
    }
}
