// Stands in for Media3's package-private mp4 AtomParsers.SampleSizeBox.
package media3mp4;

public interface SampleSizeProvider {
    int getSampleCount();

    int getFixedSampleSize();

    int readNextSampleSize();
}
