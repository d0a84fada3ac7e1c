package z0

/** Media3's Timeline.Period under the name app.media.AdHelper uses. */
typealias Period = androidx.media3.common.Timeline.Period
