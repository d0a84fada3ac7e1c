/*
 * Checks that a stream is read back byte for byte, both for 20,000 seeded random bytes and for an
 * empty stream, which yields a zero-length array.
 */
package io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Random;

import org.junit.Test;

public class ByteStreamsTest {
    @Test
    public void streamIsReadWholeAcrossGrowingChunks() throws IOException {
        final byte[] data = new byte[20000];
        new Random(7).nextBytes(data);
        assertArrayEquals(data, ByteStreams.toByteArray(new ByteArrayInputStream(data)));
        assertEquals(0, ByteStreams.toByteArray(new ByteArrayInputStream(new byte[0])).length);
    }
}
