// Stand-in for a Five ad SDK class; the SDK is not served here. Only the members the app's code uses.
package com.five_corp.ad.internal.hub.ad_instance;

public interface d_2 {

}
