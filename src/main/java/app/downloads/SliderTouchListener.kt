package app.downloads

import androidx.fragment.app.Fragment
import com.google.android.material.slider.Slider

/**
 * Holds playback while the user drags a player's slider, so the position updates do not move the
 * thumb under the finger; playback goes on when the drag ends, if it was playing. Type 0 is the
 * PlayerFragment, any other type the VideoPlayerFragment.
 */
class SliderTouchListener(val fragment: Fragment, val type: Int) :
    Slider.OnSliderTouchListener {

    private var wasPlaying = false

    override fun onStartTrackingTouch(slider: Slider) {
        when (type) {
            0 -> {
                val viewModel = (fragment as PlayerFragment).viewModel
                if (viewModel.isPlaying.get()) {
                    wasPlaying = true
                    viewModel.pause()
                }
            }
            else -> {
                val viewModel = (fragment as VideoPlayerFragment).viewModel
                if (viewModel.isMuted.get()) {
                    wasPlaying = true
                    viewModel.isMuted.set(false)
                    viewModel.seekEvent.setValue("PauseVideo")
                }
            }
        }
    }

    override fun onStopTrackingTouch(slider: Slider) {
        if (!wasPlaying) return
        wasPlaying = false
        when (type) {
            0 -> (fragment as PlayerFragment).viewModel.play()
            else -> {
                val viewModel = (fragment as VideoPlayerFragment).viewModel
                viewModel.isMuted.set(true)
                viewModel.seekEvent.setValue("StartVideo")
            }
        }
    }
}
