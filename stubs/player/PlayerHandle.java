// Stand-in for a Media3 internal (private member reached by an R8-merged lambda) that holds the player.
package player;

import androidx.media3.common.Player;

public class PlayerHandle {
    public Player player;
}
