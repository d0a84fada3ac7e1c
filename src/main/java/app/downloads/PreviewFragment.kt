package app.downloads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.collections.MultiActionHandler
import app.ads.FunctionObserver
import app.ui.binding.IconItemBinding
import app.viewmodel.InputViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tiktok.downloader.nowatermark.save.video.R
import java.io.File

/**
 * A fragment that previews a saved file.
 */
class PreviewFragment : Fragment() {
    private val viewModel: InputViewModel by viewModel()
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: IconItemBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        // Initialize DataBinding for the fragment's layout
        val binding: IconItemBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_player_image, container, false
        )
        this.binding = binding
        // Return the root view of the inflated layout
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = viewModel
        // onCreateView has already set binding before onViewCreated runs.
        val binding = binding!!
        // Set the viewModel variable in the binding instance
        binding.viewModel = vm
        // Get the file path from the arguments
        val imagePath = requireArguments().getString(ARG_IMAGE, null)
        // Check if the file exists at the given path
        if (imagePath == null || !File(imagePath).exists()) {
            // Flag the missing file
            vm.isValid.set(true)
        } else {
            vm.text.set(imagePath)
        }
        // Observe the view model's events
        vm.submitEvent.observe(
            viewLifecycleOwner,
            FunctionObserver(MultiActionHandler(this, 20), 3)
        )
    }

    companion object {
        /**
         * The player fragments use the same key, so one argument bundle fits any of them.
         */
        private const val ARG_IMAGE = "savePath"
    }
}
