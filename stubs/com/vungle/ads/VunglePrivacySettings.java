// Stands in for the Liftoff (Vungle) SDK's VunglePrivacySettings (not served here): the settings are kept for
// the absent SDK.
package com.vungle.ads;

public final class VunglePrivacySettings {
    private static Boolean gdprOptIn;
    private static String gdprMessageVersion;
    private static Boolean ccpaOptIn;

    private VunglePrivacySettings() {
    }

    public static void setGDPRStatus(boolean optIn, String messageVersion) {
        gdprOptIn = optIn;
        gdprMessageVersion = messageVersion;
    }

    public static void setCCPAStatus(boolean optIn) {
        ccpaOptIn = optIn;
    }
}
