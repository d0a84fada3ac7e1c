// Stands in for the Five ad SDK (not served here): an ad's ready listener.
package com.five_corp.ad.internal.hub.ad_instance;

public interface c_2 {
    void b();
}
