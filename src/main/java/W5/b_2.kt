package W5

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Material's MaterialAlertDialogBuilder with the short member names MainActionHandler calls: d sets
 * the title, c the positive button, b the negative button, a() builds and shows the dialog; a_5
 * takes the message (g), the icon (c) and the neutral button's text (l).
 */
class b_2(context: Context) : MaterialAlertDialogBuilder(context) {
    @JvmField
    val a_5 = Params()

    fun d(title: CharSequence?): b_2 = apply { setTitle(title) }

    fun c(text: CharSequence?, listener: DialogInterface.OnClickListener?): b_2 = apply { setPositiveButton(text, listener) }

    fun b(text: CharSequence?, listener: DialogInterface.OnClickListener?): b_2 = apply { setNegativeButton(text, listener) }

    fun a(): AlertDialog = show()

    inner class Params {
        var g: CharSequence? = null
            set(value) {
                field = value
                setMessage(value)
            }
        var c: Int = 0
            set(value) {
                field = value
                setIcon(value)
            }
        var l: CharSequence? = null
            set(value) {
                field = value
                setNeutralButton(value, null)
            }
    }
}
