// Stands in for ExoPlayer 2 (not served here; Media3 is its successor, but app.media.AdHelper keeps both apart): its Timeline.Period (a period without ad groups).
package P4

class PeriodInfo {
    @JvmField
    var positionInWindowUs = 0L

    /** The index of the ad group at or before the position; -1 (C.INDEX_UNSET): this period has none. */
    fun getAdGroupIndexForPositionUs(positionUs: Long): Int = -1
}
