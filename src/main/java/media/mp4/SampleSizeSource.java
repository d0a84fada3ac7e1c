/*
 * Contract for a per-sample size table: a fixed size, a sample count, and sizes read one after
 * another.
 */
package media.mp4;

public interface SampleSizeSource {
    int getFixedSampleSize();
    int getSampleCount();
    int readNextSampleSize();
}
