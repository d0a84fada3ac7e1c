// Stands in for ExoPlayer 2.18.1's AudioAttributes (ExoPlayer 2 is not served), as the VAST player reaches it (its type only).
package R4;

public class e_2 {
}
