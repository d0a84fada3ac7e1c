// Stand-in for OkHttp's Http2Stream as its stream timeout reaches it: the connection (b) and
// closeLater (e), which keeps the first error code and schedules the RST_STREAM on the writer queue.
package f9

import app.ping.Connection
import app.ping.ControlTask
import okhttp3.internal.http2.ErrorCode

class x_2(@JvmField val a: Int, @JvmField val b: Connection) {
    @JvmField
    var errorCode: ErrorCode? = null

    fun e(code: ErrorCode) {
        synchronized(this) {
            if (errorCode != null) return
            errorCode = code
        }
        b.h.schedule(ControlTask(b.c + "[" + a + "] writeSynReset", b, a, code, 2), 0L)
    }
}
