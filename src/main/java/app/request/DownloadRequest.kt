package app.request

/** One media item of a post, chosen for download. */
data class DownloadRequest(
    @JvmField val contentType: Short,
    @JvmField val name: String,
    @JvmField val shareLink: String,
    @JvmField val caption: String,
    @JvmField val coverUrl: String,
    @JvmField val url: String,
    @JvmField val tempName: String?
)
