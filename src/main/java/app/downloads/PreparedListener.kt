package app.downloads

import android.media.MediaPlayer

/**
 * Listener class for preparing the video for playback.
 * This class implements the OnPreparedListener interface of the MediaPlayer and is responsible
 * for setting up the video playback once it has been prepared and is ready to be played.

 * @property fragment The VideoPlayerFragment instance that holds the video playback.
 */
class PreparedListener(
    val fragment: VideoPlayerFragment
): MediaPlayer.OnPreparedListener {
    /**
     * Callback function for the MediaPlayer's preparation completion.
     * This function is called when the video has been successfully prepared and is ready to be played.
     *
     * @param mp The MediaPlayer associated with the video.
     */
    override fun onPrepared(mp: MediaPlayer?) {

        val viewModel = fragment.viewModel
        // Assumes the view still exists when preparation completes.
        val binding = fragment.binding!!

        // speed receives the video's duration.
        viewModel.speed.set(binding.video.duration.toFloat())
        // isSeeking marks the video as prepared, so a later onResume starts playback directly.
        viewModel.isSeeking = true

        // Start playback now if a start was requested before the video was prepared
        if (viewModel.isPrepared) {
            // Clear the pending start flag
            viewModel.isPrepared = false
            viewModel.isMuted.set(true)
            viewModel.seekEvent.setValue("StartVideo")
        }
    }
}
