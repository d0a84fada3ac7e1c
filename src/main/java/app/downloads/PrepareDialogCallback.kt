/*
 * Receives the results of the preparing and reward dialogs for DownloadsFragment. A reward adds
 * its amount to the remaining downloads and opens a RewardDialogFragment. That dialog's listener
 * is a fresh copy of this callback, so accepting there returns to onAccept with the same state.
 * isNotEnough then decides whether onAccept opens the download dialog for the held response or
 * uses one download and prepares the held request on Dispatchers.IO.
 */
package app.downloads

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.request.DownloadRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tiktok.downloader.nowatermark.save.video.dataclass.ServerDataModel
import ui.dialog.RewardDialogFragment
import ui.dialog.RewardListener

class PrepareDialogCallback(private val isNotEnough: Boolean, private val fragment: DownloadsFragment, private val tempName: String?, private val
response: ServerDataModel?, private val callback: DownloadRequest?) :
    RewardListener {
    override
    fun onReward(rewardAmount: Int) {
        fragment.viewModel.reportStatus(fragment.viewModel.remainingDownloads() + rewardAmount)
        RewardDialogFragment().apply {
            arguments = Bundle().apply {
                putString("tempName", tempName)
                putBoolean("isNotEnough", true)
                putInt("newReward", rewardAmount)
            }
            listener = PrepareDialogCallback(isNotEnough, fragment, tempName, response, callback)
        }.show(fragment.parentFragmentManager, "DoneDialog")
    }

    override
    fun onAccept() {
        if (isNotEnough) {
            fragment.showSoDialog(tempName, response!!)

        } else {
            val viewModel = fragment.viewModel
            val request = callback!!
            // One download is used up, if any are left
            var remaining = viewModel.remainingDownloads()
            if (remaining > 0) {
                remaining--
                viewModel.reportStatus(remaining)
            }
            viewModel.linkInput.set("")
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.prepareDownload(request)
            }
        }

    }
}
