// androidx.core's FontsContractCompat.FontRequestCallback under the names the merged classes use.
package app.fonts

import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat

typealias FontCallback = FontsContractCompat.FontRequestCallback

fun FontsContractCompat.FontRequestCallback.onTypefaceReady(typeface: Typeface?) = onTypefaceRetrieved(typeface!!)
