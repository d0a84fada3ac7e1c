package app.downloads

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.collections.MultiActionHandler
import app.ads.FunctionObserver
import app.dispatch.PlaybackCompletionListener
import app.ui.binding.SliderItemBinding
import app.viewmodel.AudioPlayerViewModel
import app.viewmodel.ViewPagerViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tiktok.downloader.nowatermark.save.video.R
import java.io.File

/**
 * A fragment that plays a saved audio file and allows controlling its playback.
 */
class PlayerFragment : Fragment() {

    val viewModel: AudioPlayerViewModel by viewModel()
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: SliderItemBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Initialize DataBinding for the fragment layout using SliderItemBinding
        val binding: SliderItemBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_player_music, container, false
        )
        // Return the root view of the layout
        this.binding = binding
        return binding.root
    }

    /**
     * Clearing isPlaying here keeps onPause on a recreated view from pausing a player it did not
     * start. The player goes with its view: the next view makes its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Mark playback as stopped when the view is destroyed
        viewModel.isPlaying.set(false)
        if (!viewModel.isLoading.get()) viewModel.mediaPlayer.release()
        // Avoid memory leaks by removing the binding
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pause playback if it is running
        val vm = viewModel
        // Only pauses a player that is marked as playing.
        if (vm.isPlaying.get())
            vm.pause()
    }

    /**
     * onResume runs after onViewCreated, so when the file exists, the player is already prepared
     * here.
     */
    override fun onResume() {
        super.onResume()
        // Start playback when the fragment is resumed
        viewModel.play()
    }

    override fun onStart() {
        super.onStart()
        val vm = viewModel
        // Check if the shared sound setting differs from the viewModel state
        val sharedSound = ViewPagerViewModel.soundEnabled
        val sound = vm.soundEnabled
        val enabled = sound.get()
        // When the two differ, flipping the local flag makes it match the shared setting.
        if (sharedSound != enabled) {
            // If the state differs, toggle the viewModel state
            if (!vm.isLoading.get()) {
                if (enabled) {
                    sound.set(false)
                } else {
                    sound.set(true)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bind the viewModel variable in the binding to the ViewModel instance
        val vm = viewModel
        val binding = binding!!
        binding.viewModel = vm
        // Read the file paths from the arguments
        val imagePath = requireArguments().getString(ARG_AUDIO, null)
        // coverPath defaults to "", so titleText is never set to null.
        val saveTemp = requireArguments().getString("coverPath", "")
        if (imagePath == null || !File(imagePath).exists()) {
            // Flag the missing file
            vm.isLoading.set(true)
            vm.soundEnabled.set(false)
        } else {
            vm.titleText.set(saveTemp)
            vm.playbackEvents.postValue("FirstInit")
            // A new player is created on every view creation. setDataSource and prepare run
            // synchronously on the main thread and throw for an unreadable file.
            vm.mediaPlayer = MediaPlayer()
            vm.mediaPlayer.apply {
                reset()
                setDataSource(imagePath)
                prepare()
                setOnCompletionListener(PlaybackCompletionListener(vm, 2))
                // The duration is in milliseconds, so a 90 s clip gives 90000.0. This matches the
                // millisecond seeks in SeekBarListener.
                vm.duration.set(duration.toFloat())
            }
        }
        viewModel.playbackEvents.observe(viewLifecycleOwner,
            FunctionObserver(MultiActionHandler(this, 21), 4))
    }

    companion object {
        private const val ARG_AUDIO = "savePath"
    }
}
