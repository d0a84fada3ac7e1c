// Stand-in for OkHttp's Http2Connection, whose members the HTTP/2 tasks reach privately: the push
// observer (settings), the ids of pushed streams (streams), failConnection (fail), the degraded-ping
// counters (n pongs received, m pings sent, o pong deadline in ns), the writer queue (h) and the
// connection name (c). The frame writer is OkHttp's own.
package app.ping;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.http2.Http2Writer;
import okhttp3.internal.http2.PushObserver;
import okio.BufferedSink;

public class Connection {
    public final PushObserver settings = PushObserver.CANCEL;
    public final Http2Writer writer;
    public final Set<Integer> streams = new LinkedHashSet<>();
    public final String c;
    public final TaskQueue h = TaskRunner.INSTANCE.newQueue();
    public long m;
    public long n;
    public long o;
    public IOException failure;

    public Connection(String name, BufferedSink sink) {
        this.c = name;
        this.writer = new Http2Writer(sink, true);
    }

    /** Keeps the first failure and closes the writer, as failing the connection does. */
    public void fail(IOException e) {
        if (failure == null) failure = e;
        try {
            writer.close();
        } catch (IOException ignored) {
        }
    }
}
