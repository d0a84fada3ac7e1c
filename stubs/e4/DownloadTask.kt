// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: a ranged download.
package e4

import adcore.CacheEntry
import N2.Response

class DownloadTask(val opener: Opener, var expectedLength: Long) {
    val lock = Any()
    var pendingRequest: Any? = null
    var connection: p4.Connection? = null
    var ready = false
    var error: CacheEntry? = null
    var completed = false

    fun fail(error: CacheEntry) {
        this.error = error
    }

    fun complete() {
        completed = true
    }

    fun interface Opener {
        fun open(offset: Long, task: DownloadTask): Response
    }
}
