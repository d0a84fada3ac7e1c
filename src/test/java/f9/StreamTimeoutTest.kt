package f9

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
        val timeout = w_2(x_2(3, connection))
        timeout.timeout(10, TimeUnit.MILLISECONDS)
        timeout.enter()
        Thread.sleep(300)

        assertThrows(SocketTimeoutException::class.java) { timeout.k() }
        connection.h.idleLatch().await(5, TimeUnit.SECONDS)
        // RST_STREAM CANCEL on stream 3, then a ping (not an answer) with payload 2, 0.
        assertEquals(
            "000004030000000003" + "00000008" + "000008060000000000" + "00000002" + "00000000",
            sink.readByteString().hex(),
        )
        assertEquals(1L, connection.m)
    }
}
