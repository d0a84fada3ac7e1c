package text

/** The merged classes' name for Media3's CueGroup. */
typealias CueBatch = androidx.media3.common.text.CueGroup
