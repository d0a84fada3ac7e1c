// Stand-in for Media3 DefaultTrackSelector's private TrackInfo.Factory: the candidate tracks of one group.
package tracks;

import androidx.media3.common.TrackGroup;
import java.util.List;

public interface TrackListFactory {
    List<Object> createTracks(int rendererIndex, TrackGroup group, int[] formatSupport);
}
