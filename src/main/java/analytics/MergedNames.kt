package analytics

/** The merged classes' name for Media3's AnalyticsListener. */
typealias AnalyticsCallback = androidx.media3.exoplayer.analytics.AnalyticsListener
