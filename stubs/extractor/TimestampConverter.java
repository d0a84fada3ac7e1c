// Stand-in for Media3 BinarySearchSeeker's protected SeekTimestampConverter: the target value a seek time maps to.
package extractor;

public interface TimestampConverter {
    long clampPosition(long timeUs);
}
