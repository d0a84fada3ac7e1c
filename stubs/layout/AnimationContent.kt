// Stand-in for a record of the Five ad SDK's custom layout model (not served), as its parser in
// com.bumptech.glide.d_2 builds it: it holds the values it is built with.
package layout

import media.ImageResource

class AnimationContent(
    @JvmField val frameMillis: Int,
    @JvmField val images: List<ImageResource>,
    @JvmField val repeat: Boolean,
)
