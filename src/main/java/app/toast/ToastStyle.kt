package app.toast

import android.graphics.Typeface
import android.widget.Toast

/**
 * Style of the custom toast (ui.dialog.ActionHandler). -1 for gravity or an offset keeps the
 * toast's own value; without queueing, a new toast cancels the last one.
 */
object ToastStyle {
    @JvmField
    var typeface: Typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL)
    @JvmField
    var textSize = 16
    @JvmField
    var allowQueue = true
    @JvmField
    var lastToast: Toast? = null
    @JvmField
    var gravity = -1
    @JvmField
    var xOffset = -1
    @JvmField
    var yOffset = -1
}
