package http2

import app.ping.Connection
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class StreamTimeoutTest {
    @Test
    fun timedOutStreamIsCancelledAndTheConnectionPinged() {
        val sink = Buffer()
        val connection = Connection("peer", sink)
        val timeout = StreamTimeout(Http2Stream(3, connection))
        timeout.timeout(10, TimeUnit.MILLISECONDS)
        timeout.enter()
        // The watchdog times the stream out, then the writer queue writes two frames (30 bytes).
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        while (sink.size < 30 && System.nanoTime() < deadline) Thread.sleep(10)

        assertThrows(SocketTimeoutException::class.java) { timeout.exitAndThrowIfTimedOut() }
        // RST_STREAM CANCEL on stream 3, then a ping (not an answer) with payload 2, 0.
        assertEquals(
            "000004030000000003" + "00000008" + "000008060000000000" + "00000002" + "00000000",
            sink.readByteString().hex(),
        )
        assertEquals(1L, connection.m)

        // A second timeout before the pong comes back resets its stream but sends no new ping.
        val second = StreamTimeout(Http2Stream(5, connection))
        second.timeout(10, TimeUnit.MILLISECONDS)
        second.enter()
        while (sink.size < 13 && System.nanoTime() < deadline) Thread.sleep(10)
        Thread.sleep(100)
        assertEquals("000004030000000005" + "00000008", sink.readByteString().hex())
        assertEquals(1L, connection.m)
    }
}
