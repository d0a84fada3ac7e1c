package I

import android.app.Activity
import androidx.core.app.ActivityCompat

/** ActivityCompat's permission request under the renamed name MainActionHandler uses. */
object b_2 {
    @JvmStatic
    fun a(activity: Activity, permissions: Array<String>, requestCode: Int) =
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
}
