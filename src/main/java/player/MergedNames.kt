package player

/** The merged classes' names for Media3's player types. */
typealias MetadataSnapshot = androidx.media3.common.MediaMetadata
typealias PlayerDeviceInfo = androidx.media3.common.DeviceInfo
typealias PlayerEventListener = androidx.media3.common.Player.Listener
typealias TrackFormat = androidx.media3.common.Format
