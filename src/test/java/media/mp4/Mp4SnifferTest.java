/*
 * Feeds hand-built box sequences through the MP4 sniffer and checks which ones it accepts. The
 * helpers build each box with a big-endian size and type header, join boxes into one file, and
 * wrap the bytes in an extractor input that reads from a byte stream. Each check builds its own
 * input from the bytes.
 */
package media.mp4;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.C;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.ExtractorInput;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Mp4SnifferTest {

    /**
     * The size field counts the 8-byte header plus 4 bytes per payload int, so three ints give 20.
     */
    static byte[] box(String type, int... payloadInts) {
        ByteBuffer buffer = ByteBuffer.allocate(8 + 4 * payloadInts.length);
        buffer.putInt(8 + 4 * payloadInts.length).put(type.getBytes(StandardCharsets.US_ASCII));
        for (int value : payloadInts) {
            buffer.putInt(value);
        }
        return buffer.array();
    }

    /**
     * Packs a four-character name into a big-endian int, the form a brand takes in the type box
     * payload.
     */
    static int brand(String name) {
        return ByteBuffer.wrap(name.getBytes(StandardCharsets.US_ASCII)).getInt();
    }

    static byte[] file(byte[]... boxes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] b : boxes) {
            out.write(b, 0, b.length);
        }
        return out.toByteArray();
    }

    static ExtractorInput input(byte[] data) {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        // Maps the stream's -1 at its end to the extractor's end-of-input result; the input starts
        // at position 0 and its length is the array length.
        return new DefaultExtractorInput((buffer, offset, length) -> {
            int read = in.read(buffer, offset, length);
            return read == -1 ? C.RESULT_END_OF_INPUT : read;
        }, 0, data.length);
    }

    @Test
    public void acceptsAnMp4ByItsBrandAndMatchesFragmentation() throws IOException {
        // The type box carries a major brand, a zero minor version and one compatible brand.
        byte[] plain = file(box("ftyp", brand("isom"), 0, brand("mp41")), box("mdat", 1, 2));
        assertTrue(Mp4Sniffer.sniffMp4(input(plain), false, false));
        // The second argument must match whether the input is fragmented, so the same plain file
        // fails when it is true.
        assertFalse(Mp4Sniffer.sniffMp4(input(plain), true, false));

        // A movie box is scanned into, and a fragment box after it marks the input fragmented.
        byte[] fragmented = file(box("ftyp", brand("isom"), 0), box("moov"), box("moof"));
        assertTrue(Mp4Sniffer.sniffMp4(input(fragmented), true, false));
        assertFalse(Mp4Sniffer.sniffMp4(input(fragmented), false, false));
    }

    @Test
    public void rejectsUnknownBrandsAndTooSmallBoxes() throws IOException {
        assertFalse(Mp4Sniffer.sniffMp4(input(file(box("ftyp", brand("abcd"), 0, brand("efgh")), box("mdat", 1))), false, false));

        byte[] heic = file(box("ftyp", brand("heic"), 0), box("mdat", 1));
        assertFalse(Mp4Sniffer.sniffMp4(input(heic), false, false));
        // The third argument decides whether this brand is accepted: the same bytes fail with
        // false and pass with true.
        assertTrue(Mp4Sniffer.sniffMp4(input(heic), false, true));

        // A declared size of 4 is smaller than the 8-byte header, so the box is rejected.
        byte[] tooSmall = ByteBuffer.allocate(16).putInt(4).put("free".getBytes(StandardCharsets.US_ASCII)).array();
        assertFalse(Mp4Sniffer.sniffMp4(input(tooSmall), false, false));
    }
}
