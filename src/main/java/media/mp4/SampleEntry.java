/*
 * Immutable record of one sample's byte offset, its size in bytes, and whether it is a sync
 * sample.
 */
package media.mp4;

public final class SampleEntry {
    public final long offset;
    public final boolean isSyncSample;
    public final int size;

    public SampleEntry(long offset, boolean isSyncSample, int size) {
        this.offset = offset;
        this.isSyncSample = isSyncSample;
        this.size = size;
    }
}
