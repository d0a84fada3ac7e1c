package z0

/** Media3's Timeline under the name app.media.AdHelper uses. */
typealias WindowTimeline = androidx.media3.common.Timeline
