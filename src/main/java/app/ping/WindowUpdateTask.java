package app.ping;

import java.io.IOException;

import app.model.NamedItem;

public final class WindowUpdateTask extends NamedItem {
    public final Connection connection;
    public final int streamId;
    public final long increment;

    public WindowUpdateTask(final String taskName, final Connection connection, final int streamId, final long increment) {
        super(taskName, true);
        this.connection = connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    /**
     * Grants increment more bytes of flow-control window on streamId; under HTTP/2, stream 0 means
     * the whole connection. A failed write fails the connection.
     */
    @Override
    public final long computeValue() {
        final Connection connection = this.connection;
        try {
            connection.writer.windowUpdate(streamId, increment);
        } catch (IOException e) {
            connection.fail(e);
        }
        return -1L;
    }
}
