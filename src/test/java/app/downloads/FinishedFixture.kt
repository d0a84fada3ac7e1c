package app.downloads

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.database.FinishedDao
import app.download.model.FinishedDBModel
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import tiktok.downloader.nowatermark.save.video.R
import java.io.File
import java.util.concurrent.TimeUnit

/** Finished items as DownloadSaver leaves them: a row in finished_table, the media in Downloads/<app name>, the cover in files/cover. */
object FinishedFixture {
    private var time = 1_700_000_000_000L

    /** The media path of the item added last. */
    lateinit var lastPath: String

    fun png(file: File): File = file.apply {
        parentFile!!.mkdirs()
        outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Adds one item of [contentType]; [ext] names the media file (jpg files are real images). Returns its id. */
    fun add(app: Application, contentType: Short, ext: String, name: String = "post", pages: Int = 0): Long {
        val t = time++
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), app.getString(R.string.app_name))
        val cover = png(File(File(app.filesDir, app.getString(R.string.cover)), "$t"))
        val savePath = if (pages > 0) {
            (0 until pages).joinToString(",", "[", "]") { "\"" + png(File(dir, "$t($it).jpg")).path + "\"" }
        } else {
            val file = File(dir, "$t.$ext")
            if (ext == "jpg") png(file) else file.apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
            file.path
        }
        lastPath = savePath
        return offMain { dao().insert(FinishedDBModel(name, "$name caption", "https://v.example/$name", contentType, cover.path, savePath)) }
    }

    private fun dao(): FinishedDao = GlobalContext.get().get()

    /** The rows of finished_table, newest first (Room refuses the main thread, which tests run on). */
    fun rows() = offMain { dao().getAll() }

    private fun <T> offMain(block: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().submit(block).get()

    /** Idles the main looper until [done] holds (background jobs post back to it). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /** Whether a shown view of [activity]'s window (snackbars included) reads [text]. */
    fun shows(activity: Activity, text: String): Boolean = find(activity.window.decorView) { it is TextView && it.isShown && it.text.toString() == text } != null

    fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}
