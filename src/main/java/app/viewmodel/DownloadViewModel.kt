/*
 * Backs the link-entry download screen by checking a pasted link, building a DownloadRequest with
 * a ViewModelCallback and exposing observable flags and LiveData events to the UI. Its persistent
 * state lives in the shared preferences file named by R.string.SharedPrefs: a first-run flag sets
 * introVisible, and a stored count with a timestamp is reset by loadDownloadCount once it is over
 * 24 hours old. Init reads the flag first, then launches loadSavedState on the IO dispatcher.
 * Several actions hand off to job objects that are invoked directly.
 */
package app.viewmodel

import android.content.Context
import androidx.core.content.edit
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import tiktok.downloader.nowatermark.save.video.R
import app.binding.BindingText
import callbacks.ViewModelCallback
import downloader.DownloadRequest
import downloader.ErrorReporter
import app.model.DownloadItem
import tiktok.downloader.nowatermark.save.video.dataclass.ServerDataModel
import app.repository.DownloadRepository
import app.event.UiEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

public class DownloadViewModel(val components: DownloadRepository) : ViewModel() {
    /**
     * state, downloadManager and components are all the same repository instance.
     */
    @JvmField val state: DownloadRepository = components
    val downloadManager: DownloadRepository get() = components
    public val linkInput = BindingText()
    public val statusText = BindingText()
    public val introVisible: ObservableBoolean
    public val errorShown = ObservableBoolean(false)
    public val downloading = ObservableBoolean(false)

    @JvmField public val snackBarEvent = MutableLiveData<UiEvent>()
    public val shareEvent = MutableLiveData<ServerDataModel>()
    @JvmField public val openEvent = MutableLiveData<Any>()
    @JvmField public val doneEvent = MutableLiveData<ArrayList<DownloadItem>>()
    /**
     * Alias for snackBarEvent, so observers of either see the same events.
     */
    val events: MutableLiveData<UiEvent> get() = snackBarEvent

    /**
     * Set only in onLinkSubmitted; calling startDownload before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var linkString: String

    init {
        with(components) {
            val keys = context.getSharedPreferences(context.getString(R.string.SharedPrefs),
                Context.MODE_PRIVATE)
            // A missing key reads as true, so a fresh install shows the intro.
            introVisible = ObservableBoolean(
                keys.getBoolean(context.getString(R.string.first_run), true)
            )
        }

        viewModelScope.launch(Dispatchers.IO) {
            loadSavedState()
        }
    }

    fun loadSavedState() {
        MarkItemsSeenJob(this, null).invoke(null, null)
    }

    fun prepareDownload(request: app.request.DownloadRequest) {
        RateUsPromptJob(this, request, null).invoke(null, null)
    }

    fun deleteCachedFile(id: Long) {
        DeleteCachedFileJob(this, id, null).invoke(null, null)
    }

    fun remainingDownloads(): Int = loadDownloadCount()

    fun reportStatus(status: Int) {
        val label = components.context.getString(R.string.downloads_label)
        // The label and number are joined by a space, e.g. the label followed by " 3".
        statusText.set(label + " " + status)
        components.setState(status, ErrorReporter.timestamp())
    }

    public fun startDownload() {
        downloading.set(true)
        components.downloadRequest = DownloadRequest(
            linkString,
            components.context,
            ViewModelCallback(this, 10)
        )
    }

    public fun loadDownloadCount(): Int {
        val preferences = with(components.context) {
            getSharedPreferences(getString(R.string.SharedPrefs), Context.MODE_PRIVATE)
        }

        // -1 means no count has been stored; a stored 0 is returned at once without reading the
        // time.
        var count = preferences.getInt(components.context.getString(R.string.count), -1)
        val time = preferences.getString(components.context.getString(R.string.timestamp), null)
        if (count == 0) return count

        // On first use a zero count is stored through setState and 0 is returned.
        if (count == -1) {
            components.setState(0, ErrorReporter.timestamp())
            return 0
        }

        // The count starts over once the stored time is more than 24 hours old.
        val epochDate = SimpleDateFormat("dd/M/yyyy HH:mm:ss", Locale.ENGLISH).parse(time!!)!!
        var difference = Date().time - epochDate.time
        // This is integer division to whole hours: 90,000,000 ms / 3,600,000 = 25, which is above
        // 24, so the count resets. 24 h 59 min truncates to 24 and keeps the count.
        difference /= 1000 * 60 * 60
        if (difference > 24) {
            count = 0
            components.setState(0, ErrorReporter.timestamp())
        }

        return count
    }

    fun onLinkSubmitted() {
        if (AppStartViewModel.isFirstRun) {
            linkString = linkInput.text?.trim() ?: ""
            if (linkString.isEmpty()) {
                snackBarEvent.postValue(UiEvent("ErrorSnackBar", R.string.err_empty_link))
                errorShown.set(true)
                return
            }

            // Both checks are plain substring tests, so any text containing tiktok.com passes.
            if (!linkString.contains("tiktok.com")) {
                snackBarEvent.postValue(UiEvent("ErrorSnackBar", R.string.err_invalid_link))
                errorShown.set(true)
                return
            }

            if (!linkString.contains("http")) linkString = "https://$linkString"
            startDownload()
        }
    }

    fun dismissIntro() {
        with(components.context) {
            val keys = getSharedPreferences(getString(R.string.SharedPrefs), Context.MODE_PRIVATE)
            // The core-ktx edit helper applies the change asynchronously by default.
            keys.edit {
                putBoolean(getString(R.string.intro_pending), false)
            }
        }
    }
}
