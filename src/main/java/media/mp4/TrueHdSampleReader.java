/*
 * Per-track reading state that pairs the track with its sample table and output, plus a rechunker
 * for TrueHD audio only.
 */
package media.mp4;

import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.TrueHdSampleRechunker;
import androidx.media3.extractor.mp4.Track;

public final class TrueHdSampleReader {
    public int pendingFrameCount;
    public final Track track;
    public final SampleTable trackState;
    public final TrackOutput output;
    public final TrueHdSampleRechunker trueHdParser;

    public TrueHdSampleReader(Track track, SampleTable trackState, TrackOutput output) {
        this.track = track;
        this.trackState = trackState;
        this.output = output;
        // Null for any other MIME type, so any use needs a null check first.
        this.trueHdParser = "audio/true-hd".equals(track.format.sampleMimeType) ? new TrueHdSampleRechunker() : null;
    }
}
