// Stands in for the Google Mobile Ads LINE adapter's LineExtras (not served here).
package com.google.ads.mediation.line;

import android.os.Bundle;

public final class LineExtras {
    private final boolean enableAdSound;

    public LineExtras(boolean enableAdSound) {
        this.enableAdSound = enableAdSound;
    }

    public Bundle build() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("enableAdSound", enableAdSound);
        return bundle;
    }
}
