// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: a download connection on its handler thread.
package p4

import android.os.Handler

class Connection(val handler: Handler, private val response: g4.HttpResponse?) {
    fun close() {
        response?.close()
    }
}
