/*
 * Looks up a color state list resource for a context by handing the call to AppCompat.
 */
package J

import android.content.Context
import android.content.res.ColorStateList
import androidx.appcompat.content.res.AppCompatResources

/** AppCompatResources.getColorStateList under the name app.media.AdHelper calls. */
object ColorResources {
    /**
     * Lets Java callers use it as a static method.
     */
    @JvmStatic
    fun getColorStateList(context: Context, resId: Int): ColorStateList? = AppCompatResources.getColorStateList(context, resId)
}
