// Stands in for the Google Mobile Ads InMobi adapter's InMobiConsent (not served here): the consent object is
// kept for the (absent) InMobi SDK.
package com.google.ads.mediation.inmobi;

import org.json.JSONObject;

public final class InMobiConsent {
    private static JSONObject consentObject;

    private InMobiConsent() {
    }

    public static void updateGDPRConsent(JSONObject consent) {
        consentObject = consent;
    }
}
