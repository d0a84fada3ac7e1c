// Stands in for the Five ad SDK (not served here): a load-error receiver.
package com.five_corp.ad.internal.context;

public interface e_2 {
    void a(adstate.AdError error);
}
