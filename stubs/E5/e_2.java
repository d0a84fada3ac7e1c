// Stands in for ExoPlayer 2.18.1's BandwidthMeter (ExoPlayer 2 is not served), as the VAST player reaches it (its type only).
package E5;

public interface e_2 {
}
