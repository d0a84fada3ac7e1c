// Stands in for the DT Exchange (Fyber) SDK's InneractiveAdManager (not served here): the privacy settings are
// kept for the absent SDK.
package com.fyber.inneractive.sdk.external;

public final class InneractiveAdManager {
    private static Boolean gdprConsent;
    private static String gdprConsentString;
    private static String usPrivacyString;

    private InneractiveAdManager() {
    }

    public static void setGdprConsent(boolean consent) {
        gdprConsent = consent;
    }

    public static void setGdprConsentString(String consentString) {
        gdprConsentString = consentString;
    }

    public static void setUSPrivacyString(String privacyString) {
        usPrivacyString = privacyString;
    }
}
