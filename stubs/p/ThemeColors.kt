// Stands in for appcompat ThemeUtils' package-private state sets; the colours come from its public methods.
package p

import android.content.Context
import android.content.res.ColorStateList
import androidx.appcompat.widget.ThemeUtils

object ThemeColors {
    /** Disabled. */
    @JvmField
    val createStatePrimary = intArrayOf(-android.R.attr.state_enabled)
    /** Pressed. */
    @JvmField
    val createStateSecondary = intArrayOf(android.R.attr.state_pressed)
    /** Focused. */
    @JvmField
    val createStateTertiary = intArrayOf(android.R.attr.state_focused)
    /** Any other state. */
    @JvmField
    val createStateQuaternary = IntArray(0)
    /** Checked. */
    @JvmField
    val createStateChecked = intArrayOf(android.R.attr.state_checked)

    @JvmStatic
    fun resolveColor(context: Context, attr: Int): Int = ThemeUtils.getThemeAttrColor(context, attr)

    @JvmStatic
    fun resolveDisabledColor(context: Context, attr: Int): Int = ThemeUtils.getDisabledThemeAttrColor(context, attr)

    @JvmStatic
    fun resolveColorStateList(context: Context, attr: Int): ColorStateList? = ThemeUtils.getThemeAttrColorStateList(context, attr)
}
