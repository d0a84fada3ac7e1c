// Stand-in for a record of the Five ad SDK's custom layout model (not served), as its parser in
// com.bumptech.glide.LibraryHelpers builds it: it holds the values it is built with.
package layout

class CustomLayout(
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val objects: List<LayoutObject>,
    @JvmField val clickAreas: List<ClickArea>,
)
