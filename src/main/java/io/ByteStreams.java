/*
 * Reads an InputStream to its end and returns its bytes as one array. toByteArray allocates chunks
 * one at a time, queues each in an ArrayDeque and fills it before allocating the next.
 * combineBuffers then drains that deque, copying only the first totalLength bytes across the
 * chunks. Input longer than MAX_ARRAY_LEN bytes ends in an OutOfMemoryError.
 */
package io;

import com.google.common.primitives.Ints;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreams {
    /**
     * Equal to Integer.MAX_VALUE - 8; toByteArray reads at most this many bytes before probing for
     * more.
     */
    private static final int MAX_ARRAY_LEN = 2147483639;

    static {
        com.google.common.io.ByteStreams.nullOutputStream();
    }

    // Joins the queued chunks into a single array of the given length.
    public static byte[] combineBuffers(int totalLength, ArrayDeque<byte[]> buffers) {
        // toByteArray always queues a chunk before its first read, so calls from there never take
        // this branch.
        if (buffers.isEmpty()) {
            return new byte[0];
        }
        byte[] first = buffers.remove();
        // When no copy is needed, the queued array itself is returned. For example, a 128-byte
        // stream fills the first chunk exactly, so combineBuffers(128, ...) hands back that chunk.
        if (first.length == totalLength) {
            return first;
        }
        // copyOf pads or truncates to totalLength. For example, 300 bytes over chunks of 128 and
        // 512 copies 128 here, then the loop copies 172 from the second chunk at offset 128. If
        // first is longer than totalLength, remaining is negative and the loop is skipped. The
        // queued chunks must hold at least totalLength bytes, or remove() throws
        // NoSuchElementException.
        byte[] result = Arrays.copyOf(first, totalLength);
        int remaining = totalLength - first.length;
        while (remaining > 0) {
            byte[] next = buffers.remove();
            int min = Math.min(remaining, next.length);
            System.arraycopy(next, 0, result, totalLength - remaining, min);
            remaining -= min;
        }
        return result;
    }

    // Reads the whole stream into chunks that grow in size, then joins them.
    public static byte[] toByteArray(InputStream inputStream) throws IOException {
        ArrayDeque arrayDeque = new ArrayDeque(20);
        int totalRead = 0;
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        while (totalRead < MAX_ARRAY_LEN) {
            // Caps the chunk so that totalRead can never pass MAX_ARRAY_LEN.
            int chunkSize = Math.min(bufferSize, MAX_ARRAY_LEN - totalRead);
            byte[] chunk = new byte[chunkSize];
            // The chunk is queued before it is filled, so a partly filled final chunk is still
            // joined; totalRead says how much of it counts.
            arrayDeque.add(chunk);
            int filled = 0;
            while (filled < chunkSize) {
                int read = inputStream.read(chunk, filled, chunkSize - filled);
                if (read == -1) {
                    return combineBuffers(totalRead, arrayDeque);
                }
                filled += read;
                totalRead += read;
            }
            // Sizes handed to Ints.saturatedCast go 128, 512, 2048, 8192, then double each time.
            bufferSize = Ints.saturatedCast(bufferSize * (bufferSize < 4096 ? 4L : 2L));
        }
        // Probes for one more byte: at the limit, any further byte means the data cannot fit in
        // one array.
        if (inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return combineBuffers(MAX_ARRAY_LEN, arrayDeque);
    }
}
