// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: its HTTP header parsing.
package f4

import java.util.regex.Pattern

object HeaderParser {
    /** "bytes 0-99/1000": group 1 is the whole length. */
    @JvmField
    val contentRangePattern: Pattern = Pattern.compile("bytes\\s+\\d+-\\d+/(\\d+)")

    /** The number in the given group of the header, or -1 when the header is absent or does not match. */
    @JvmStatic
    fun parseInt(header: String?, pattern: Pattern, group: Int): Long {
        if (header == null) return -1
        val matcher = pattern.matcher(header)
        return if (matcher.find()) matcher.group(group)?.toLongOrNull() ?: -1 else -1
    }
}
