// Stands in for the VAST ad SDK's parsed ad model: error URLs, the creative's companion ads, offset
// trackings by event name and the video click-through URI.
package net.belvevo.sdk.rewardedad.internal.vast;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.belvevo.sdk.rewardedad.internal.vast.models.VastCompanionAd;
import net.belvevo.sdk.rewardedad.internal.vast.models.VastHasOffsetTracking;

public class VastAd {
    public final List<String> errors = new ArrayList<>();
    public final Creative creative = new Creative();
    public final Map<String, List<VastHasOffsetTracking>> offsetTrackings = new HashMap<>();
    @Nullable
    public String videoClickThroughUri;

    @Nullable
    public List<VastHasOffsetTracking> getOffsetTrackingEventUris(String event) {
        return offsetTrackings.get(event);
    }

    @Nullable
    public String getVideoClickThroughUri() {
        return videoClickThroughUri;
    }

    public static class Creative {
        public final List<VastCompanionAd> companionAds = new ArrayList<>();
    }
}
