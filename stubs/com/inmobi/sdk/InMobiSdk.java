// Stand-in for the InMobi SDK's public class of this name; InMobi is not served here. Only the members the app's code uses.
package com.inmobi.sdk;

public class InMobiSdk {
    public static final String IM_GDPR_CONSENT_AVAILABLE = "gdpr_consent_available";
    public static void a(android.content.Context context, SdkInitializationListener listener, String accountId, org.json.JSONObject consent) {}
}
