package app.errors

import android.util.Log
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * A failed consent update is only logged: the consent status already held still decides, through
 * canRequestAds, whether loading starts.
 */
class ConsentErrorListener(private val kind: Int) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        Log.w("ConsentErrorListener", "Consent information update failed: $formError")
    }
}
