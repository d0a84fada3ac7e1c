/*
 * Provides the okio AsyncTimeout for one Http2Stream. When it fires, it cancels the stream and,
 * unless an earlier ping is still unanswered, updates connection fields under the connection lock
 * and schedules a ping task with no delay. exitAndThrowIfTimedOut turns an elapsed timeout into a
 * SocketTimeoutException.
 */
package http2

import a9.f_2
import java.net.SocketTimeoutException
import okhttp3.internal.http2.ErrorCode
import okio.AsyncTimeout

public class StreamTimeout(
    val stream: Http2Stream
) : AsyncTimeout() {
    override fun timedOut() {
        stream.closeLater(ErrorCode.CANCEL)
        val connection = stream.connection
        synchronized(connection) {
            // An earlier ping is still waiting for its answer.
            if (connection.n < connection.m) return

            connection.m = connection.m + 1L
            connection.o = System.nanoTime() + 1000000000
        }
        connection.h.schedule(f_2(" ping" + connection.c, connection, 3), 0L)
    }

    fun exitAndThrowIfTimedOut() {
        if (exit()) throw SocketTimeoutException("timeout")
    }
}
