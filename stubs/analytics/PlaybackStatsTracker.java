// Stand-in for Media3 PlaybackStatsListener's private PlaybackStatsTracker: the running totals that the
// analytics events of app.dispatch.CallbackDispatcher add to, as an AnalyticsListener.
package analytics;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public class PlaybackStatsTracker implements AnalyticsListener {
    public PlaybackException playbackError;
    public long totalDroppedBuffers;
    public long totalSkippedBuffers;
}
