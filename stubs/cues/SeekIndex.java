// Stands in for Media3's package-private exoplayer.text.CuesResolver: the cue-resolver interface.
package cues;

import androidx.media3.common.text.Cue;

import com.google.common.collect.ImmutableList;

import timing.TimedEntry;

public interface SeekIndex {
    boolean add(TimedEntry cues, long currentPositionUs);

    ImmutableList<Cue> getSample(long timeUs);

    void discardBefore(long timeUs);

    long getSyncTime(long timeUs);

    long getNextTime(long timeUs);

    void clear();
}
