// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: the random part of a cache file name and the
// file extension of a URL (group 1).
package p4

import java.util.Random
import java.util.regex.Pattern

class KeyGenerator {
    val random = Random()

    companion object {
        @JvmField
        val pattern: Pattern = Pattern.compile("(\\.[A-Za-z0-9]{1,5})(?:[?#]|$)")
    }
}
