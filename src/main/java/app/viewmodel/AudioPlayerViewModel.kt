/*
 * Backs an audio player screen with data-binding observables that mirror a MediaPlayer. The caller
 * must assign mediaPlayer before calling play or pause; otherwise the lateinit access throws. play
 * starts playback and launches a coroutine that copies the position into progress and positionText
 * once a second. pause clears isPlaying, which ends that loop at its next check. The starting
 * sound setting is copied from ViewPagerViewModel's shared flag when the model is created.
 */
package app.viewmodel

import android.media.MediaPlayer
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.binding.BindingText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AudioPlayerViewModel : ViewModel() {

    lateinit var mediaPlayer: MediaPlayer
    private var isPaused = false

    @JvmField
    val titleText = BindingText("")
    @JvmField
    val positionText = BindingText("0:00")
    @JvmField
    val isLoading = ObservableBoolean(false)
    @JvmField
    val isPlaying = ObservableBoolean(false)
    @JvmField
    val soundEnabled: ObservableBoolean
    @JvmField
    val progress = ObservableFloat(0F)
    /**
     * Positions are published only below duration. While it keeps its starting value of 1, every
     * position of 1 ms or more is skipped until the caller sets the real length.
     */
    @JvmField
    val duration = ObservableFloat(1F)

    @JvmField
    val playbackEvents = MutableLiveData<String?>()

    init {
        soundEnabled = ObservableBoolean(ViewPagerViewModel.soundEnabled)
    }

    companion object {
        /**
         * For example, 65432 ms is 65 s, which gives 1 min and 5 s. A remainder under 10 gets a
         * leading zero, so the result is "1:05". There is no hour field, so 3600000 ms gives
         * "60:00".
         */
        fun formatTime(milliseconds: Int): String {
            val seconds = milliseconds / 1000
            val mins = seconds / 60
            val remainingSeconds = seconds - mins * 60
            return (mins.toString() + ":"
                    + (if (remainingSeconds / 10 == 0) "0" else "") + remainingSeconds)
        }
    }

    fun play() {
        // While isLoading is set, play does nothing: playback does not start and no loop is
        // launched.
        if (!isLoading.get()) {
            isPlaying.set(true)
            mediaPlayer.start()
            // Polls once a second on the main thread, stops as soon as the player stops or is
            // marked stopped (a released player is not asked), and is cancelled with viewModelScope.
            viewModelScope.launch(Dispatchers.Main) {
                while (isPlaying.get() && mediaPlayer.isPlaying) {
                    val currentPosition = mediaPlayer.currentPosition
                    if (currentPosition >= 0 && currentPosition.toFloat() < duration.get()) {
                        progress.set(currentPosition.toFloat())
                        positionText.set(formatTime(currentPosition))
                    }
                    delay(1000)
                }
            }
        }
    }

    fun pause() {
        isPlaying.set(false)
        mediaPlayer.pause()
    }
}
