// Stand-in for a record of the Five ad SDK's custom layout model (not served), as its parser in
// com.bumptech.glide.LibraryHelpers builds it: it holds the values it is built with.
package layout

class TextContent(
    @JvmField val text: String,
    @JvmField val color: String,
    @JvmField val background: String,
    @JvmField val gravity: Int,
    @JvmField val fit: Boolean?,
    @JvmField val bold: Boolean?,
    @JvmField val size: Int?,
)
