// Stands in for the Five ad SDK (not served here; renamed in the app's build): the native ad (only its image callback type is used).
package com.five_corp.ad;

import android.graphics.Bitmap;

public final class EvriVikNative {
    private EvriVikNative() {
    }

    public interface LoadImageCallback {
        void onImageLoad(Bitmap bitmap);
    }
}
