// Stands in for ExoPlayer 2 (not served here; Media3 is its successor, but app.media.AdHelper keeps both apart): its MediaPeriodId.
package q5

class MediaPeriodId @JvmOverloads constructor(
    @JvmField val periodUid: Any,
    @JvmField val adGroupIndex: Int = -1,
    @JvmField val adIndexInAdGroup: Int = -1,
    @JvmField val nextAdGroupIndex: Int = -1
)
