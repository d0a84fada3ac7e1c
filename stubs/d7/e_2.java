// Stands in for ExoPlayer 2.18.1's data source factory (ExoPlayer 2 is not served), as the VAST player reaches it (its type only).
package d7;

public class e_2 {
}
