// Stands in for Media3's package-private ExoPlayerImpl (the called members only), over the public Player.
package G0

import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId

class PlayerImpl(private val player: Player) {
    val currentTimeline: Timeline get() = player.currentTimeline
    val isPlayingAd: Boolean get() = player.isPlayingAd
    val currentPosition: Long get() = player.currentPosition
    val currentAdGroupIndex: Int get() = player.currentAdGroupIndex
    val currentAdIndexInAdGroup: Int get() = player.currentAdIndexInAdGroup

    /** The playing period of the current timeline. */
    val playbackInfo: PlaybackInfo
        get() {
            val timeline = player.currentTimeline
            val uid = if (timeline.isEmpty) Any() else timeline.getUidOfPeriod(player.currentPeriodIndex)
            return PlaybackInfo(timeline, MediaPeriodId(uid))
        }

    fun verifyApplicationThread() {
        check(Looper.myLooper() == player.applicationLooper) { "Player is accessed on the wrong thread." }
    }
}
