// Stands in for ExoPlayer 2.18.1's Metadata (ExoPlayer 2 is not served) by Media3's.
package com.google.android.exoplayer2.metadata

typealias Metadata = androidx.media3.common.Metadata
