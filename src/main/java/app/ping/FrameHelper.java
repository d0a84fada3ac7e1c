/*
 * Computes how many bytes of a frame payload are left once padding is removed.
 */
package app.ping;

import java.io.IOException;

public abstract class FrameHelper {
    public static int payloadLength(int payloadLength, final int flags, final int padding) throws IOException {
        // Flag 0x8 is the HTTP/2 PADDED flag, and one byte of the length holds the pad length.
        // Example: length 10, padded, padding 3 gives 9 - 3 = 6; padding 10 throws.
        if ((flags & 0x8) != 0x0) --payloadLength;

        if (padding <= payloadLength) {
            return payloadLength - padding;
        }

        // PROTOCOL_ERROR: Padding
        throw new IOException("PROTOCOL_ERROR padding " + padding + " > remaining length " + payloadLength);
    }
}
