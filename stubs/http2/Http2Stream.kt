// Stand-in for OkHttp's Http2Stream as its stream timeout reaches it: the stream's id, its connection
// and closeLater, which keeps the first error code and schedules the RST_STREAM on the writer queue.
package http2

import app.ping.Connection
import app.ping.ControlTask
import okhttp3.internal.http2.ErrorCode

class Http2Stream(@JvmField val id: Int, @JvmField val connection: Connection) {
    @JvmField
    var errorCode: ErrorCode? = null

    fun closeLater(code: ErrorCode) {
        synchronized(this) {
            if (errorCode != null) return
            errorCode = code
        }
        connection.h.schedule(ControlTask(connection.c + "[" + id + "] writeSynReset", connection, id, code, 2), 0L)
    }
}
