// Stands in for the Five ad SDK (not served here): a beacon event listener.
package com.five_corp.ad.internal.beacon;

public interface d_2 {
    void a(long timeMs, P3.a_2 event);
}
