/*
 * An immutable record of a completed download, holding its display text, share link, content type,
 * and local cover and save paths. It has no id field.
 */
package app.download.model

data class FinishedDBModel(
    val name: String, val caption: String,
    val shareLink: String, val contentType: Short,
    val coverPath: String, val savePath: String
) {
    // Finished entries always report id 0.
    override fun toString(): String =
        "FinishedDBModel(id=0, name=" + name + ", caption=" + caption + ", shareLink=" + shareLink +
            ", contentType=" + contentType + ", coverPath=" + coverPath + ", savePath=" + savePath + ")"
}
