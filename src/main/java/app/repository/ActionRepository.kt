package app.repository

import android.app.Application
import android.content.Context

/** The application, for the loading dialog's view model. */
class ActionRepository(private val application: Application) {
    val context: Context get() = application
}
