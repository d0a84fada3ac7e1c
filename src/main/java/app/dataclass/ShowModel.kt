package app.dataclass

import com.google.gson.Gson

/**
 * What the player needs of one finished item. savePath is one file path, or for content type 7 a
 * JSON array of paths.
 */
data class ShowModel(val contentType: Short, val coverPath: String, val savePath: String) {
    val kind: Short get() = contentType

    /** The paths of a content type 7 item. */
    val savePaths: Array<String> get() = Gson().fromJson(savePath, Array<String>::class.java)
}
