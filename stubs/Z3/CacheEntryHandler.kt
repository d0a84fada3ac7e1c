// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: a cache entry's handler thread binding.
package Z3

import android.os.Handler

class CacheEntryHandler(val handler: Handler, val task: Runnable?) {
    fun shutdown() {
        handler.removeCallbacksAndMessages(null)
    }
}
