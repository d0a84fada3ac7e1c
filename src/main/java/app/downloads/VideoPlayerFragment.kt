package app.downloads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.collections.MultiActionHandler
import app.ads.FunctionObserver
import app.ui.binding.VideoControlBinding
import app.viewmodel.PlayerViewModel
import app.viewmodel.ViewPagerViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tiktok.downloader.nowatermark.save.video.R
import java.io.File

/**
 * A fragment that displays a video and manages video playback using a PlayerViewModel.
 */
class VideoPlayerFragment : Fragment() {

    // Lazily resolved ViewModel instance
    val viewModel: PlayerViewModel by viewModel()
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: VideoControlBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Initialize DataBinding for the fragment layout
        val binding: VideoControlBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_player_video, container, false
        )
        // Return the root view of the inflated layout
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Mark playback as stopped when the view is destroyed
        viewModel.isMuted.set(false)
        // Avoid memory leaks by removing the binding
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pause playback and reset the progress when the fragment is paused
        val vm = viewModel
        val playing = vm.isMuted
        // Pausing also resets the shown progress to the start, 0 and "0:00", not just the
        // playback.
        if (playing.get()) {
            playing.set(false)
            vm.seekEvent.setValue("PauseVideo")
            vm.progress.set(0F)
            vm.currentTime.set("0:00")
        }
    }

    override fun onResume() {
        super.onResume()
        // Start playback when the fragment is resumed, or once the video is prepared
        val vm = viewModel
        // isSeeking is true once PreparedListener has run. Before that, isPrepared records a
        // pending start for onPrepared to carry out.
        if (vm.isSeeking) {
            vm.isMuted.set(true)
            vm.seekEvent.setValue("StartVideo")
        } else
            vm.isPrepared = true
    }

    override fun onStart() {
        super.onStart()
        val vm = viewModel
        // Check if the shared sound setting differs from the viewModel state
        val sharedSound = ViewPagerViewModel.soundEnabled
        val favorite = vm.isFavorite
        val enabled = favorite.get()
        // When the two differ, flipping isFavorite makes it match the shared setting.
        if (sharedSound != enabled) {
            // If the state differs, toggle the viewModel state
            if (!vm.isBuffering.get()) {
                if (enabled) {
                    favorite.set(false)
                } else {
                    favorite.set(true)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bind the viewModel variable in the layout to the ViewModel instance
        val vm = viewModel
        val binding = binding!!
        binding.viewModel = vm
        // Read the video path from the arguments
        val imagePath = requireArguments().getString(ARG_VIDEO, null)
        // A null or missing path sets isBuffering, which also blocks the sound sync in onStart.
        if (imagePath == null || !File(imagePath).exists()) {
            // Flag the missing file
            vm.isBuffering.set(true)
            vm.isFavorite.set(false)
        } else {
            vm.savePath = imagePath
            vm.seekEvent.postValue("FirstInit")
        }
        viewModel.seekEvent.observe(viewLifecycleOwner,
            FunctionObserver(MultiActionHandler(this, 22), 5))
    }

    companion object {
        private const val ARG_VIDEO = "savePath"
    }
}
