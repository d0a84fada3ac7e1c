// Stands in for the Five ad SDK (not served here): an ad view callback.
package com.five_corp.ad.internal.view;

public interface a_2 {
    void a();
}
