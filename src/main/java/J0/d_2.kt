// Media3's DrmSessionEventListener.EventDispatcher under its R8 name.
package J0

typealias d_2 = androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher
