// Stand-in for a Five ad SDK class; the SDK is not served here. Only the members the app's code uses.
package com.five_corp.ad.internal.adselector;

public interface b_2 {
    /** The ad was selected. */
    void a(response.AdResponse adResponse);

    /** No ad could be selected. */
    void a(adcore.AdError error);
}
