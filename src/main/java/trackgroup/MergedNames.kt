package trackgroup

/** The merged classes' name for Media3's TrackGroup. */
typealias TrackGroupInfo = androidx.media3.common.TrackGroup
