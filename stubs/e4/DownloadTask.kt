// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: a ranged download.
package e4

import adcore.AdError
import N2.Response

class DownloadTask(val opener: Opener, var expectedLength: Long) {
    val lock = Any()
    var pendingRequest: Any? = null
    var connection: p4.Connection? = null
    var ready = false
    var error: AdError? = null
    var completed = false

    fun fail(error: AdError) {
        this.error = error
    }

    fun complete() {
        completed = true
    }

    fun interface Opener {
        fun open(offset: Long, task: DownloadTask): Response
    }
}
