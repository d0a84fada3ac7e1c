// Stands in for ExoPlayer 2.18.1's MediaLoadData (ExoPlayer 2 is not served), as the VAST player reaches it (its type only).
package q5;

public class k_2 {
}
