// Stands in for ads-adservices' internal AdServicesInfo.extServicesVersionS: the S (API 31) SDK extension level.
package sdkext

import android.annotation.SuppressLint
import android.os.Build
import android.os.ext.SdkExtensions

object ExtensionVersionS {
    @SuppressLint("NewApi")
    @JvmStatic
    fun version(): Int = if (Build.VERSION.SDK_INT >= 30) SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S) else 0
}
