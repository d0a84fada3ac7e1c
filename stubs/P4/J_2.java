// Stands in for ExoPlayer 2.18.1's MediaItem (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package P4;

import N0.Q_2;

public class J_2 {
    public static final Q_2 g = new Q_2(0);
    public final String a;
    public final G_2 b;

    public J_2(String mediaId, E_2 clippingConfiguration, G_2 localConfiguration, F_2 liveConfiguration, L_2 mediaMetadata, H_2 requestMetadata) {
        this.a = mediaId;
        this.b = localConfiguration;
    }
}
