package app.dispatch

import com.google.gson.Gson

/** String helpers that the download task and the dispatch runnables share. */
object StringHelpers {

    /** The url field of a multi-image item (content type 7) holds a JSON array of links. */
    @JvmStatic
    fun parseList(url: String): List<String> {
        return Gson().fromJson(url, Array<String>::class.java).toList()
    }

    /** Trace section names are limited to 127 characters. */
    @JvmStatic
    fun sectionName(label: String): String = if (label.length <= 127) label else label.substring(0, 127)
}
