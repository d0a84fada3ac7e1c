package tracks

/** The merged classes' name for Media3's DefaultTrackSelector.Parameters. */
typealias TrackSelectorParams = androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters
