package codec

/** The merged classes' name for Media3's MediaCodecInfo. */
typealias CodecInfo = androidx.media3.exoplayer.mediacodec.MediaCodecInfo
