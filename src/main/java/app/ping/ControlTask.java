/*
 * Runs one queued control action on a connection's stream. It either resets the stream with CANCEL
 * and drops its entry from the connection's stream table, or resets it with an error code carried
 * in the payload. The int type chosen at construction picks the branch in runOnce. The first
 * constructor always sets type 0 and keeps the header list only as payload. Every run returns -1L,
 * which in OkHttp's task queue means the task is not scheduled again.
 */
package app.ping;

import java.io.IOException;
import java.util.List;

import okhttp3.internal.concurrent.Task;
import okhttp3.internal.http2.ErrorCode;

public final class ControlTask extends Task {
    /**
     * Values 0 and 1 cancel the stream and remove it; any other value resets the stream with
     * payload cast to ErrorCode.
     */
    public final int type;
    public final Connection connection;
    public final int streamId;
    public final Object payload;

    public ControlTask(final String taskName, final Connection connection, final int streamId, final List responseHeaders, final boolean inFinished) {
        super(taskName, true);
        this.type = 0;
        this.connection = connection;
        this.streamId = streamId;
        this.payload = responseHeaders;
    }

    public ControlTask(final String taskName, final Connection connection, final int streamId, final Object payload, final int type) {
        super(taskName, true);
        this.type = type;
        this.connection = connection;
        this.streamId = streamId;
        this.payload = payload;
    }

    /**
     * Sends the cancel reset, then removes the stream entry while holding the connection's
     * monitor. If the write throws IOException, the removal is skipped and the entry stays.
     */
    private final long cancelStream() {
        final int streamId = this.streamId;
        final Connection connection = this.connection;
        connection.settings.getClass();
        try {
            connection.writer.rstStream(streamId, ErrorCode.CANCEL);
            synchronized (connection) {
                connection.streams.remove(streamId);
            }
        } catch (IOException e2) {
        }
        return -1L;
    }

    @Override
    public final long runOnce() {
        final int streamId = this.streamId;
        final Connection connection = this.connection;
        switch (this.type) {
            case 0:
                // getClass() throws NullPointerException when settings is null, before any frame
                // is written.
                connection.settings.getClass();
                try {
                    connection.writer.rstStream(streamId, ErrorCode.CANCEL);
                    synchronized (connection) {
                        connection.streams.remove(streamId);
                    }
                } catch (IOException e2) {
                }
                return -1L;
            case 1:
                return this.cancelStream();
            default:
                try {
                    final Object payload = this.payload;
                    // payload must be an ErrorCode here, or the cast throws ClassCastException
                    // before anything is written.
                    connection.writer.rstStream(streamId, (ErrorCode) payload);
                } catch (IOException e) {
                    // Unlike the cancel branches, a write failure here is handed to the connection
                    // instead of being dropped.
                    connection.fail(e);
                }
                return -1L;
        }
    }
}
