package ui.dialog

import app.downloads.DownloadsFragment
import app.viewmodel.DownloadViewModel
import app.viewmodel.AdsViewModel
import app.viewmodel.SettingsViewModel
import app.event.ActionEvent
import app.request.DownloadRequest
import app.viewmodel.ResultViewModel
import app.viewmodel.showAfterDelay
import tiktok.downloader.nowatermark.save.video.dataclass.ServerDataModel

// Members the ui.dialog files call by other names than their declarations.

/** The ad dialog that earns more downloads when none are left. */
internal fun DownloadsFragment.onLimitReached(tempName: String?, response: ServerDataModel?, request: DownloadRequest?, isNotEnough: Boolean) =
    showPreparingDialog(tempName, response, request, isNotEnough)

internal fun DownloadsFragment.copy(text: String) = showCopyDialog(text)

/** The result dialog's cover download stops before the dialog closes. */
internal fun ResultViewModel.startRequest() = stopDownload()

/** The copy button is enabled while the play button shows (view 6 of dialog_so). */
internal val ResultViewModel.copyEnabled get() = showPlayButton

internal suspend fun ResultViewModel.restoreAfterCopy() = showAfterDelay()

/** The second field of a result-dialog event is the temp folder's name. */
internal val ActionEvent.url: String? get() = tempName

/** The ad dialog's view model reaches the app context through its holder. */
internal val AdsViewModel.repository get() = adsConfig

internal fun AdsViewModel.buildAdRequest(safeMode: Boolean) = AdsViewModel.buildAdRequest(safeMode)

/** The reward dialog keeps its temp folder's name in the view model's title. */
internal var SettingsViewModel.tempName: String?
    get() = title
    set(value) {
        title = value
    }

/** The quota applies while the download page shows its quota card. */
internal val DownloadViewModel.limitEnabled get() = introVisible

/** Downloads left today: read from, and written back to, the stored count (with its label). */
internal var DownloadViewModel.remainingCount: Int
    get() = remainingDownloads()
    set(value) = reportStatus(value)

/** The link field, cleared once a download starts (as PrepareDialogCallback.onAccept does). */
internal val DownloadViewModel.status get() = linkInput

internal fun DownloadViewModel.fetchMedia(request: DownloadRequest) = prepareDownload(request)
