package downloader

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ErrorReporter {
    /** Now, in the form the download quota is stored with ("dd/M/yyyy HH:mm:ss"). */
    fun timestamp(): String = SimpleDateFormat("dd/M/yyyy HH:mm:ss", Locale.ENGLISH).format(Date())
}
