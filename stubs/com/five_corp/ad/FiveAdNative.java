// Stands in for the Five ad SDK (not served here): the native ad (only its image callback type is used).
package com.five_corp.ad;

import android.graphics.Bitmap;

public final class FiveAdNative {
    private FiveAdNative() {
    }

    public interface LoadImageCallback {
        void onImageLoad(Bitmap bitmap);
    }
}
