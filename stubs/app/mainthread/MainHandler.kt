// Stand-in for the Digital Turbine Ignite SDK's main-thread handler (the SDK is not served here).
package app.mainthread

import android.os.Handler
import android.os.Looper

object MainHandler {
    @JvmField
    val handler = Handler(Looper.getMainLooper())
}
