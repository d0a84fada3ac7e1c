package app.downloads

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.adapter.MultiCallbackHandler
import app.ads.FunctionObserver
import app.download.list.FinishedAdapter
import app.dataclass.adapter.FinishedAModel
import app.ui.binding.ListContainerBinding
import app.viewmodel.AppStartViewModel
import app.viewmodel.ListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tiktok.downloader.nowatermark.save.video.R
import tiktok.downloader.nowatermark.save.video.view.activity.MainActivity

/**
 * A fragment for displaying and managing the list of downloaded items.
 */
class DownloadListFragment : Fragment() {

    val viewModel: ListViewModel by viewModel()
    /**
     * Non-null only between onCreateView and onDestroyView; every !! on it assumes that window.
     */
    var binding: ListContainerBinding? = null

    /**
     * Populates the given list into the RecyclerView.
     * @param items The list of items to display.
     */
    fun showList(items: ArrayList<FinishedAModel>) {
        // Only valid while the view exists; binding is null after onDestroyView.
        val binding = binding!! // Accessing the binding property of this fragment
        val adapter = FinishedAdapter(items, MultiCallbackHandler(this, 7))
        binding.adapter = adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binding initialization with ListContainerBinding
        val binding: ListContainerBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_finished, container, false)
        this.binding = binding
        return binding.root // Return the root view of the fragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Clear the badge on the downloads tab of the main activity's bottom navigation
        (activity as? MainActivity)?.apply {
            // Inside apply, binding resolves to the activity's binding, not this fragment's. This
            // runs on every resume, so returning to this tab clears the badge.
            if (binding.bottomNav.getBadge(R.id.download_navigation) != null)
                binding.bottomNav.removeBadge(R.id.download_navigation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.viewModel = viewModel

        // Hide the container
        binding!!.container.isVisible = false

        // Every observer stops with the view's lifecycle, so a recreated view adds no second one
        // and a destroyed view gets no events.
        viewModel.itemsEvent.observe(viewLifecycleOwner, FunctionObserver(ListEventHandler(this, 2), 4))

        AppStartViewModel.adEvents.observe(
            viewLifecycleOwner,
            FunctionObserver(ListEventHandler(this, 3), 4)
        )

        viewModel.updatedEvent.observe(viewLifecycleOwner, FunctionObserver(ListEventHandler(this, 0), 4))

        viewModel.errorEvent.observe(viewLifecycleOwner, FunctionObserver(ListEventHandler(this, 1), 4))
    }

    companion object {
        /**
         * The fragment must be attached. A null context makes the cast to ClipboardManager throw,
         * and getString needs a context too.
         */
        fun copyToClipboard(fragment: DownloadListFragment, s: String) {
            // Access the Clipboard service
            val clipboard = fragment.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Create a ClipData object to hold the text and set it as the primary clip in the clipboard
            val clip = ClipData.newPlainText(fragment.getString(R.string.clean_link), s)
            // The string resource is only the clip's label; the copied text is s.
            clipboard.setPrimaryClip(clip)
        }
    }
}
