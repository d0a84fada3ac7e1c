// Stand-in for Media3 DefaultTrackSelector's private TrackInfo: one track of a group with its support flags.
package tracks;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/**
 * Concrete and without selection-eligibility checks, unlike Media3's abstract TrackInfo, whose
 * subclasses implement them.
 */
public class TrackEntry {
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final Format format;
    public final DefaultTrackSelector.Parameters parameters;
    public final int formatSupport;

    public TrackEntry(int rendererIndex, TrackGroup trackGroup, int trackIndex,
            DefaultTrackSelector.Parameters parameters, int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.format = trackGroup.getFormat(trackIndex);
        this.parameters = parameters;
        this.formatSupport = formatSupport;
    }
}
