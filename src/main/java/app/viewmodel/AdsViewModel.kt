/*
 * Holds the ad-related state for a screen and builds the Google Mobile Ads request used for
 * mediation. Creating the model decides whether the user counts as premium by combining a region
 * check with a saved preference. The other flags start at fixed defaults, and callers change them
 * afterwards. buildAdRequest lives in the companion, so it needs no instance, and it attaches one
 * extras bundle per mediation adapter to a single AdRequest.Builder.
 */
package app.viewmodel

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.download.AppContextHolder
import app.repository.FileStorage
import com.applovin.mediation.AppLovinExtras
import com.applovin.mediation.ApplovinAdapter
import com.google.ads.mediation.fyber.FyberMediationAdapter
import com.google.ads.mediation.inmobi.InMobiAdapter
import com.google.ads.mediation.line.LineExtras
import com.google.ads.mediation.line.LineMediationAdapter
import com.google.android.gms.ads.AdRequest
import com.vungle.mediation.VungleAdapter
import com.vungle.mediation.VungleInterstitialAdapter
import tiktok.downloader.nowatermark.save.video.R
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class AdsViewModel(
    val appHost: FileStorage,
    val adsConfig: AppContextHolder,
) : ViewModel() {

    val adLoadEvents = MutableLiveData<String?>()
    val adShownEvents = MutableLiveData<Int>()

    var adsBlocked = false
    var bannerVisible = true
    var useFallback = false
    var premiumUser = false
    var interstitialReady = false
    var rewardEnabled = true
    var countryCode: String? = null
    /** Name of the temp folder of the download the ad dialog is for; kept when the ad earned downloads. */
    var tempName: String? = null
    /** Set when the rewarded ad's reward is earned (CallbackDispatcher.onUserEarnedReward). */
    var rewardEarned = false

    init {

        // The default time zone's ID is the first of three region signals, and a match on this
        // alone is enough to enter the branch below.
        val timeZone =
            Calendar.getInstance(TimeZone.getDefault()).timeZone.id

        // appHost supplies the Application context for resources, the telephony service and
        // preferences. The region test reads the first configured locale on API 24 and later, and
        // the older single locale field before that. The third signal is the network country code.
        val context = appHost.getApplication()
        // the no-ads flag only counts for users in Iraq
        if ((timeZone == "Asia/Baghdad") || ((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                context.resources.configuration.locales[0]
            else context.resources.configuration.locale).country
                .lowercase(Locale.ROOT) == "iq") || ((context.getSystemService(
                Context.TELEPHONY_SERVICE
            ) as TelephonyManager).networkCountryIso.lowercase(Locale.ROOT) == "iq")
        ) {
            val myPrefs = context.getSharedPreferences(
                context.getString(R.string.pref_file_name), Context.MODE_PRIVATE
            )
            // premiumUser only becomes true here, and only inside the region branch. A missing
            // no_ads key reads as false, so a fresh install is not premium.
            if (myPrefs.getBoolean(context.getString(R.string.no_ads), false)) {
                premiumUser = true
            }
        }
    }

    companion object {
        /**
         * safeMode chooses which Vungle adapter class the shared extras bundle is keyed to:
         * VungleAdapter when true, VungleInterstitialAdapter when false. Every other network's
         * extras are added either way.
         */
        fun buildAdRequest(safeMode: Boolean): AdRequest {
            val myExtras = Bundle()
            myExtras.putString("userId", "myUserID")
            myExtras.putInt("adOrientation", 1)
            val tapjoyExtras = Bundle()
            tapjoyExtras.putInt("age", 20)
            val lineExtras: Bundle = LineExtras(true).build()
            val inMobiExtras = Bundle()
            inMobiExtras.putString("AGE_GROUP", "BETWEEN_18_AND_24")
            val applovinExtras =
                AppLovinExtras.Builder().setMuteAudio(false).build()

            val adRequestBuilder = AdRequest.Builder()

            // Extras are registered per adapter class, so each mediation adapter receives only the
            // bundle added under its own class.
            adRequestBuilder.addNetworkExtrasBundle(
                if (safeMode) VungleAdapter::class.java else VungleInterstitialAdapter::class.java,
                myExtras
            )
            adRequestBuilder.addNetworkExtrasBundle(
                FyberMediationAdapter::class.java, tapjoyExtras
            )
            adRequestBuilder.addNetworkExtrasBundle(
                LineMediationAdapter::class.java, lineExtras
            )
            adRequestBuilder.addNetworkExtrasBundle(InMobiAdapter::class.java, inMobiExtras)
            adRequestBuilder.addNetworkExtrasBundle(
                ApplovinAdapter::class.java, applovinExtras
            )

            // If you use app content targeting, specify the URL via setContentUrl().
            adRequestBuilder.setContentUrl("https://app-developer.example/")

            return adRequestBuilder.build()
        }

    }


}
