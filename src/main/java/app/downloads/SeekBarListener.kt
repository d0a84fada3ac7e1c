package app.downloads

import androidx.fragment.app.Fragment
import app.viewmodel.AudioPlayerViewModel
import app.viewmodel.PlayerViewModel
import com.google.android.material.slider.Slider

/**
 * Listener class for slider changes in the PlayerFragment or VideoPlayerFragment.
 * This class implements the Slider.OnChangeListener interface and responds to changes in the slider.

 * @property fragment The fragment where the slider is located.
 * @property type The type of the fragment (0 for PlayerFragment, any other value for VideoPlayerFragment).
 */
class SeekBarListener(
    val fragment: Fragment,
    val type: Int
): Slider.OnChangeListener {
    /**
     * Callback function for slider value changes.
     * This function is called when the slider's value changes.

     * @param slider The slider View that triggered the change.
     * @param value The new value of the slider.
     * @param fromUser Boolean indicating if the change was made by the user or programmatically.
     */
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {

        // Any type other than 0 is cast to VideoPlayerFragment; a mismatched fragment throws
        // ClassCastException.
        when (type) {
            0 -> {
                // Handle slider change for PlayerFragment
                if (fromUser) {
                    val viewModel = (fragment as PlayerFragment).viewModel
                    // The value is treated as milliseconds and truncated, so 12345.9 seeks to
                    // 12345 ms.
                    val progress = value.toInt()
                    viewModel.mediaPlayer.seekTo(progress)
                    viewModel.positionText.set(AudioPlayerViewModel.formatTime(progress))
                }
            }
            else -> {
                // Handle slider change for VideoPlayerFragment (other types)
                if (fromUser) {
                    val vid = fragment as VideoPlayerFragment
                    // Needs the video view to still exist; binding is null after onDestroyView.
                    val binding = vid.binding!!
                    val progress = value.toInt()
                    binding.video.seekTo(progress)
                    vid.viewModel.currentTime.set(PlayerViewModel.formatTime(progress))
                }
            }
        }
    }
}
