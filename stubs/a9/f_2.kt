// Stand-in for OkHttp's writer-queue lambdas of Http2Connection, as one task class that picks its
// work by kind; kind 3 writes the degraded ping (payload 2, 0), failing the connection if it cannot.
package a9

import app.ping.Connection
import java.io.IOException
import okhttp3.internal.concurrent.Task

class f_2(name: String, @JvmField val connection: Connection, @JvmField val kind: Int) : Task(name, true) {
    override fun runOnce(): Long {
        try {
            connection.writer.ping(false, 2, 0)
        } catch (e: IOException) {
            connection.fail(e)
        }
        return -1L
    }
}
