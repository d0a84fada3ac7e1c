// Stand-in for a Media3 internal (a private member reached by a lambda) that holds the player.
package player;

import androidx.media3.common.Player;

public class PlayerHandle {
    public Player player;
}
