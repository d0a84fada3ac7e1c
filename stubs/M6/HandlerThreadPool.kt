// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: its handler threads, used round-robin.
package M6

import android.os.HandlerThread

class HandlerThreadPool(val threads: List<HandlerThread>) {
    var nextIndex = 0
}
