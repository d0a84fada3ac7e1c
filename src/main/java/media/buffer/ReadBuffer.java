/*
 * Decoder input buffer carrying an extra mutable position value alongside the inherited sample
 * data.
 */
package media.buffer;

import androidx.media3.decoder.DecoderInputBuffer;

public final class ReadBuffer extends DecoderInputBuffer {
    public long position;

    public ReadBuffer(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }
}
