// Stand-in for a record of the Five ad SDK's custom layout model (not served), as its parser in
// com.bumptech.glide.LibraryHelpers builds it: it holds the values it is built with.
package records

import media.ImageResource

class SignalBundle(
    @JvmField val type: Int,
    @JvmField val front: ImageResource,
    @JvmField val back: ImageResource,
)
