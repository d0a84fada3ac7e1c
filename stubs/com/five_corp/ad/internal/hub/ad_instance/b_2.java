// Stands in for the Five ad SDK (not served here): an ad instance's close callback.
package com.five_corp.ad.internal.hub.ad_instance;

public interface b_2 {
    void a();
}
