// Stands in for appcompat ResourceManagerInternal's private default tint mode; the filter comes from its public
// getPorterDuffColorFilter.
package p

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.appcompat.widget.ResourceManagerInternal

object ColorFilters {
    @JvmField
    val defaultMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN

    @JvmStatic
    fun createFilter(color: Int, mode: PorterDuff.Mode): PorterDuffColorFilter = ResourceManagerInternal.getPorterDuffColorFilter(color, mode)
}
