// Stands in for ExoPlayer 2.18.1's Id3Decoder (ExoPlayer 2 is not served) by Media3's: O decodes a tag of the
// given size.
package m5;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

public final class a_2 {
    private final Id3Decoder decoder;

    public a_2(Id3Decoder.FramePredicate framePredicate) {
        decoder = new Id3Decoder(framePredicate);
    }

    public Metadata O(int size, byte[] data) {
        return decoder.decode(data, size);
    }
}
