/*
 * Drives the chunk iterator over hand-built sample-to-chunk and chunk-offset tables, read through
 * both byte-array types. Each call to moveToNextSample steps to the next chunk and exposes its
 * offset and, in the field named chunkIndex, the samples-per-chunk value that applies to it.
 */
package media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;

import exoutil.ParsableBytes;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SampleTableIteratorTest {

    // A full box with its entry count at byte 12, followed by the entries.
    static byte[] table(int count, int... ints) {
        // The box size counts 16 header bytes plus 4 per entry int, so three offsets give 28.
        ByteBuffer buffer = ByteBuffer.allocate(16 + 4 * ints.length).putInt(16 + 4 * ints.length).putInt(0).putInt(0).putInt(count);
        for (int value : ints) {
            buffer.putInt(value);
        }
        return buffer.array();
    }

    static ParsableBytes exoBytes(byte[] data) {
        ParsableBytes bytes = new ParsableBytes();
        bytes.reset(data, data.length);
        return bytes;
    }

    @Test
    public void walksChunkOffsetsAndTheirSamplesPerChunk() throws ParserException {
        // Chunks 1-2 hold 2 samples each, chunk 3 onwards 5.
        ParsableByteArray stsc = new ParsableByteArray(table(2, 1, 2, 1, 3, 5, 1));
        // The offset table lists one 32-bit offset per chunk: 100, 200 and 300.
        ParsableByteArray stco = new ParsableByteArray(table(3, 100, 200, 300));
        SampleTableIterator iterator = new SampleTableIterator(stsc, stco, false);

        assertTrue(iterator.moveToNextSample());
        assertEquals(100L, iterator.offset);
        // chunkIndex holds the samples-per-chunk count: 2 for chunks 1 and 2, then 5 once the
        // entry starting at chunk 3 applies.
        assertEquals(2, iterator.chunkIndex);
        assertTrue(iterator.moveToNextSample());
        assertEquals(200L, iterator.offset);
        assertEquals(2, iterator.chunkIndex);
        assertTrue(iterator.moveToNextSample());
        assertEquals(300L, iterator.offset);
        assertEquals(5, iterator.chunkIndex);
        // After the third and last offset no chunk remains.
        assertFalse(iterator.moveToNextSample());
    }

    @Test
    public void readsLargeOffsetsAndRejectsATableNotStartingAtChunkOne() throws ParserException {
        // With the last argument true, offsets are 64-bit, so the two ints 1 and 0 read as a
        // single offset of 1 << 32.
        SampleTableIterator iterator = new SampleTableIterator(exoBytes(table(1, 1, 4, 1)), exoBytes(table(1, 1, 0)), true);
        assertTrue(iterator.moveToNextSample());
        assertEquals(1L << 32, iterator.offset);
        assertEquals(4, iterator.chunkIndex);
        assertFalse(iterator.moveToNextSample());

        // A first entry starting at chunk 2 instead of 1 is rejected at construction, for either
        // byte-array type.
        assertThrows(ParserException.class, () -> new SampleTableIterator(exoBytes(table(1, 2, 4, 1)), exoBytes(table(1, 100)), false));
        assertThrows(ParserException.class, () -> new SampleTableIterator(new ParsableByteArray(table(1, 2, 4, 1)), new ParsableByteArray(table(1, 100)), false));
    }
}
