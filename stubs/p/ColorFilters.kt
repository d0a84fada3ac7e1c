// Stands in for appcompat ResourceManagerInternal's private default tint mode; the filter comes from its public
// getPorterDuffColorFilter.
package p

import android.graphics.PorterDuff

object ColorFilters {
    @JvmField
    val defaultMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN
}
