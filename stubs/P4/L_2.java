// Stands in for ExoPlayer 2.18.1's MediaMetadata (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package P4;

public class L_2 {
    public static final L_2 G = new L_2();
}
