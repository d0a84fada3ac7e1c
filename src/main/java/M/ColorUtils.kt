package M

/** androidx.core's ColorUtils.compositeColors (a colour over a base) under the renamed name app.media.AdHelper calls. */
object ColorUtils {
    @JvmStatic
    fun setAlphaComponent(foreground: Int, background: Int): Int = androidx.core.graphics.ColorUtils.compositeColors(foreground, background)
}
