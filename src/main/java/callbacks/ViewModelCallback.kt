package callbacks

import app.event.UiEvent
import app.viewmodel.DownloadViewModel
import tiktok.downloader.nowatermark.save.video.dataclass.ServerDataModel

/**
 * Holder that a media API request reports through. Kind 10 holds the DownloadViewModel that asked:
 * a message ends the request with the error dialog, a result goes to the share event. Other kinds
 * only hold their target (11: the request itself).
 */
class ViewModelCallback(@JvmField val target: Any?, @JvmField val kind: Int) {

    fun showMessage(messageRes: Int) {
        val viewModel = target as DownloadViewModel
        viewModel.downloading.set(false)
        viewModel.snackBarEvent.postValue(UiEvent("DownloadErrorDialog", messageRes))
    }

    fun showResult(result: ServerDataModel) {
        val viewModel = target as DownloadViewModel
        viewModel.downloading.set(false)
        viewModel.shareEvent.postValue(result)
    }
}
