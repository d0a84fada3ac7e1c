// Stands in for ExoPlayer 2.18.1's Player.Listener (ExoPlayer 2 is not served), as the VAST player reaches it (the callbacks the VAST player overrides; each does nothing by default).
package P4;

import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;

import java.util.List;

public interface Z_2 {
    /**
     * Unlike ExoPlayer 2, whose listener takes its own PlaybackException and Metadata types, this
     * stub's onPlayerError, onPlayerErrorChanged and onMetadata take Media3's, so overrides must
     * use Media3's types.
     */
    default void onPlayerError(PlaybackException error) {}

    default void onTimelineChanged(q0_2 timeline, int reason) {}

    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

    default void onAvailableCommandsChanged(X_2 availableCommands) {}

    default void onCues(List cues) {}

    default void onDeviceInfoChanged(g_2 deviceInfo) {}

    default void onDeviceVolumeChanged(int volume, boolean muted) {}

    default void onEvents(b0_2 player, Y_2 events) {}

    default void onIsLoadingChanged(boolean isLoading) {}

    default void onIsPlayingChanged(boolean isPlaying) {}

    default void onLoadingChanged(boolean isLoading) {}

    default void onMediaItemTransition(J_2 mediaItem, int reason) {}

    default void onMediaMetadataChanged(L_2 mediaMetadata) {}

    default void onMetadata(Metadata metadata) {}

    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

    default void onPlaybackParametersChanged(W_2 playbackParameters) {}

    default void onPlaybackStateChanged(int playbackState) {}

    default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}

    default void onPlayerErrorChanged(PlaybackException error) {}

    default void onPositionDiscontinuity(int reason) {}

    default void onRenderedFirstFrame() {}

    default void onRepeatModeChanged(int repeatMode) {}

    default void onSeekProcessed() {}

    default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

    default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}

    default void onSurfaceSizeChanged(int width, int height) {}

    default void onTracksChanged(s0_2 tracks) {}

    default void onVideoSizeChanged(G5.v_2 videoSize) {}

    default void onVolumeChanged(float volume) {}

    default void onCues(s5.c_2 cueGroup) {}

    default void onPositionDiscontinuity(a0_2 oldPosition, a0_2 newPosition, int reason) {}
}
