/*
 * Forgets a stream by removing its entry from the connection's stream table under the connection's
 * monitor. It writes no frame and returns -1L so it runs once.
 */
package app.ping;

import okhttp3.internal.concurrent.Task;
import okhttp3.internal.http2.ErrorCode;

public final class RemoveStreamTask extends Task {
    public final Connection connection;
    public final int streamId;

    /**
     * errorCode is accepted but neither stored nor used.
     */
    public RemoveStreamTask(final String taskName, final Connection connection, final int streamId, final ErrorCode errorCode) {
        super(taskName, true);
        this.connection = connection;
        this.streamId = streamId;
    }

    @Override
    public final long runOnce() {
        final Connection connection = this.connection;
        connection.settings.getClass();
        synchronized (connection) {
            connection.streams.remove(streamId);
        }
        return -1L;
    }
}
