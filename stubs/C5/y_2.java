// Stands in for ExoPlayer 2.18.1's TrackSelectionParameters (ExoPlayer 2 is not served), as the VAST player reaches it (its type only).
package C5;

public class y_2 {
}
