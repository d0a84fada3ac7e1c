/*
 * Rejects every stream the peer opens by closing it at once with REFUSED_STREAM and no cause.
 */
package app.ping;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;

public final class RefuseStreamHandler extends Http2Connection.Listener {
    @Override
    public final void onStream(final Http2Stream writer) throws IOException {
        writer.close(ErrorCode.REFUSED_STREAM, null);
    }
}
