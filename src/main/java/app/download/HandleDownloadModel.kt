package app.download

/**
 * Row that DownloadTask reads. url is parsed with StringHelpers when contentType is 7,
 * otherwise with the other parser.
 */
data class HandleDownloadModel(
    val contentType: Short,
    val coverPath: String?,
    val coverUrl: String,
    val url: String,
    val tempName: String?
)
