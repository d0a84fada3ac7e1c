// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: a download listener that is told of progress once.
package N3

import java.util.concurrent.Executor

class CallListener(
    val dispatcher: Executor,
    val adSlot: Any?,
    val request: Any?,
    val resource: Any?,
    val format: Any?,
    val options: Any?
) {
    val lock = Any()
    var notified = false
}
