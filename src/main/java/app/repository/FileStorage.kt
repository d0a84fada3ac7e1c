package app.repository

import android.app.Application
import android.content.Context

/** The application, for the ad dialog's view model (preferences, temp files, connectivity). */
class FileStorage(private val application: Application) {
    val context: Context get() = application

    fun getApplication(): Application = application
}
