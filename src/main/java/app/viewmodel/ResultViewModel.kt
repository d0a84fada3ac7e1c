/*
 * Holds the observable state of a download result screen: which buttons show, download progress,
 * error and loading flags, and the response and temp folder name that downloadCoroutine reads.
 * response and tempName are lateinit and must be set before the download runs. Several properties
 * are aliases that return the same stored flag or the same observable object.
 */
package app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableShort
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.BindingText
import app.event.ActionEvent
import app.request.DownloadRequest
import app.repository.DownloadRepository
import tiktok.downloader.nowatermark.save.video.dataclass.ServerDataModel

class ResultViewModel(val repository: DownloadRepository) : ViewModel() {

    lateinit var response : ServerDataModel
    lateinit var tempName: String
    val titleText = BindingText()
    val urlText = BindingText("")
    var isCancelRequested: Boolean = false
    var canDownload = true
    val progressPercent = ObservableShort(0)
    val isDownloading = ObservableBoolean(true)
    val hasError = ObservableBoolean(false)
    val showPlayButton = ObservableBoolean(true)
    val showShareButton = ObservableBoolean(true)
    val showSaveButton = ObservableBoolean(true)
    val showVideoButton = ObservableBoolean(true)
    val showImageButton = ObservableBoolean(true)
    val isVideoPlaying = ObservableBoolean(false)
    val dialogEvents = MutableLiveData<Any>()
    val navigationEvents = MutableLiveData<Int>()
    val avatarUrl = BindingText()

    /** SaveController's names for the cover preview's state: ready, still loading, and its file. */
    var isSaving by this::isCancelRequested
    val loadingState get() = isDownloading
    val savePath get() = avatarUrl

    /**
     * canDownload only ever changes from true to false, and only while a cancel has been
     * requested.
     */
    fun stopDownload() {
        if (isCancelRequested) canDownload = false
    }



    // show download options dialog
    fun showDownloadDialog(request: DownloadRequest) {
        // postValue allows calls from any thread. If two requests are posted before the main
        // thread runs, only the later one reaches observers.
        dialogEvents.postValue(
            ActionEvent(
                "Download",
                null,
                null,
                request
            )
        )
    }


    companion object {
        fun isHttpUrl(url: String) : Boolean {
            return (url != "" && url.startsWith("http"))
        }
    }



}
