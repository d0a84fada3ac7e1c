// Stands in for ExoPlayer 2.18.1's DefaultExtractorsFactory (ExoPlayer 2 is not served), as the VAST player reaches it (its type only).
package U4;

public class g_2 {
}
