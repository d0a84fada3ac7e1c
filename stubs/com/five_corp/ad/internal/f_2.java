// Stand-in for a Five ad SDK class; the SDK is not served here. Only the members the app's code uses.
package com.five_corp.ad.internal;

public interface f_2 {
    void a(adloader.AdErrorCode code);
}
