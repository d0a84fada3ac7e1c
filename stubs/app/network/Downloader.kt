// Stands in for the download library (not served here): its shared settings, HTTP client (over
// OkHttp), clean-up task, request map and the runnable that fetches one request into its file.
package app.network

import android.os.Handler
import android.os.Looper
import app.common.Outcome
import app.info.AppInfoProvider
import app.session.Session
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** Settings shared by every download. */
class DownloaderSettings {
    @Volatile
    var connectTimeout = 0

    @Volatile
    var readTimeout = 0
    var userAgent: String? = null
    var retryPolicy: RetryPolicy? = null
    var appInfoProvider: AppInfoProvider? = null

    companion object {
        @JvmStatic
        val instance = DownloaderSettings()
    }
}

/** The HTTP client of the downloads. */
class RetryPolicy {
    private val client = OkHttpClient()

    /** Opens the session's URL from byte offset `from`; the caller closes the response. */
    fun connect(session: Session, from: Long): Response {
        // java.net.URL rejects a malformed address as the library's client does ("no protocol").
        val request = Request.Builder().url(URL(session.url!!))
        DownloaderSettings.instance.userAgent?.let { request.header("User-Agent", it) }
        session.headers?.forEach { (name, value) -> request.header(name, value) }
        if (from > 0) request.header("Range", "bytes=$from-")
        return client.newBuilder()
            .connectTimeout(session.timeout.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(session.flags.toLong(), TimeUnit.MILLISECONDS)
            .build().newCall(request.build()).execute()
    }
}

/** Deletes the partial files of downloads left untouched for `days` days. */
class ConfigureTask(private val days: Int) : Runnable {
    override fun run() {
        val application = DownloaderSettings.instance.appInfoProvider?.application ?: return
        val oldest = System.currentTimeMillis() - days * 86_400_000L
        application.filesDir.walkTopDown()
            .filter { it.isFile && it.name.endsWith(".temp") && it.lastModified() < oldest }
            .forEach { it.delete() }
    }
}

/** The requests by hash, and the sequence that numbers them. */
class RequestHolder private constructor() {
    val requestMap = ConcurrentHashMap<Int, Session>()
    val sequence = AtomicInteger()

    /** requestMap under the name DownloadRemoveJob uses. */
    val b get() = requestMap

    companion object {
        private val holder = RequestHolder()

        @JvmStatic
        fun getInstance(): RequestHolder = holder

        /** getInstance under the name DownloadRemoveJob uses. */
        @JvmStatic
        fun q(): RequestHolder = holder
    }
}

/**
 * Fetches the session's URL into directory/fileName through fileName.temp, resuming a temp file
 * that a pause left behind. Status 3 (paused) or 5 (cancelled) stops it quietly; otherwise the
 * outcome goes to the completion runnable on the main thread.
 */
class DownloadRunnable(private val session: Session) : Runnable {
    override fun run() {
        if (session.status == 3 || session.status == 5) return
        session.status = 2
        val main = Handler(Looper.getMainLooper())
        main.post { session.errorListener?.onStartOrResume() }
        val outcome = transfer()
        if (session.status == 3 || session.status == 5) return
        session.status = if (outcome.success) 4 else 6
        main.post(completion(outcome))
    }

    private fun transfer(): Outcome {
        val file = File(session.directory, session.fileName!!)
        val temp = File(session.directory, session.fileName + ".temp")
        try {
            file.parentFile?.mkdirs()
            var done = if (temp.exists()) temp.length() else 0L
            val client = DownloaderSettings.instance.retryPolicy ?: RetryPolicy()
            client.connect(session, done).use { response ->
                if (!response.isSuccessful) return Outcome(false, IOException("HTTP " + response.code))
                // A server that ignores the range sends the whole file again.
                if (response.code != 206) done = 0L
                val body = response.body!!
                val total = if (body.contentLength() < 0) -1L else done + body.contentLength()
                FileOutputStream(temp, done > 0).use { output ->
                    val input = body.byteStream()
                    val buffer = ByteArray(8192)
                    while (true) {
                        if (session.status == 5) {
                            temp.delete()
                            return Outcome(false, null)
                        }
                        if (session.status == 3) return Outcome(false, null)
                        val count = input.read(buffer)
                        if (count == -1) break
                        output.write(buffer, 0, count)
                        done += count
                        session.progressListener?.onProgress(done, total)
                    }
                }
            }
            if (file.exists()) file.delete()
            if (!temp.renameTo(file)) return Outcome(false, IOException("Cannot rename $temp"))
            return Outcome(true, null)
        } catch (e: Exception) {
            return Outcome(false, e)
        }
    }

    /**
     * The library's completion runnable is kind 11 of the app's TaskRunnable: it tells the
     * finish listener and takes the request out of the map.
     */
    private fun completion(outcome: Outcome): Runnable = app.dispatch.TaskRunnable(11, outcome, session)
}
