// Stands in for the download library's request (not served here): one URL to fetch into
// directory/fileName, its listeners, its status and the future of its transfer.
package app.session

import app.network.DownloaderSettings
import app.wrapper.TaskFuture

/** Told about the bytes fetched so far; total is -1 when the server sends no length. */
interface ProgressListener {
    fun onProgress(current: Long, total: Long)
}

/** Told on the main thread each time a transfer starts or resumes. */
interface StartListener {
    fun onStartOrResume()
}

class Session {
    var url: String? = null
    var directory: String? = null
    var fileName: String? = null

    /** Connect timeout, ms. */
    var timeout = 0

    /** Read timeout, ms (defaultFlags). */
    var flags = 0
    var headers: Map<String, String>? = null
    var progressListener: ProgressListener? = null

    /** Told when the transfer starts or resumes. */
    var errorListener: StartListener? = null

    /** Read by the completion runnable, which tells it how the transfer ended. */
    var finishListener: Any? = null

    /** Key of the request map (RequestHolder.requestMap). */
    var hash = 0

    /** 1 queued, 2 running, 3 paused, 4 completed, 5 cancelled, 6 failed. */
    @Volatile
    var status = 0

    /** status under the name DownloadRemoveJob uses. */
    var o: Int
        get() = status
        set(value) {
            status = value
        }
    var sequenceNumber = 0
    var future: TaskFuture? = null

    companion object {
        /** The read timeout of the shared settings; 20 s until one is set. */
        @JvmStatic
        fun defaultFlags(): Int {
            val settings = DownloaderSettings.instance
            if (settings.readTimeout == 0) {
                synchronized(DownloaderSettings::class.java) {
                    if (settings.readTimeout == 0) settings.readTimeout = 20000
                }
            }
            return settings.readTimeout
        }
    }
}
