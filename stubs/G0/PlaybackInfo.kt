// Stands in for Media3's package-private PlaybackInfo (the called members only).
package G0

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId

class PlaybackInfo(val timeline: Timeline, val periodId: MediaPeriodId)
