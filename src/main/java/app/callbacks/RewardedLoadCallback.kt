package app.callbacks

import app.dispatch.CallbackDispatcher
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import ui.dialog.AdDialogFragment

/**
 * Shows the loaded rewarded ad over the ad dialog; CallbackDispatcher marks the reward earned. Its
 * dismissal with the reward earned keeps the temp file (bannerVisible) and posts the downloads won,
 * the number the dialog promised, to adShownEvents. Failing to load or show is "changeForAdError".
 */
class RewardedLoadCallback(private val owner: AdDialogFragment, private val kind: Int) : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        val viewModel = owner.viewModel
        owner.rewardedAd = ad
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                owner.rewardedAd = null
                if (viewModel.rewardEarned) {
                    viewModel.bannerVisible = false
                    viewModel.adShownEvents.setValue(if (viewModel.premiumUser) 2 else 3)
                }
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                owner.rewardedAd = null
                viewModel.adLoadEvents.setValue("changeForAdError")
            }
        })
        ad.show(owner.requireActivity(), CallbackDispatcher(owner, kind))
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        owner.rewardedAd = null
        owner.viewModel.adLoadEvents.setValue("changeForAdError")
    }
}
