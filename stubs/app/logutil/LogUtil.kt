// Stand-in for the Digital Turbine Ignite SDK's log helper (the SDK is not served here): formats and
// logs a message.
package app.logutil

import android.util.Log

object LogUtil {
    @JvmStatic
    fun log(format: String, vararg args: Any?) {
        Log.d("OneDT", String.format(format, *args))
    }
}
