package tiktok.downloader.nowatermark.save.video.start

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.MediaApiServer
import tiktok.downloader.nowatermark.save.video.androidWrapper.MainApplication
import tiktok.downloader.nowatermark.save.video.view.activity.MainActivity
import java.io.File

/**
 * The app's start here, where Robolectric is its host (README, Start): brings the media API stand-in up,
 * launches MainActivity through its real start-up and writes a PNG of its window with the dialog that it shows,
 * for the first start and the next. Not part of the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val out = File(System.getProperty("start.out", "target/start"))
        val server = MediaApiServer(File(out, "catalogue").apply { mkdirs() }).start()
        try {
            // The first start, then the next one (the app reopened), each with the dialog that it shows.
            for (name in listOf("main", "next")) {
                val before = ShadowDialog.getShownDialogs().size
                val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
                ShadowLooper.idleMainLooper()
                val window = activity.window.decorView
                val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                window.draw(canvas)
                ShadowDialog.getShownDialogs().drop(before).lastOrNull { it.isShowing }?.window?.decorView?.let {
                    canvas.translate((bitmap.width - it.width) / 2f, (bitmap.height - it.height) / 2f)
                    it.draw(canvas)
                }
                val png = File(out, "$name.png")
                png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("MainActivity is up; its window: ${png.absolutePath}")
            }
        } finally {
            server.stop()
        }
    }
}
