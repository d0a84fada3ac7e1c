// Stands in for the Google Mobile Ads AppLovin adapter's AppLovinExtras and its Builder (not served here).
package com.applovin.mediation;

import android.os.Bundle;

public final class AppLovinExtras {
    private AppLovinExtras() {
    }

    public static final class Builder {
        private boolean muteAudio;

        public Builder setMuteAudio(boolean muteAudio) {
            this.muteAudio = muteAudio;
            return this;
        }

        public Bundle build() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("mute_audio", muteAudio);
            return bundle;
        }
    }
}
