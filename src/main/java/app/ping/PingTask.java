/*
 * Answers a ping by calling the connection writer's ping with the ack flag set, echoing the two
 * received payload ints. Any IOException is handed to connection.fail, and the task returns -1L so
 * it runs only once.
 */
package app.ping;

import java.io.IOException;

import okhttp3.internal.concurrent.Task;

public final class PingTask extends Task {
    public final Connection connection;
    public final int payload1, payload2;

    public PingTask(final String taskName, final Connection connection, final int payload1, final int payload2) {
        super(taskName, true);
        this.connection = connection;
        this.payload1 = payload1;
        this.payload2 = payload2;
    }

    @Override
    public final long runOnce() {
        final int payload1 = this.payload1;
        final int payload2 = this.payload2;
        final Connection connection = this.connection;
        try {
            connection.writer.ping(true, payload1, payload2);
        } catch (IOException e) {
            connection.fail(e);
        }
        return -1L;
    }
}
