package app.ping;

import java.io.IOException;

import app.model.NamedItem;
import m9.g_2;

public final class DiscardStreamTask extends NamedItem {
    public final Connection connection;
    public final int streamId;
    public final g_2 source;
    public final int byteCount;

    public DiscardStreamTask(final String taskName, final Connection connection, final int streamId, final g_2 source, final int byteCount, final boolean inFinished) {
        super(taskName, true);
        this.connection = connection;
        this.streamId = streamId;
        this.source = source;
        this.byteCount = byteCount;
    }

    /**
     * Skips byteCount bytes of the stream's data, resets the stream with CANCEL, then removes it
     * from the map.
     */
    @Override
    public final long computeValue() {
        final int streamId = this.streamId;
        final Connection connection = this.connection;
        try {
            final g_2 source = this.source;
            final int byteCount = this.byteCount;
            // Throws NullPointerException early if settings is null.
            connection.settings.getClass();
            source.skip(byteCount);
            connection.writer.rstStream(streamId, ErrorCode.CANCEL);
            // The stream map is changed only while holding the connection's monitor.
            synchronized (connection) {
                connection.streams.remove(streamId);
            }
        } catch (IOException unused) {
        }
        // Also reached after a swallowed IOException. If skip or the reset failed, the stream
        // stays in the map.
        return -1L;
    }
}
