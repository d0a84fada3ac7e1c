/*
 * Listens to a Media3 ExoPlayer and turns its playback-state changes and errors into events posted
 * on the dispatcher's handler. Errors are wrapped in an AdError that carries an app-level
 * PlayerErrorCode. A separate polling loop runs on a main-looper handler and watches a StallCheck
 * deadline. Each pass either reports a stall-timeout error or posts itself again 500 ms later,
 * tagged with the StallCheck so cancelPendingCheck can drop it. Most Player.Listener callbacks are
 * left empty, so only errors and three playback states produce events.
 */
package app.playback;

import actions.EventDispatcher;

import androidx.media3.exoplayer.ExoPlayer;

import errors.PlayerErrorCode;

import timing.StallCheck;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import tasks.DeferredTask;

import java.util.List;

public final class PlaybackErrorReporter implements Player.Listener {
    public final ExoPlayer player;
    /**
     * Token for the stall-polling messages on handler; cancelPendingCheck removes every message
     * posted with this object as token, then clears the field.
     */
    public StallCheck pendingCheck;
    /**
     * Bound to the main looper, so stall polling runs on the UI thread whatever thread builds this
     * reporter.
     */
    public final Handler handler;
    public final callbacks.PlaybackCallback callback;
    public final Long timeout;
    public final EventDispatcher dispatcher;

    /**
     * Registers this listener on the player before the handler and dispatcher fields are assigned.
     */
    public PlaybackErrorReporter(ExoPlayer player, callbacks.PlaybackCallback callback, Long timeout, EventDispatcher dispatcher) {
        this.player = player;
        player.addListener(this);
        // Main-looper handler used only for stall polling; events themselves go through
        // dispatcher.handler instead.
        handler = new Handler(Looper.getMainLooper());
        this.callback = callback;
        this.timeout = timeout;
        this.dispatcher = dispatcher;
        this.pendingCheck = null;
    }

    /**
     * Reads the field once into a local, so the null check and the removal use the same token;
     * with no pending check this does nothing.
     */
    public void cancelPendingCheck() {
        StallCheck check = this.pendingCheck;
        if (check != null) {
            // Uses removeCallbacksAndMessages with the check as token, which matches the token
            // given to postAtTime in scheduleStallCheck and so stops the 500 ms polling chain.
            handler.removeCallbacksAndMessages(check);
            this.pendingCheck = null;
        }
    }

    /**
     * Empty: track changes raise no event.
     */
    @Override
    public void onTracksChanged(Tracks tracks) {
    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }

    @Override
    public void onCues(CueGroup cueGroup) {
    }

    // Reports a stall once the deadline has passed, otherwise checks again in 500 ms.
    public void scheduleStallCheck(StallCheck check) {
        // The test is strictly greater-than, so a pass landing exactly on the deadline waits one
        // more round. For example, with deadline 10000 and uptime 9800, the next pass is set for
        // 10300 and that pass reports the stall. The clock is uptimeMillis, which stops during
        // deep sleep, so time asleep does not count toward the deadline.
        if (SystemClock.uptimeMillis() > check.deadline) {
            // The cause is null here because a stall has no PlaybackException, unlike the error
            // path in onPlayerError.
            errors.AdError entry = new errors.AdError(PlayerErrorCode.FIVE_EXO_PLAYER_ERROR_STALL_TIMEOUT, null, null);
            // The cast requires the dispatcher's handler to be an android Handler at runtime; the
            // event task runs on that handler's looper, not on the main-looper handler above.
            Handler handler1 = (Handler) this.dispatcher.handler;
            handler1.post(new ErrorEventTask(this.dispatcher, entry));
        } else {
            // The check object is the message token, which lets cancelPendingCheck remove this
            // exact posting. DeferredTask receives this reporter and the check, and the delay is
            // measured from the current uptime, not from the deadline.
            handler.postAtTime(new DeferredTask(5, this, check), check, SystemClock.uptimeMillis() + 500);
        }
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
    }

    // Maps the player's numeric error code to the app's error code and dispatches it.
    @Override
    public void onPlayerError(PlaybackException error) {
        PlayerErrorCode errorCode;
        // The ranges run 1xxx for general errors, 2xxx for I/O, 3xxx for parsing, 4xxx for
        // decoding, 5xxx for audio track and 6xxx for DRM; each nested switch tries one range in
        // its default branch.
        int errorCodeInt = error.errorCode;
        // The two audio-track codes are tested before the switch, so 5001 and 5002 never reach the
        // nested switches, while any other 5xxx value falls through to the unknown code.
        if (errorCodeInt != 5001) {
            if (errorCodeInt != 5002) {
                // Trace for 2004: it is not 5001 or 5002 and matches no 1000 to 1004 case, so it
                // reaches the second switch and becomes IO_BAD_HTTP_STATUS.
                switch (errorCodeInt) {
                    case 1000:
                        errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_UNSPECIFIED;
                        break;
                    case 1001:
                        errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_REMOTE_ERROR;
                        break;
                    case 1002:
                        errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_BEHIND_LIVE_WINDOW;
                        break;
                    case 1003:
                        errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_TIMEOUT;
                        break;
                    case 1004:
                        errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_FAILED_RUNTIME_CHECK;
                        break;
                    default:
                        switch (errorCodeInt) {
                            case 2000:
                                errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_IO_UNSPECIFIED;
                                break;
                            case 2001:
                                errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_IO_NETWORK_CONNECTION_FAILED;
                                break;
                            case 2002:
                                errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT;
                                break;
                            case 2003:
                                errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE;
                                break;
                            case 2004:
                                errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_IO_BAD_HTTP_STATUS;
                                break;
                            case 2005:
                                errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_IO_FILE_NOT_FOUND;
                                break;
                            case 2006:
                                errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_IO_NO_PERMISSION;
                                break;
                            case 2007:
                                errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED;
                                break;
                            case 2008:
                                errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE;
                                break;
                            default:
                                // Only 3001 to 3004 are listed, so 3000 maps to the unknown code,
                                // as does 4000 in the next switch.
                                switch (errorCodeInt) {
                                    case 3001:
                                        errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_PARSING_CONTAINER_MALFORMED;
                                        break;
                                    case 3002:
                                        errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_PARSING_MANIFEST_MALFORMED;
                                        break;
                                    case 3003:
                                        errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED;
                                        break;
                                    case 3004:
                                        errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED;
                                        break;
                                    default:
                                        switch (errorCodeInt) {
                                            case 4001:
                                                errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_DECODER_INIT_FAILED;
                                                break;
                                            case 4002:
                                                errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_DECODER_QUERY_FAILED;
                                                break;
                                            case 4003:
                                                errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_DECODING_FAILED;
                                                break;
                                            case 4004:
                                                errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES;
                                                break;
                                            case 4005:
                                                errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_DECODING_FORMAT_UNSUPPORTED;
                                                break;
                                            default:
                                                switch (errorCodeInt) {
                                                    case 6000:
                                                        errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_DRM_UNSPECIFIED;
                                                        break;
                                                    case 6001:
                                                        errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_DRM_SCHEME_UNSUPPORTED;
                                                        break;
                                                    case 6002:
                                                        errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_DRM_PROVISIONING_FAILED;
                                                        break;
                                                    case 6003:
                                                        errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_DRM_CONTENT_ERROR;
                                                        break;
                                                    case 6004:
                                                        errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED;
                                                        break;
                                                    case 6005:
                                                        errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_DRM_DISALLOWED_OPERATION;
                                                        break;
                                                    case 6006:
                                                        errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_DRM_SYSTEM_ERROR;
                                                        break;
                                                    case 6007:
                                                        errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_DRM_DEVICE_REVOKED;
                                                        break;
                                                    case 6008:
                                                        errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_DRM_LICENSE_EXPIRED;
                                                        break;
                                                    default:
                                                        // This catches every code not listed above,
                                                        // including 5000 and any range beyond 6xxx, so a
                                                        // report is always dispatched.
                                                        errorCode = PlayerErrorCode.EXO_PLAYER_UNKNOWN_ERROR_CODE;
                                                        break;
                                                }
                                        }
                                }
                        }
                }
            } else {
                errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_AUDIO_TRACK_WRITE_FAILED;
            }
        } else {
            errorCode = PlayerErrorCode.EXO_PLAYER_ERROR_CODE_AUDIO_TRACK_INIT_FAILED;
        }
        // The original PlaybackException is kept as the third argument so the receiver can inspect
        // the cause.
        errors.AdError entry = new errors.AdError(errorCode, null, error);
        Handler handler1 = (Handler) this.dispatcher.handler;
        // The event is posted rather than run inline, so it reaches the dispatcher on its own
        // looper after this callback returns.
        handler1.post(new ErrorEventTask(this.dispatcher, entry));
    }

    /**
     * Empty: the batched onEvents callback is not used; the individual callbacks are handled
     * instead.
     */
    @Override
    public void onEvents(Player player, Player.Events events) {
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    @Override
    public void onMetadata(Metadata metadata) {
    }

    @Override
    public void onCues(List cues) {
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // The values are the Media3 Player states: 2 is buffering, 3 is ready and 4 is ended. Each
        // is translated into a StateEventTask code (7, 1 and 2 respectively) and posted on the
        // dispatcher's handler.
        switch (playbackState) {
            case 2:
                ((Handler) this.dispatcher.handler).post(new StateEventTask(7, dispatcher));
                break;
            case 3:
                ((Handler) this.dispatcher.handler).post(new StateEventTask(1, dispatcher));
                break;
            case 4:
                ((Handler) this.dispatcher.handler).post(new StateEventTask(2, dispatcher));
                break;
            // Idle (1) and any unlisted state post no event.
            default:
                String.format("onPlaybackStateChanged: %d", Integer.valueOf(playbackState));
                break;
        }
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
    }

    /**
     * Empty: state is taken from onPlaybackStateChanged, so this combined callback adds nothing
     * and cannot cause duplicate events.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean enabled) {
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public void onVolumeChanged(float volume) {
    }

    /**
     * Empty: errors are reported only through onPlayerError, so clearing the error (a null
     * argument here) dispatches nothing.
     */
    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
    }
}
