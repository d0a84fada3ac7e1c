package app.repository

import android.app.Application
import android.content.Context
import app.database.DownloadDao
import app.database.FinishedDao
import tiktok.downloader.nowatermark.save.video.R

/** What the start-up view model works on: the application and both DAOs (for clearing data). */
class AppHolder(
    private val application: Application,
    val downloadRepository: DownloadDao,
    val finishedRepository: FinishedDao
) {
    val context: Context get() = application

    /** The AdMob application id. */
    val appId: String get() = application.getString(R.string.admob_app_id)

    fun getApplication(): Application = application
}
