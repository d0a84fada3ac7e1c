// Stands in for ExoPlayer 2.18.1's Tracks (ExoPlayer 2 is not served), as the VAST player reaches it (its type only).
package P4;

public class s0_2 {
}
