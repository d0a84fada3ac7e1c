// Stands in for the Five ad SDK (not served here): an image load callback.
package com.five_corp.ad.internal.cache;

import android.graphics.Bitmap;

public interface e_2 {
    void a(adcore.AdError error);

    void a(Bitmap bitmap);
}
