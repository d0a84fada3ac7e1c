// Stands in for the Five ad SDK (not served here): a load-error callback.
package com.five_corp.ad.internal.context;

public interface l_2 {
    void a(adstate.AdError error);
}
