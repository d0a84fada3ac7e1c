// Stand-in for a record of the Five ad SDK's custom layout model (not served), as its parser in
// com.bumptech.glide.LibraryHelpers builds it: it holds the values it is built with.
package common

// Built as a time range (type, start, end, kind) or as an image object (width, images, source, height).
class ValueHolder(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Int,
)
