// Stands in for Google Mobile Ads' AdRequest and its Builder (not served here).
package com.google.android.gms.ads;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only network extras and a content URL and offers no getters, unlike the SDK's AdRequest,
 * which exposes these and more.
 */
public final class AdRequest {
    final Map<Class<? extends MediationExtrasReceiver>, Bundle> networkExtras;
    final String contentUrl;

    AdRequest(Builder builder) {
        networkExtras = new HashMap<>(builder.networkExtras);
        contentUrl = builder.contentUrl;
    }

    public static final class Builder {
        final Map<Class<? extends MediationExtrasReceiver>, Bundle> networkExtras = new HashMap<>();
        String contentUrl;

        public Builder addNetworkExtrasBundle(Class<? extends MediationExtrasReceiver> adapterClass, Bundle networkExtras) {
            this.networkExtras.put(adapterClass, networkExtras);
            return this;
        }

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
