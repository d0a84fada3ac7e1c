// Stand-in for a record of the Five ad SDK's custom layout model (not served), as its parser in
// com.bumptech.glide.LibraryHelpers builds it: it holds the values it is built with.
package layout

import condition.DisplayCondition

class LayoutObject(
    @JvmField val content: LayoutContent,
    @JvmField val x: Int,
    @JvmField val y: Int,
    @JvmField val z: Int,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val condition: DisplayCondition?,
    @JvmField val obstructionType: Int,
)
