// Stands in for Cronet's UploadDataProviders.FileChannelProvider (not served here).
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface c_2 {
    FileChannel b() throws IOException;
}
