package app.downloads

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding.AddDownloadBinding
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import tiktok.downloader.nowatermark.save.video.view.activity.MainActivity
import java.io.File

/** Shared by the link and download job tests: a catalogue post, the app launched, waiting, the typed link. */
object LinkJobSupport {

    const val LINK = "https://www.tiktok.com/@someone/video/7001"
    const val PHOTOS = "https://www.tiktok.com/@someone/photo/7002"

    /** Post 7001 of the media API's catalogue: a video, its cover, music, avatar, name and caption. */
    fun catalogue(root: File): File {
        val post = File(root, "7001").apply { mkdirs() }
        File(post, "video.mp4").writeBytes(ByteArray(40_000) { (it % 251).toByte() })
        File(post, "cover.jpg").writeBytes(ByteArray(3_000) { (it % 13).toByte() })
        File(post, "music.mp3").writeBytes(ByteArray(5_000) { 7 })
        File(post, "avatar.jpg").writeBytes(ByteArray(500) { 3 })
        File(post, "name.txt").writeText("someone")
        File(post, "caption.txt").writeText("A day at the sea")
        // Post 7002: two pictures.
        val photos = File(root, "7002/images").apply { mkdirs() }
        File(photos, "1.jpg").writeBytes(ByteArray(2_000) { 1 })
        File(photos, "2.jpg").writeBytes(ByteArray(2_000) { 2 })
        File(root, "7002/cover.jpg").writeBytes(ByteArray(1_000) { 5 })
        return root
    }

    fun launch(shared: String? = null): ActivityController<MainActivity> {
        val intent = Intent(Intent.ACTION_MAIN)
        if (shared != null) {
            intent.action = Intent.ACTION_SEND
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, shared)
        }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { ShadowLooper.idleMainLooper() }
    }

    fun downloads(activity: MainActivity) = activity.supportFragmentManager.findFragmentByTag("f0") as DownloadsFragment

    /** Types [text] into the link field and taps the download action. */
    fun submit(activity: MainActivity, text: String) {
        val binding = downloads(activity).binding as AddDownloadBinding
        binding.input.setText(text)
        ShadowLooper.idleMainLooper()
        binding.actionText.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Idles the main looper until [done] holds, letting IO threads work in between. */
    fun waitFor(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/**
 * The device's media store for the app's saves (API 29+): rows with the columns the app writes, each
 * backed by a real file on the volume at RELATIVE_PATH/DISPLAY_NAME (the extension added
 * from the MIME type when the name has none, as the media store does).
 */
open class TestMediaStore : ContentProvider() {
    private val rows = mutableListOf<ContentValues>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        rows.add(ContentValues(values))
        return ContentUris.withAppendedId(uri, rows.size.toLong())
    }

    fun file(uri: Uri): File {
        val row = rows[ContentUris.parseId(uri).toInt() - 1]
        var name = row.getAsString("_display_name")
        if (!name.contains('.')) name += "." + row.getAsString("mime_type").substringAfter('/').replace("mpeg", "mp3")
        // The volume's root is where the public Download folder is.
        val root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile
        return File(root, row.getAsString("relative_path") + "/" + name)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = file(uri).apply { parentFile!!.mkdirs() }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        rows[ContentUris.parseId(uri).toInt() - 1].putAll(values)
        return 1
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf(file(uri).path)) }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun getType(uri: Uri): String? = null
}
