package tiktok.downloader.nowatermark.save.video.view.activity

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import tiktok.downloader.nowatermark.save.video.R

/** Shared by the start, menu and prompt job tests: the app's preference file, a launch, waiting, what a window shows. */
object StartJobSupport {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** The preference file of the start-up flags and the rate prompt. */
    fun prefs(): SharedPreferences = app.getSharedPreferences(app.getString(R.string.pref_file_name), 0)

    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { ShadowLooper.idleMainLooper() }

    /** Idles the main looper until [done] holds, letting IO threads work in between. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** Whether a shown text view under [view] reads [text]. */
    fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.isShown && view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    /** The open alert dialog that shows [text], if any. */
    fun dialog(text: String): AlertDialog? =
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && shows(it.window!!.decorView, text) }

    fun click(dialog: AlertDialog?, which: Int) {
        dialog!!.getButton(which).performClick()
        ShadowLooper.idleMainLooper()
    }
}
