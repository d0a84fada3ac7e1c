package app.repository

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import app.database.DownloadDao
import app.database.FinishedDao
import app.download.DownloadIDModel
import app.download.DownloadManager
import app.download.DownloadTask
import app.download.SaveController
import downloader.DownloadRequest
import tiktok.downloader.nowatermark.save.video.R

/**
 * What the download view models work on: the two DAOs, the running downloads and the stored
 * counters (download quota and rate prompt).
 */
class DownloadRepository(
    @JvmField val context: Application,
    @JvmField val dao: DownloadDao,
    val settings: FinishedDao
) {
    val repository: DownloadDao get() = dao

    /** Set by DownloadsFragment each time its view is created. */
    lateinit var downloadsManager: DownloadManager

    /** The media API request in flight, if any. */
    var downloadRequest: DownloadRequest? = null

    val saveController = SaveController(context)

    /**
     * Starts the download of row [id]: it joins the active list and its task begins. [isNew] tells
     * a fresh row from a resumed one; both start the same way.
     */
    fun markDownloading(id: Long, isNew: Boolean) {
        DownloadManager.activeModels.add(DownloadIDModel(id))
        DownloadTask(id, context, dao, downloadsManager)
    }

    /** Resumes row [id] (the pause/resume job's name for [markDownloading]). */
    fun cancelDownload(id: Long, isNew: Boolean) = markDownloading(id, isNew)

    /** Stores the rate prompt counter. */
    fun setPromptState(count: Int) {
        context.getSharedPreferences(context.getString(R.string.pref_file_name), Context.MODE_PRIVATE)
            .edit { putInt(context.getString(R.string.rate_counter), count) }
    }

    /** Stores the remaining download count and when it was set. */
    fun setState(count: Int, time: String) {
        context.getSharedPreferences(context.getString(R.string.SharedPrefs), Context.MODE_PRIVATE).edit {
            putInt(context.getString(R.string.count), count)
            putString(context.getString(R.string.timestamp), time)
        }
    }
}
