package app.repository

import android.app.Application
import android.content.Context

/** The application, for the reward dialog's view model (temp files). */
class FileStorageHelper(private val application: Application) {
    val context: Context get() = application
}
