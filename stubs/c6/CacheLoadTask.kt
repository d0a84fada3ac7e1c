// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: a cache entry's load task (nothing to load here).
package c6

class CacheLoadTask(val holder: Any?, val cacheKey: String, val adapter: Any?, val kind: Int) : Runnable {
    override fun run() {
    }
}
