// Stand-in for a record of the Five ad SDK's custom layout model (not served), as its parser in
// com.bumptech.glide.LibraryHelpers builds it: it holds the values it is built with.
package records

class DownloadRequest(
    @JvmField val code: String,
    @JvmField val backgroundColor: String,
    @JvmField val progressColor: String,
    @JvmField val foregroundColor: String,
    @JvmField val type: Int,
)
