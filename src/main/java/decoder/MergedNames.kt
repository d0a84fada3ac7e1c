package decoder

/** The merged classes' name for Media3's DecoderCounters. */
typealias DecoderCounts = androidx.media3.exoplayer.DecoderCounters
