// Stands in for the Five ad SDK (not served here): an ad instance's error callback.
package com.five_corp.ad.internal.hub.ad_instance;

public interface j {
    void b();
}
