/*
 * Drops a stream's pending data in one run. It skips byteCount bytes from the source, resets the
 * stream with CANCEL, then removes its entry from the connection's stream table under the
 * connection's monitor, and returns -1L so the task is not repeated.
 */
package app.ping;

import java.io.IOException;

import okhttp3.internal.concurrent.Task;
import okhttp3.internal.http2.ErrorCode;
import okio.BufferedSource;

public final class DiscardStreamTask extends Task {
    public final Connection connection;
    public final int streamId;
    public final BufferedSource source;
    public final int byteCount;

    public DiscardStreamTask(final String taskName, final Connection connection, final int streamId, final BufferedSource source, final int byteCount, final boolean inFinished) {
        super(taskName, true);
        this.connection = connection;
        this.streamId = streamId;
        this.source = source;
        this.byteCount = byteCount;
    }

    @Override
    public final long runOnce() {
        final int streamId = this.streamId;
        final Connection connection = this.connection;
        try {
            final BufferedSource source = this.source;
            final int byteCount = this.byteCount;
            connection.settings.getClass();
            // If skipping or the reset write throws IOException, the later steps do not run and
            // the error is dropped, so the stream entry stays.
            source.skip(byteCount);
            connection.writer.rstStream(streamId, ErrorCode.CANCEL);
            synchronized (connection) {
                connection.streams.remove(streamId);
            }
        } catch (IOException unused) {
        }
        return -1L;
    }
}
