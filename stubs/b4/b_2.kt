// Stands in for ExoPlayer 2.18.1's Id3Decoder.FramePredicate (ExoPlayer 2 is not served) by Media3's.
package b4

typealias b_2 = androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
