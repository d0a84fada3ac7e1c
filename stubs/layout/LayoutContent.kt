// Stand-in for a record of the Five ad SDK's custom layout model (not served), as its parser in
// com.bumptech.glide.LibraryHelpers builds it: it holds the values it is built with.
package layout

import common.ValueHolder
import media.ImageResource
import records.DownloadRequest
import records.ImageGroup
import records.SignalBundle

class LayoutContent(
    @JvmField val type: Int,
    @JvmField val text: TextContent?,
    @JvmField val image: ImageResource?,
    @JvmField val holder: ValueHolder?,
    @JvmField val animation: AnimationContent?,
    @JvmField val signals: SignalBundle?,
    @JvmField val download: DownloadRequest?,
    @JvmField val images: ImageGroup?,
)
