// Stands in for the VAST ad SDK's internal settings: the player factory that, when set, builds the
// VAST player's ExoPlayer instead of the default configuration.
package net.belvevo.sdk.rewardedad.internal;

import net.belvevo.sdk.rewardedad.internal.player.VastPlayer;

public final class Util {
    public static VastPlayer.IExoPlayerFactory exoPlayerFactory;

    private Util() {
    }
}
