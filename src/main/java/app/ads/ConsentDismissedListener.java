/*
 * Runs after the consent form closes: if the stored consent now allows ad requests, it starts the
 * activity's data loading; otherwise nothing happens.
 */
package app.ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import tiktok.downloader.nowatermark.save.video.view.activity.MainActivity;

public final class ConsentDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentInformation consentInformation;
    public final MainActivity mainActivity;

    public ConsentDismissedListener(ConsentInformation consentInformation, MainActivity mainActivity) {
        this.consentInformation = consentInformation;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        final int i = MainActivity.INITIAL_POSITION;
        // The formError argument is not inspected; canRequestAds alone decides.
        if (consentInformation.canRequestAds()) {
            mainActivity.loadDataOnce();
        }
    }
}
