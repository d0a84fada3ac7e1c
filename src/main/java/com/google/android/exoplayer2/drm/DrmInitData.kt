package com.google.android.exoplayer2.drm

/** ExoPlayer 2's DrmInitData is Media3's (the same class, renamed with the library). */
typealias DrmInitData = androidx.media3.common.DrmInitData
