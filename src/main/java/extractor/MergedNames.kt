package extractor

/** The merged classes' name for Media3's FlacStreamMetadata. */
typealias StreamMetadataInfo = androidx.media3.extractor.FlacStreamMetadata
