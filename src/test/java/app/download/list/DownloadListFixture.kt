package app.download.list

import androidx.recyclerview.widget.RecyclerView
import app.download.DownloadManager
import com.sun.net.httpserver.HttpServer
import org.robolectric.shadows.ShadowLooper
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * A post's files on a local port: cover.jpg, and video.mp4 whose first full transfer stops after
 * [held] bytes until [release], so a download stays in progress. Range requests are answered at once.
 */
class HeldMediaServer(val held: Int = 64_000) : AutoCloseable {
    val cover = ByteArray(2_000) { (it % 13).toByte() }
    val video = ByteArray(300_000) { (it % 251).toByte() }
    val ranges = CopyOnWriteArrayList<String>()
    private val gate = CountDownLatch(1)
    private val http = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    val base = "http://localhost:${http.address.port}"

    init {
        http.createContext("/cover.jpg") { it.sendResponseHeaders(200, cover.size.toLong()); it.responseBody.use { out -> out.write(cover) } }
        http.createContext("/video.mp4") { exchange ->
            val range = exchange.requestHeaders.getFirst("Range")
            val from = range?.let { ranges.add(it); it.removePrefix("bytes=").removeSuffix("-").toInt() } ?: 0
            exchange.sendResponseHeaders(if (from > 0) 206 else 200, (video.size - from).toLong())
            exchange.responseBody.use { out ->
                if (range == null) {
                    out.write(video, 0, held); out.flush()
                    gate.await(20, TimeUnit.SECONDS)
                    out.write(video, held, video.size - held)
                } else out.write(video, from, video.size - from)
            }
        }
        http.start()
    }

    fun release() = gate.countDown()

    override fun close() {
        release()
        http.stop(0)
    }
}

/** Ends the test's downloads as the Download page does when it goes (the library's cancel-all), so none finishes later. */
fun cancelDownloads() {
    com.bumptech.glide.e_2.i()
    DownloadManager.activeModels.clear()
}

/** Idles the main looper until [done] holds, letting the IO threads work in between. */
fun waitFor(what: String, idle: Boolean = true, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        if (idle) ShadowLooper.idleMainLooper()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}

fun RecyclerView.downloadRow(position: Int): DownloadViewHolder {
    measure(0, 0); layout(0, 0, 1080, 1920)
    return findViewHolderForAdapterPosition(position) as DownloadViewHolder
}
