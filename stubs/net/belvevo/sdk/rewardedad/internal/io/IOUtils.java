// Stands in for the VAST ad SDK's I/O helper: closes a stream and ignores a failure to close.
package net.belvevo.sdk.rewardedad.internal.io;

import java.io.Closeable;
import java.io.IOException;

public final class IOUtils {
    private IOUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // A failed close is not reported.
        }
    }
}
