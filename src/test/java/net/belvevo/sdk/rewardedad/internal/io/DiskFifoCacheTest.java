/*
 * Tests the disk cache against a temporary directory: storing streams under keys, reading and
 * removing them, rejecting keys and directories it must not accept, and trimming by size. The file
 * helper writes zero-filled files with a back-dated modification time so that trimming can tell
 * old files from new ones.
 */
package net.belvevo.sdk.rewardedad.internal.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DiskFifoCacheTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static ByteArrayInputStream bytes(String text) {
        return new ByteArrayInputStream(text.getBytes());
    }

    private File file(String name, int length, long ageMs) throws IOException {
        File f = new File(folder.getRoot(), name);
        Files.write(f.toPath(), new byte[length]);
        f.setLastModified(System.currentTimeMillis() - ageMs);
        return f;
    }

    @Test
    public void storesFilesByKeyAndKeepsTheFirstCopy() throws IOException {
        DiskFifoCache cache = new DiskFifoCache(folder.getRoot(), 1_000_000);
        cache.putWithTouch("ad_video-1", bytes("first"));
        // A second put under an existing key leaves the first content in place.
        cache.putWithTouch("ad_video-1", bytes("second"));

        File cached = cache.getWithTouch("ad_video-1");
        // Entries live directly in the cache directory, compared in canonical form.
        assertEquals(folder.getRoot().getCanonicalFile(), cached.getParentFile());
        assertArrayEquals("first".getBytes(), Files.readAllBytes(cached.toPath()));
        assertNull(cache.getWithTouch("missing"));

        cache.remove("ad_video-1");
        assertNull(cache.getWithTouch("ad_video-1"));
        cache.putWithTouch("other", bytes("x"));
        cache.clearAllCache();
        assertEquals(0, folder.getRoot().list().length);
    }

    @Test
    public void rejectsBadKeysAndAMissingDirectory() throws IOException {
        DiskFifoCache cache = new DiskFifoCache(folder.newFolder("cache"), 100);
        File outside = file("outside", 1, 0);
        // Keys that step out of the directory or hold upper-case letters are refused, and the file
        // outside the cache survives every attempt.
        assertThrows(IllegalArgumentException.class, () -> cache.putWithTouch("../escape", bytes("x")));
        assertThrows(IllegalArgumentException.class, () -> cache.putWithTouch("Upper", bytes("x")));
        assertThrows(IllegalArgumentException.class, () -> cache.getWithTouch("../outside"));
        assertThrows(IllegalArgumentException.class, () -> cache.remove("../outside"));
        assertTrue(outside.exists());
        // The cache directory must already exist.
        assertThrows(IllegalArgumentException.class, () -> new DiskFifoCache(new File(folder.getRoot(), "none"), 100));
    }

    @Test
    public void aCopyCutShortLeavesNoEntry() throws IOException {
        DiskFifoCache cache = new DiskFifoCache(folder.getRoot(), 1_000_000);
        // Yields the 7 bytes of "partial", then fails on the next read, as a lost connection
        // would.
        InputStream failing = new SequenceInputStream(bytes("partial"), new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("connection lost");
            }
        });
        assertThrows(IOException.class, () -> cache.putWithTouch("ad_video-1", failing));
        // The failed copy leaves no entry under the key, and a later put under it stores the whole
        // content.
        assertNull(cache.getWithTouch("ad_video-1"));
        cache.putWithTouch("ad_video-1", bytes("whole"));
        assertArrayEquals("whole".getBytes(), Files.readAllBytes(cache.getWithTouch("ad_video-1").toPath()));
    }

    @Test
    public void trimsTheOldestFilesPastTheLimitAndExpiredOnes() throws IOException {
        // Sizes total 60+50+10+5 = 125 bytes against a limit of 100.
        file("newest", 60, 1_000);
        file("older", 50, 2_000);
        file("oldest", 10, 3_000);
        file("expired", 5, 2L * 24 * 60 * 60 * 1000);

        // Dropping files oldest first gives 125-5 = 120, then 110, then 60, so only the newest
        // file stays.
        new DiskFifoCache(folder.getRoot(), 100).trimToSize();

        assertEquals(Arrays.asList("newest"), Arrays.asList(folder.getRoot().list()));
    }
}
