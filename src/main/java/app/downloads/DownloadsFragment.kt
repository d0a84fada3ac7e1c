/*
 * Hosts the download screen. It inflates the data-bound layout, wires the view model's four event
 * streams to DownloadEventHandler instances, and opens the dialogs that those handlers and the
 * dialog callbacks ask for. onCreateView sets binding. onViewCreated then attaches the view model,
 * the observers, the text watcher and a new DownloadManager tied to this fragment, so anything
 * that reads binding earlier finds null. onResume consumes a pending link from
 * AppStartViewModel.currentTag and refreshes the remaining-downloads text. Dialog results come
 * back through PrepareDialogCallback, NotEnoughCallback and ActionContext, which call into this
 * fragment and its view model.
 */
package app.downloads

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.action.ActionContext
import app.ads.FunctionObserver
import app.bridge.WrapperAdapter
import app.dispatch.ProgressRunnable
import app.download.list.DownloadAdapter
import app.download.DownloadManager
import app.model.DownloadItem
import app.request.DownloadRequest
import app.text.TextWatcherAdapter
import app.ui.binding.EditableItemBinding
import app.viewmodel.AppStartViewModel
import app.viewmodel.DownloadViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tiktok.downloader.nowatermark.save.video.R
import tiktok.downloader.nowatermark.save.video.dataclass.ServerDataModel
import ui.dialog.AdDialogFragment
import ui.dialog.DownloadDialogFragment

class DownloadsFragment : Fragment() {
    val viewModel: DownloadViewModel by viewModel()
    /**
     * Null until onCreateView runs. The event handlers and DeleteClickListener reach it through
     * safe calls.
     */
    var binding: EditableItemBinding? = null

    /**
     * Shows no dialog. It puts fileName on the clipboard as plain text, labelled with the
     * file_path string.
     */
    fun showCopyDialog(fileName: String?) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData
        clip = ClipData.newPlainText(getString(R.string.file_path), fileName)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * PrepareDialogCallback keeps isNotEnough, fileName, response and callback1. It later uses
     * isNotEnough to choose between opening the download dialog and preparing the request.
     */
    fun showPreparingDialog(fileName: String?, response: ServerDataModel?, callback1: DownloadRequest?, isNotEnough: Boolean) {
        val dialogFragment = AdDialogFragment()
        val arg = Bundle()
        arg.putString("tempName", fileName)
        arg.putBoolean("isNotEnough", true)
        dialogFragment.arguments = arg
        dialogFragment.callback = PrepareDialogCallback(isNotEnough, this, fileName, response, callback1)
        dialogFragment.show(parentFragmentManager, "PreparingDialog")
    }

    /**
     * Replaces the whole adapter rather than its contents, so the list is rebuilt each time the
     * open event delivers items. Before the view exists the call does nothing.
     */
    fun setItems(items: ArrayList<DownloadItem>) {
        val editableBinding: EditableItemBinding? = binding

        if (editableBinding != null) {
            // Update the adapter
            editableBinding.adapter = DownloadAdapter(items, WrapperAdapter(this, 14))
        }
    }

    /**
     * Uses a null temp name and NotEnoughCallback, under the same "PreparingDialog" tag as
     * showPreparingDialog.
     */
    fun showNotEnoughDialog() {
        val dialogFragment = AdDialogFragment()
        val arg = Bundle()
        arg.putString("tempName", null)
        arg.putBoolean("isNotEnough", false)
        dialogFragment.arguments = arg
        dialogFragment.callback = NotEnoughCallback(this)

        dialogFragment.show(parentFragmentManager, "PreparingDialog")
    }

    fun showSoDialog(fileName: String?, response: ServerDataModel) {
        val dialog = DownloadDialogFragment()
        val arg = Bundle()
        arg.putParcelable("response", response)
        arg.putString("tempName", fileName)
        dialog.arguments = arg
        // ActionContext is built with mode 4 and holds both this dialog and the response for its
        // callback.
        dialog.callback = ActionContext(this, dialog, response, 4)
        dialog.show(parentFragmentManager, "SODialog")
    }

    /**
     * Posting to the main looper makes the ProgressRunnable run on the UI thread, whatever thread
     * calls this.
     */
    fun postProgress(sessionId: Int, size: Long) {
        Handler(Looper.getMainLooper()).post(ProgressRunnable(this, sessionId, 1, size))
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_download, viewGroup, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val vm = viewModel
        if (!DownloadManager.activeModels.isEmpty()) {
            com.bumptech.glide.e_2.i()
        }
        // downloading is cleared on every view teardown, whether or not downloads remain active.
        vm.downloading.set(false)
    }

    override fun onResume() {
        super.onResume()
        val tag = AppStartViewModel.currentTag
        // The tag is cleared before use, so a pending link is submitted once and not again on
        // later resumes.
        AppStartViewModel.currentTag = null
        if (tag != null) {
            viewModel.linkInput.set(tag)
            viewModel.onLinkSubmitted()
        }
        if (viewModel.introVisible.get()) {
            val messageBuilder = viewModel.state.context.getString(R.string.limited_downloads_you_have)
            // The text is the limited_downloads_you_have string, a space, then the count. For
            // example, with 5 left it ends in " 5".
            val messageText = "$messageBuilder ${viewModel.remainingDownloads()}"
            viewModel.statusText.set(messageText)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val editableBinding: EditableItemBinding? = binding
        if (editableBinding != null) {
            // Update the viewModel
            editableBinding.viewModel = viewModel
        }

        // Each mode picks a handler branch: snackbar events go to 0, share events to 3 (the
        // ServerDataModel branch), open events to 1 and done events to 2.
        viewModel.snackBarEvent.observe(viewLifecycleOwner, FunctionObserver(DownloadEventHandler(this, 0), 3))
        viewModel.shareEvent.observe(viewLifecycleOwner, FunctionObserver(DownloadEventHandler(this, 3), 3))
        viewModel.openEvent.observe(viewLifecycleOwner, FunctionObserver(DownloadEventHandler(this, 1), 3))
        viewModel.doneEvent.observe(viewLifecycleOwner, FunctionObserver(DownloadEventHandler(this, 2), 3))

        binding?.input?.addTextChangedListener(TextWatcherAdapter(this, 1))

        // Initialize DownloadManager with this fragment
        val vmState = viewModel.state
        // A new DownloadManager is built on each view creation and stored on the view model state,
        // replacing any earlier one.
        vmState.downloadsManager = DownloadManager(vmState.context, vmState.repository, vmState.settings, this)
    }

    companion object {
        /** The share link's copy; the fragment's own copy does it. */
        fun copyToClipboard(fragment: DownloadsFragment, text: String) = fragment.showCopyDialog(text)
    }
}
