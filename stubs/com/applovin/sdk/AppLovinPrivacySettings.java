// Stands in for the AppLovin SDK's AppLovinPrivacySettings (not served here): the settings are kept for the
// absent SDK.
package com.applovin.sdk;

public final class AppLovinPrivacySettings {
    private static Boolean hasUserConsent;
    private static Boolean doNotSell;

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean consent) {
        hasUserConsent = consent;
    }

    public static void setDoNotSell(boolean doNotSell) {
        AppLovinPrivacySettings.doNotSell = doNotSell;
    }
}
