// Stands in for the Five ad SDK (not served here; renamed in the app's build): an ad instance's close callback.
package com.five_corp.ad.internal.hub.ad_instance;

public interface b_2 {
    void a();
}
