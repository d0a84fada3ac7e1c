// Stand-in for a record of the Five ad SDK's custom layout model (not served), as its parser in
// com.bumptech.glide.LibraryHelpers builds it: it holds the values it is built with.
package condition

import common.ValueHolder

class DisplayCondition(
    @JvmField val timeRange: ValueHolder,
    @JvmField val sound: Int,
    @JvmField val playback: Int,
)
