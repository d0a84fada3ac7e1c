// Stands in for Media3's package-private mp4 DefaultSampleValues (the called member only).
package media.mp4;

public final class SampleDefaults {
    public final int descriptionIndex;

    public SampleDefaults(int descriptionIndex) {
        this.descriptionIndex = descriptionIndex;
    }
}
