/*
 * Keeps files in one directory as a cache keyed by restricted names, using each file's
 * last-modified time as its age. Reads and writes through getWithTouch and putWithTouch refresh
 * that time. Each new write then queues trimToSize on a static single-thread executor. trimToSize
 * deletes files older than a day and then the oldest files past the byte limit.
 */
package net.belvevo.sdk.rewardedad.internal.io;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * 書き込み、読み込みの時刻をtouchして保持するようにし、古い順にtrimToSizeされるようにする。
 */
public final class DiskFifoCache {
    /**
     * Static and single-threaded, so cleanups from all cache instances run one at a time in the
     * order they were submitted.
     */
    private static final ExecutorService sExecutorService = Executors.newSingleThreadExecutor();
    /**
     * 1000*60*60*24 = 86,400,000 ms, one day; trimToSize deletes any file not touched within this
     * span, whatever the total size.
     */
    private static final int LIFE_SPAN = 1000 * 60 * 60 * 24;
    public void validateKey(String key) {
        if (!VALID_KEY_PATTERN.matcher(key).matches()) {
            throw new IllegalArgumentException("invalid key for DiskFifoCache: " + key);
        }
    }

    /**
     * Allows only lowercase letters, digits, '_' and '-', 1 to 120 characters, so a key holds no
     * '/' or '.' and names a file directly in mDirectory; "ad_42" passes, "Ad.mp4" throws.
     */
    private static final Pattern VALID_KEY_PATTERN = Pattern.compile("[a-z0-9_-]{1,120}");

    /**
     * Returns the shared ExecutorService on which cache cleanup runs.
     */
    public static ExecutorService getExecutorService() {
        return sExecutorService;
    }

    /**
     * Directory to store cached files.
     */
    private final File mDirectory;

    /**
     * Maximum size of this cache in bytes.
     */
    private final long mMaxSize;

    /**
     * The directory must already exist; it is not created here, and maxSize is not checked.
     */
    public DiskFifoCache(File directory, long maxSize) {
        if (!directory.exists()) {
            throw new IllegalArgumentException("cache directory doesn't exist: " + directory.getName());
        }
        mDirectory = directory;
        mMaxSize = maxSize;
    }

    /**
     * Last-modified time drives both the eviction order and the expiry in trimToSize. Missing
     * paths and directories are skipped, and the result of setLastModified is ignored.
     */
    private void touch(@NonNull File f) {
        if (f.exists() && f.isFile()) {
            f.setLastModified(System.currentTimeMillis());
        }
    }

    /**
     * Not recursive: a non-empty subdirectory fails to delete and throws, leaving the remaining
     * entries in place.
     */
    public void clearAllCache() {
        for (File f: mDirectory.listFiles()) {
            if (!f.delete()) {
                throw new IllegalStateException("can't delete cache files: " + f.getName());
            }
        }
    }

    /**
     * 指定したファイルを取得する
     *
     * @param fileName ファイル名
     * @return 取得したファイル。存在しない場合、または正規パスを取得できない場合はnull
     */
    @Nullable
    public File getWithTouch(String fileName) {
        validateKey(fileName);
        File f = new File(mDirectory, fileName);
        if (!f.exists()) {
            return null;
        }
        // Touching on read makes recently read entries survive trimming longer.
        touch(f);
        try {
            return f.getCanonicalFile();
        }
        catch (IOException e) {
            return null;
        }
    }

    public void putWithTouch(String fileName, InputStream in) throws IOException {
        validateKey(fileName);
        File f = new File(mDirectory, fileName);
        // An existing entry is kept as is: the stream is not read, the content is not replaced and
        // no cleanup is queued.
        if (f.exists()) {
            touch(f);
            return;
        }

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(f);
            int size = 1024 * 8;
            byte[] bytes = new byte[size];
            int len;
            while ((len = in.read(bytes)) != -1) {
                out.write(bytes, 0, len);
            }
        }
        catch (IOException e) {
            // A partial copy is no entry: later puts would keep it and gets return it.
            IOUtils.closeQuietly(out);
            f.delete();
            throw e;
        }
        finally {
            IOUtils.closeQuietly(out);
        }

        // Reached only after a complete copy, because the catch block rethrows.
        sExecutorService.submit(cleanupCallable);
    }

    public void remove(String fileName) {
        validateKey(fileName);
        File f = new File(mDirectory, fileName);
        if (f.exists() && !f.delete()) {
            throw new IllegalStateException("can't delete cache file: " + f.getName());
        }
    }

    private final Callable<Void> cleanupCallable = new Callable<Void>() {
        @Override
        public Void call() {
            // Holds this cache's monitor while trimming.
            synchronized (DiskFifoCache.this) {
                trimToSize();
            }
            return null;
        }
    };

    /**
     * Walks the files newest first. Expired files are deleted without being counted. Each other
     * file adds its length to a running total and is deleted once the total passes mMaxSize.
     * Example: limit 100, files of 60, 30 and 20 bytes give totals 60, 90 and 110, so only the
     * 20-byte file goes. A deleted file's length stays in the total, so every older file is
     * deleted too.
     */
    public void trimToSize() {
        List<File> files = Arrays.asList(mDirectory.listFiles());
        // newest first, so the oldest files are the ones dropped once the size limit is exceeded
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                if (f1.lastModified() < f2.lastModified()) return 1;
                if (f1.lastModified() == f2.lastModified()) return 0;
                return -1;
            }
        });

        long size = 0;
        for (File f: files) {
            if (System.currentTimeMillis() - f.lastModified() > LIFE_SPAN) {
                if (!f.delete()) {
                    throw new IllegalStateException("can't delete outdated cache files");
                }
                continue;
            }

            size += f.length();
            if (mMaxSize < size) {
                if (!f.delete()) {
                    throw new IllegalStateException("can't delete excessive cache files");
                }
            }
        }
    }
}
