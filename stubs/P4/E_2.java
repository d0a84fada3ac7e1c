// Stands in for ExoPlayer 2.18.1's MediaItem.ClippingProperties (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package P4;

public class E_2 {
    public E_2(C_2 builder) {
    }
}
