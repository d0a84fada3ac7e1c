/*
 * Applies the stored consent decision to each ad network before the ad SDK starts. invoke builds a
 * fresh instance bound to the same activity through create and runs invokeSuspend at once with
 * Unit, so each run reads the preferences anew. The body works out one consent flag, passes it to
 * the mediation SDKs in turn, and ends by calling MobileAds.initialize with an AdInitListener.
 */
package app.ads;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.Unit;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.google.ads.mediation.inmobi.InMobiConsent;
import com.google.android.gms.ads.MobileAds;
import com.inmobi.sdk.InMobiSdk;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.unity3d.ads.metadata.MetaData;
import com.vungle.ads.VunglePrivacySettings;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import tiktok.downloader.nowatermark.save.video.view.activity.MainActivity;

/**
 * Suspend lambda of arity 2 (scope, continuation). It sets privacy flags on each mediation SDK from
 * the user's consent choice and then starts MobileAds. It never suspends.
 */
public final class ConsentSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ConsentSetupCoroutine(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConsentSetupCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call means no state carries over between runs; the scope argument is
        // cast but not otherwise used.
        return ((ConsentSetupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, so none of the privacy
        // calls below run after an error.
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = activity;
        int i2 = MainActivity.INITIAL_POSITION;
        // Throws NullPointerException when activity is null, before any preferences or SDKs are
        // touched.
        mainActivity.getClass();
        // The flags carry the user's choice in the consent form, as the form stores it (IAB TCF):
        // consent to purpose 1, or no consent needed where GDPR does not apply. Keep these calls
        // ahead of MobileAds.initialize, which starts the mediation adapters.
        SharedPreferences choice = PreferenceManager.getDefaultSharedPreferences(mainActivity);
        // Example: gdprApplies 0 or missing gives consent true; gdprApplies 1 with PurposeConsents
        // "0111" gives false, and with "1011" gives true.
        boolean consent = choice.getInt("IABTCF_gdprApplies", 0) != 1 || choice.getString("IABTCF_PurposeConsents", "").startsWith("1");
        MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(mainActivity, consent ? 1 : 0);
        MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(mainActivity, !consent);
        MetaData metaData = new MetaData(mainActivity);
        Boolean bool = consent;
        metaData.set("gdpr.consent", bool);
        metaData.set("privacy.consent", bool);
        metaData.commit();
        VunglePrivacySettings.setGDPRStatus(consent, "v1.0.0");
        VunglePrivacySettings.setCCPAStatus(consent);
        InneractiveAdManager.setGdprConsent(consent);
        InneractiveAdManager.setGdprConsentString(choice.getString("IABTCF_TCString", null));
        InneractiveAdManager.setUSPrivacyString(choice.getString("IABUSPrivacy_String", null));
        JSONObject jsonObject = new JSONObject();
        try {
            // The JSON always carries "gdpr" as "1", whatever gdprApplies holds; only the consent
            // flag varies.
            jsonObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, consent);
            jsonObject.put("gdpr", "1");
        } catch (JSONException jSONException) {
            // A JSON failure is only printed; InMobi still receives the object with whatever keys
            // were added.
            jSONException.printStackTrace();
        }
        InMobiConsent.updateGDPRConsent(jsonObject);
        AppLovinPrivacySettings.setHasUserConsent(consent);
        // Do-not-sell is set to true regardless of the consent value.
        AppLovinPrivacySettings.setDoNotSell(true);
        MobileAds.initialize(mainActivity, new AdInitListener());
        return Unit.INSTANCE;
    }
}
