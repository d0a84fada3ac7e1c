// Stands in for ads-adservices' internal AdServicesInfo.adServicesVersion: the T (API 33) SDK extension level.
package sdkext

import android.annotation.SuppressLint
import android.os.Build
import android.os.ext.SdkExtensions

object ExtensionVersionT {
    @SuppressLint("NewApi")
    @JvmStatic
    fun version(): Int = if (Build.VERSION.SDK_INT >= 30) SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU) else 0
}
