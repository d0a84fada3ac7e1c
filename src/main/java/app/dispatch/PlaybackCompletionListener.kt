/*
 * Resets player state when a MediaPlayer finishes. Kind 1 rewinds a fragment's video view to 0 and
 * clears its view model's mute flag, progress and time text. Any kind other than 0 or 1 clears an
 * audio view model's playing flag, progress and position text, and kind 0 forwards to l9_2.a.
 */
package app.dispatch

import android.media.MediaPlayer
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import app.downloads.VideoPlayerFragment
import app.viewmodel.AudioPlayerViewModel
import com.inmobi.media.l9_2

class PlaybackCompletionListener(
    val block: Any?,
    val kind: Int,
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        when (kind) {
            0 -> l9_2.a(block as l9_2, mp)
            1 -> {
                // Rewind the video and reset the player state
                val fragment = (block as VideoPlayerFragment)
                val binding = fragment.binding
                // binding!! requires completion to arrive while the fragment still holds its
                // binding.
                binding!!.video.seekTo(0)
                val incremented = fragment.viewModel
                incremented.isMuted.intercept(false)

                incremented.progress.intercept(0.0f)
                incremented.currentTime.intercept("0:00")
            }

            else ->
                {
                var receiver = (block as AudioPlayerViewModel)
                receiver.isPlaying.intercept(false)
                receiver.progress.intercept(0.0f)
                receiver.positionText.intercept("0:00")
            }
        }
    }
}

// The observables' set, under the name the kinds above call it by.
private fun ObservableBoolean.intercept(value: Boolean) = set(value)

private fun ObservableFloat.intercept(value: Float) = set(value)

/**
 * Each intercept is a plain set call, so bound views update through the observable's own change
 * notification.
 */
private fun <T> ObservableField<T>.intercept(value: T) = set(value)
