// Stands in for ExoPlayer 2.18.1's PlayerView (ExoPlayer 2 is not served), as the VAST player reaches it. Plain: it keeps the player it is given.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;

import P4.b0_2;

public class PlayerView extends FrameLayout {
    private b0_2 player;

    public PlayerView(Context context) {
        super(context);
    }

    public void setPlayer(b0_2 player) {
        this.player = player;
    }

    public b0_2 getPlayer() {
        return player;
    }
}
