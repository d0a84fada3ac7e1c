// Stands in for ExoPlayer 2.18.1's IllegalSeekPositionException (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package com.google.android.exoplayer2;

public final class IllegalSeekPositionException extends IllegalStateException {
    public IllegalSeekPositionException() {
    }
}
