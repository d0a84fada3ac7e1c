// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: its logger, here the platform log.
package M3

import android.util.Log

object Logger {
    @JvmStatic
    fun log(level: Int, throwable: Throwable?, message: String?, sink: Any?) {
        Log.println(level, "FiveAd", message + if (throwable != null) "\n" + Log.getStackTraceString(throwable) else "")
    }
}
