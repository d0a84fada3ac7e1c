// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: the cache key of a URL: the URL without its query and fragment.
package N6

object UrlUtils {
    @JvmStatic
    fun toCacheKey(url: String): String = url.substringBefore('#').substringBefore('?')
}
