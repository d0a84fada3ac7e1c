package app.ping;

import okhttp3.internal.http2.Http2Connection;

/**
 * Defaults of an HTTP/2 connection: streams the peer opens are refused.
 */
public final class PingConfig {
    public static final Http2Connection.Listener DEFAULT = new RefuseStreamHandler();

    private PingConfig() {
    }
}
