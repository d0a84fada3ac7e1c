package N0

/** Media3's MediaPeriodId under the name app.media.AdHelper uses. */
typealias PeriodId = androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
