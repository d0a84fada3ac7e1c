// Stands in for the VAST ad SDK's companion ad model: its size, its resources and its trackings.
package net.belvevo.sdk.rewardedad.internal.vast.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VastCompanionAd {
    public final float width;
    public final float height;
    public String htmlResourceUri;
    public String iframeResourceUri;
    public StaticResource staticResource;
    public final List<String> clickTrackings = new ArrayList<>();
    public final Map<String, List<String>> trackings = new HashMap<>();

    public VastCompanionAd(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public static class StaticResource {
        public final String uri;

        public StaticResource(String uri) {
            this.uri = uri;
        }
    }
}
