// Stands in for the Five ad SDK (not served here): an ad view's drag-gesture callback.
package com.five_corp.ad.internal.view;

public interface b_2 {
    void a(float distX, float distY);
}
