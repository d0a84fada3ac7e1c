// Stands in for the Five ad SDK (not served here; renamed in the app's build): an ad view callback.
package com.five_corp.ad.internal.view;

public interface a_2 {
    void a();
}
