/*
 * Holds an Application and hands it back as a context.
 */
package app.download

import android.app.Application

class AppContextHolder(val application: Application) {
    val context: Application get() = application

}
