// Stands in for ExoPlayer 2.18.1's MediaItem.RequestMetadata (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package P4;

public class H_2 {
    public static final H_2 c = new H_2();
}
