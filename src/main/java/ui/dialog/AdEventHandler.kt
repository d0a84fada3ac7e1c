/*
 * Turns ad-related events into actions on an AdDialogFragment. The id chooses the stream. With 0,
 * p1 is an Int ad type: the dialog is dismissed and the owner's callback gets the type. With any
 * other id, p1 is a String command. The command can dismiss the dialog, show the generic or
 * connection error, switch to a spinning loading state, or start loading a rewarded or
 * interstitial ad. Each load uses an ad unit id from shared preferences and a request built by the
 * owner's view model.
 */
package ui.dialog

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import app.callbacks.InterstitialLoadCallback
import app.callbacks.RewardedLoadCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import tiktok.downloader.nowatermark.save.video.R

class AdEventHandler(private val owner: AdDialogFragment, private val id: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when(id){
            0 -> {
                val adType = p1 as Int
                owner.dismiss()
                // callback is optional, and with no listener the reward is ignored.
                adType.let { owner.callback?.onReward(it) }
            }
            else -> {
                // A null or unknown command matches no branch and does nothing.
                when(p1 as String?){
                    "DismissDialog" -> owner.dismiss()
                    "changeForAdError" -> owner.updateStatus(false)
                    "changeForConnectionError" -> owner.updateStatus(true)
                    "ChangeForRequestAd" -> owner.binding!!.apply {
                        setTitle(owner.getString(R.string.ad_loading))
                        setSubtitle(owner.getString(R.string.ad_request))
                        detailView.visibility = View.GONE
                        iconView.setImageResource(R.drawable.ic_question)
                        cancelView.visibility = View.GONE
                        progressView.visibility = View.VISIBLE
                        actionButton.visibility = View.GONE
                        // This rotation keeps running until updateStatus calls clearAnimation.
                        iconView.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.rotation))
                    }
                    "LoadRewardedAd" -> {
                        // requireContext throws if the fragment is no longer attached when the
                        // command arrives.
                        val context = owner.requireContext()
                        // The ad unit id is read from the preferences, falling back to the bundled one
                        val appContext = owner.viewModel.repository.context
                        val preferences = appContext.getSharedPreferences(appContext.getString(R.string.preference_file), Context.MODE_PRIVATE)
                        // The bundled id is both the preference default and the elvis fallback.
                        // The elvis also covers a key that is stored with a null value.
                        val adUnitId = preferences.getString(
                            appContext.getString(R.string.key_rewarded_ad_id),
                            appContext.getString(R.string.rewarded_ad_unit_id)
                        ) ?: appContext.getString(R.string.rewarded_ad_unit_id)
                        RewardedAd.load(
                            context,
                            adUnitId,
                            owner.viewModel.buildAdRequest(true),
                            RewardedLoadCallback(owner, 2)
                        )
                    }
                    "LoadInterstitialAd" -> {
                        val context = owner.requireContext()
                        val appContext = owner.viewModel.repository.context
                        val preferences = appContext.getSharedPreferences(appContext.getString(R.string.preference_file), Context.MODE_PRIVATE)
                        val adUnitId = preferences.getString(
                            appContext.getString(R.string.key_interstitial_ad_id),
                            appContext.getString(R.string.interstitial_ad_unit_id)
                        ) ?: appContext.getString(R.string.interstitial_ad_unit_id)
                        InterstitialAd.load(
                            context,
                            adUnitId,
                            owner.viewModel.buildAdRequest(false),
                            InterstitialLoadCallback(owner, 2)
                        )
                    }
                }
            }
        }
        return Unit
    }
}
