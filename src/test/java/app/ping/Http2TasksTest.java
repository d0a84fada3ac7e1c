/*
 * Runs each HTTP/2 task once with runOnce against a Connection that writes its frames into an okio
 * Buffer, then compares the hex of what was written. frames() drains that buffer, so each check
 * sees only the frames written since the previous check. Some tests also check the set of stream
 * ids the connection keeps.
 */
package app.ping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.Socket;
import java.util.Collections;

import okhttp3.Headers;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import okio.Buffer;

import org.junit.Test;

public class Http2TasksTest {
    private final Buffer sink = new Buffer();
    private final Connection connection = new Connection("peer", sink);

    // Frame header: length (3 bytes), type, flags, stream id (4 bytes).
    private String frames() {
        return sink.readByteString().hex();
    }

    @Test
    public void pingTaskAnswersWithAnAcknowledgedPing() {
        assertEquals(-1L, new PingTask("ping", connection, 1, 2).runOnce());
        // Length 8, type 6 and flag 1 on stream 0, followed by the two payload words 1 and 2.
        assertEquals("000008060100000000" + "00000001" + "00000002", frames());
    }

    @Test
    public void windowUpdateTaskGrantsTheIncrementOnItsStream() {
        new WindowUpdateTask("window", connection, 3, 65535L).runOnce();
        // A 4-byte frame of type 8 on stream 3, whose payload 0000ffff is the increment 65535.
        assertEquals("000004080000000003" + "0000ffff", frames());
    }

    @Test
    public void cancelledPushesAreResetAndForgotten() {
        connection.streams.addAll(java.util.Arrays.asList(2, 4, 6));
        new ControlTask("request", connection, 4, null, 1).runOnce();
        new ControlTask("headers", connection, 6, Collections.emptyList(), true).runOnce();
        // The controls on streams 4 and 6 each write a 4-byte type-3 frame carrying 8, and only
        // stream 2 is left in the set.
        assertEquals("000004030000000004" + "00000008" + "000004030000000006" + "00000008", frames());
        assertEquals(Collections.singleton(2), connection.streams);

        new RemoveStreamTask("reset", connection, 2, ErrorCode.CANCEL).runOnce();
        assertTrue(connection.streams.isEmpty());
        // Removing stream 2 with CANCEL writes no frame of its own, so the drained buffer comes
        // back empty.
        assertEquals("", frames());
    }

    @Test
    public void pushedDataIsSkippedBeforeTheStreamIsReset() {
        final Buffer source = new Buffer().writeUtf8("headbody");
        connection.streams.add(2);
        new DiscardStreamTask("data", connection, 2, source, 4, true).runOnce();
        // Skipping 4 bytes of headbody leaves body for the next reader of the source.
        assertEquals("body", source.readUtf8());
        assertEquals("000004030000000002" + "00000008", frames());
        assertTrue(connection.streams.isEmpty());
    }

    @Test
    public void synResetWritesTheGivenErrorCode() {
        new ControlTask("reset", connection, 5, ErrorCode.PROTOCOL_ERROR, 2).runOnce();
        assertEquals("000004030000000005" + "00000001", frames());
    }

    @Test
    public void aFailedWriteFailsTheConnection() throws IOException {
        connection.writer.close();
        new WindowUpdateTask("window", connection, 0, 1L).runOnce();
        assertEquals("closed", connection.failure.getMessage());
    }

    @Test
    public void paddingIsTakenOffThePayload() throws IOException {
        // With flag 0x8, one byte holds the pad length, so 10 - 1 - 4 = 5. Without the flag, all
        // 10 bytes are payload. A length of 5 leaves 4 bytes after that pad-length byte, so
        // padding of 5 fails.
        assertEquals(5, FrameHelper.payloadLength(10, 0x8, 4));
        assertEquals(10, FrameHelper.payloadLength(10, 0, 0));
        try {
            FrameHelper.payloadLength(5, 0x8, 5);
            fail();
        } catch (IOException e) {
            assertEquals("PROTOCOL_ERROR padding 5 > remaining length 4", e.getMessage());
        }
    }

    @Test
    public void streamsThePeerOpensAreRefused() throws IOException {
        final Http2Connection http2 = new Http2Connection.Builder(true, TaskRunner.INSTANCE)
                .socket(new Socket(), "peer", new Buffer(), sink)
                .build();
        PingConfig.DEFAULT.onStream(new Http2Stream(2, http2, false, false, Headers.of()));
        // A client connection answers stream 2, opened by the peer, with a reset whose code word
        // is 7.
        assertEquals("000004030000000002" + "00000007", frames());
    }
}
