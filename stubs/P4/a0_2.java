// Stands in for ExoPlayer 2.18.1's Player.PositionInfo (ExoPlayer 2 is not served), as the VAST player reaches it (its type only).
package P4;

public class a0_2 {
}
