package app.viewmodel

import app.database.DownloadDao
import app.database.FinishedDao
import app.download.DownloadIDModel
import app.download.DownloadManager
import app.download.SaveController

// Names the view-model jobs use for members that exist under other names.

var SaveController.picUrl: String?
    get() = videoUrl
    set(value) {
        videoUrl = value
    }

val SaveController.saving: Boolean get() = isSaving

val DownloadManager.downloadDao: DownloadDao get() = repository

val DownloadManager.Companion.activeDownloads: ArrayList<DownloadIDModel> get() = activeModels

val DownloadIDModel.requestId: Int? get() = downloadId

/** Loads finished item [id] into the player's view model. */
fun FinishedDao.Companion.getFinishedById(id: Long, viewModel: ViewPagerViewModel) {
    viewModel.showModelLoader(id)
}
