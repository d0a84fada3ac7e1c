package media.mp4;

import extract.TrueHdRechunker;

import output.SampleOutput;

/**
 * trueHdParser exists only for "audio/true-hd" tracks and is null for all others.
 */
public final class TrueHdSampleReader {
    public int pendingFrameCount;
    public final TrackInfo track;
    public final SampleTable trackState;
    public final SampleOutput output;
    public final TrueHdRechunker trueHdParser;

    public TrueHdSampleReader(TrackInfo track, SampleTable trackState, SampleOutput output) {
        this.track = track;
        this.trackState = trackState;
        this.output = output;
        this.trueHdParser = "audio/true-hd".equals(track.format.sampleMimeType) ? new TrueHdRechunker(1) : null;
    }
}
