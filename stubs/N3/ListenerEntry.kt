// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: a registered listener.
package N3

import java.util.concurrent.Executor
import java.util.concurrent.Future

class ListenerEntry(
    val dispatcher: Executor,
    val messageDispatcher: Executor,
    val source: Any?,
    val owner: Any?,
    val excludedIds: Set<String>
) {
    val lock = Any()
    var token: Future<*>? = null
}
