package timing;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.CuesWithTiming;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Media3's CuesWithTiming under the names the cue resolver reads: startTime, endTime and sample are
 * its startTimeUs, endTimeUs and cues.
 */
public class TimedEntry extends CuesWithTiming {
    public final long startTime;
    public final long endTime;
    public final ImmutableList<Cue> sample;

    public TimedEntry(List<Cue> cues, long startTimeUs, long durationUs) {
        super(cues, startTimeUs, durationUs);
        this.startTime = this.startTimeUs;
        this.endTime = this.endTimeUs;
        this.sample = this.cues;
    }
}
