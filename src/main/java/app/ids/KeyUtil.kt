// WorkManager's WorkSpec.generationalId() under the name the merged classes use.
package app.ids

import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId

object KeyUtil {
    @JvmStatic
    fun keyOf(spec: WorkSpec): WorkGenerationalId = spec.generationalId()
}
