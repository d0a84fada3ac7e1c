package app.dispatch

import androidx.media3.exoplayer.audio.AudioSink

/**
 * Kind 18 tells the audio sink's listener that the track of the given configuration was released.
 */
class PairDispatchRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {
    override fun run() {
        (first as AudioSink.Listener).onAudioTrackReleased(second as AudioSink.AudioTrackConfig)
    }
}
