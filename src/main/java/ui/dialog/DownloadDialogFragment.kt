package ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import app.action.ActionContext
import app.ads.FunctionObserver
import app.ui.binding.ResultItemBinding
import app.viewmodel.DownloadCoroutine
import app.viewmodel.ResultViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import tiktok.downloader.nowatermark.save.video.R
import tiktok.downloader.nowatermark.save.video.dataclass.ServerDataModel

/**
 * The options dialog for one media-API result (dialog_so). It fetches the post's cover as a
 * preview into the temp folder tempName, offers the media the result has, and hands the chosen one
 * to ActionHandler, which downloads or copies it through actionContext's DownloadsFragment.
 */
class DownloadDialogFragment : DialogFragment() {

    val viewModel: ResultViewModel by viewModel()
    var actionContext: ActionContext? = null

    /** actionContext, under the name the Download page sets it by. */
    var callback: ActionContext?
        get() = actionContext
        set(value) {
            actionContext = value
        }
    private var binding: ResultItemBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ResultItemBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_so, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = viewModel
        binding!!.viewModel = vm
        val response = requireArguments().getParcelable<ServerDataModel>("response")!!
        vm.response = response
        // Reopened after an ad, the dialog keeps its temp name; a new one takes the time.
        vm.tempName = requireArguments().getString("tempName") ?: System.currentTimeMillis().toString()
        vm.titleText.set(response.caption)
        // Each option is offered only when the result has its media.
        vm.showPlayButton.set(response.caption.isNotEmpty())
        vm.showShareButton.set(ResultViewModel.isHttpUrl(response.liveCover ?: ""))
        vm.showVideoButton.set(ResultViewModel.isHttpUrl(response.music ?: ""))
        vm.showSaveButton.set(ResultViewModel.isHttpUrl(response.avatar ?: ""))
        vm.showImageButton.set(response.images.isNotEmpty())
        // A result with the second video (wmVide) offers it on the video option, in place of the images option.
        vm.isVideoPlaying.set(ResultViewModel.isHttpUrl(response.wmVide ?: ""))
        vm.dialogEvents.observe(viewLifecycleOwner, FunctionObserver(ActionHandler(this, 0), 2))
        vm.navigationEvents.observe(viewLifecycleOwner, FunctionObserver(ActionHandler(this, 1), 2))
        vm.viewModelScope.launch(Dispatchers.IO, block = DownloadCoroutine(vm, null))
    }
}
