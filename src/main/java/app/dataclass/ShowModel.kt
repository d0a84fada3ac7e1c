package app.dataclass

/**
 * What the player needs of one finished item. savePath is one file path, or for content type 7 a
 * JSON array of paths.
 */
data class ShowModel(val contentType: Short, val coverPath: String, val savePath: String)
