// Stands in for Media3's package-private mp4 TrackSampleTable (the called member only).
package media.mp4;

import androidx.media3.extractor.mp4.Track;

public final class SampleTable {
    public final Track track;

    public SampleTable(Track track) {
        this.track = track;
    }
}
