package app.consent

import app.ads.ConsentDismissedListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import tiktok.downloader.nowatermark.save.video.view.activity.MainActivity

/**
 * With the consent information up to date, the consent form is shown if one is required; its
 * dismissal (ConsentDismissedListener) starts loading when ads may be requested.
 */
class ConsentUpdateListener(
    private val kind: Int,
    private val activity: MainActivity,
    private val consentInformation: ConsentInformation
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity,
            ConsentDismissedListener(consentInformation, activity)
        )
    }
}
