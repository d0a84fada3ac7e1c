/*
 * Sends a flow-control window update of increment bytes for one stream through the connection's
 * writer. Any IOException goes to connection.fail, and the task returns -1L so it runs once.
 */
package app.ping;

import java.io.IOException;

import okhttp3.internal.concurrent.Task;

public final class WindowUpdateTask extends Task {
    public final Connection connection;
    public final int streamId;
    public final long increment;

    public WindowUpdateTask(final String taskName, final Connection connection, final int streamId, final long increment) {
        super(taskName, true);
        this.connection = connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override
    public final long runOnce() {
        final Connection connection = this.connection;
        try {
            // In HTTP/2, a streamId of 0 addresses the connection-wide window instead of one
            // stream.
            connection.writer.windowUpdate(streamId, increment);
        } catch (IOException e) {
            connection.fail(e);
        }
        return -1L;
    }
}
