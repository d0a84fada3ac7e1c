package app.callbacks

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import ui.dialog.AdDialogFragment

/**
 * Shows the loaded interstitial over the ad dialog. An interstitial has no reward step, so its
 * dismissal alone earns the downloads: the temp file is kept (bannerVisible) and the number the
 * dialog promised goes to adShownEvents. Failing to load or show is "changeForAdError".
 */
class InterstitialLoadCallback(private val owner: AdDialogFragment, private val kind: Int) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        val viewModel = owner.viewModel
        owner.interstitialAd = ad
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                owner.interstitialAd = null
                viewModel.bannerVisible = false
                viewModel.adShownEvents.setValue(if (viewModel.premiumUser) 2 else 3)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                owner.interstitialAd = null
                viewModel.adLoadEvents.setValue("changeForAdError")
            }
        })
        ad.show(owner.requireActivity())
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        owner.interstitialAd = null
        owner.viewModel.adLoadEvents.setValue("changeForAdError")
    }
}
