package app.model

/**
 * One row of the Download page: a download_table entry with its progress and status (1 running,
 * 2 paused, 3 failed).
 */
class DownloadItem(
    @JvmField val id: Long,
    val name: String,
    val caption: String,
    var coverPath: String?,
    val shareLink: String,
    val contentType: Short,
    var progress: Short,
    @JvmField var status: Short
)
