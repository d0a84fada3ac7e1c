// Stands in for appcompat ThemeUtils' package-private state sets (the colours come from its public methods).
package p

object ThemeColors {
    @JvmField
    val DISABLED_STATE_SET = intArrayOf(-android.R.attr.state_enabled)
    @JvmField
    val PRESSED_STATE_SET = intArrayOf(android.R.attr.state_pressed)
    @JvmField
    val FOCUSED_STATE_SET = intArrayOf(android.R.attr.state_focused)
    @JvmField
    val EMPTY_STATE_SET = IntArray(0)
    @JvmField
    val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
}
