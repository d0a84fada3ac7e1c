// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: a listener list and cache store.
package H3

import java.util.concurrent.CopyOnWriteArrayList

class RequestHolder(val kind: Int) {
    private val entries = CopyOnWriteArrayList<Any?>()
    var store: Any? = null
    var directory: Any? = null
    var adapter: Any? = null

    fun items(): Iterable<Any?> = entries

    /** Takes in a file found in the cache directory. */
    fun handleFile(name: String): N2.Response = N2.Response(true, null, name)
}
