package J

import android.content.Context
import androidx.core.content.ContextCompat

/** ContextCompat's permission check under the renamed name MainActionHandler uses. */
object e_2 {
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)
}
