// Stands in for ExoPlayer 2.18.1's VideoSize (ExoPlayer 2 is not served), as the VAST player reaches it (its type only).
package G5;

public class v_2 {
}
