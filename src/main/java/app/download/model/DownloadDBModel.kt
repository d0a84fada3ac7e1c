/*
 * An immutable record of one download row: identity, display text, links, content type, file
 * paths, progress, and status.
 */
package app.download.model

data class DownloadDBModel(
    val id: Long, val name: String,
    val caption: String, val shareLink: String,
    val url: String, val contentType: Short,
    val coverUrl: String, val tempName: String?,
    val coverPath: String?, val progressValue: Short,
    val downloadStatus: Short
)
