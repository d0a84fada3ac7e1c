// Stands in for the Mintegral SDK's MBridgeSDK (not served here): the privacy settings are kept for the absent
// SDK.
package com.mbridge.msdk;

import android.content.Context;

public final class MBridgeSDK {
    private int consentStatus;
    private boolean doNotTrack;

    public void setConsentStatus(Context context, int status) {
        consentStatus = status;
    }

    public void setDoNotTrackStatus(Context context, boolean doNotTrack) {
        this.doNotTrack = doNotTrack;
    }
}
