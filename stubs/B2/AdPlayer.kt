// Stands in for ExoPlayer 2 (not served here; Media3 is its successor, but app.media.AdHelper keeps both apart): its Player (the called members only).
package B2

interface AdPlayer {
    val currentTimeline: P4.Timeline
    val currentPeriodIndex: Int
    val isPlayingAd: Boolean
    val currentPosition: Long
    val currentAdGroupIndex: Int
    val currentAdIndexInAdGroup: Int
}
