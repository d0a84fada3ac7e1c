/*
 * Plays one VAST linear video in a PlayerView and turns the player's events into Listener
 * callbacks. The constructor builds the player with play-when-ready off and full volume, then
 * builds a progressive media source whose load events arrive on the given handler. Callers must
 * call load() first. The first ready report moves INITIALIZED to LOADED, builds a
 * VastProgressTracker from the known duration and the ad's offset trackers, and fires
 * vastPlayerBecameReady. play and pause work only in LOADED, the end of playback moves LOADED to
 * ENDED, and release(), also run on any playback or load error, tears everything down and leaves
 * exoPlayer null.
 */
package net.belvevo.sdk.rewardedad.internal.player;

import C5.y_2;

import F5.j;
import F5.w_2;

import G0.l_2;

import G5.v_2;

import N0.Q_2;

import P4.C_2;
import P4.E_2;
import P4.G_2;
import P4.J_2;
import P4.L_2;
import P4.T_2;
import P4.V_2;
import P4.W_2;
import P4.X_2;
import P4.Y_2;
import P4.Z_2;
import P4.a0_2;
import P4.b0_2;
import P4.f0_2;
import P4.g_2;
import P4.h_2;
import P4.j0_2;
import P4.l0_2;
import P4.q0_2;
import P4.s0_2;
import P4.s_2;
import P4.u_2;

import R4.e_2;

import T4.b_2;

import android.content.Context;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Log;

import com.google.android.exoplayer2.IllegalSeekPositionException;
import androidx.media3.common.C;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.Renderer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import net.belvevo.sdk.rewardedad.internal.Util;
import net.belvevo.sdk.rewardedad.internal.logger.ConsoleLogger;
import net.belvevo.sdk.rewardedad.internal.vast.ErrorContainer;
import net.belvevo.sdk.rewardedad.internal.vast.VastAd;
import net.belvevo.sdk.rewardedad.internal.vast.models.VastHasOffsetTracking;

import q5.f_2;
import q5.k_2;
import q5.o_2;
import q5.q_2;
import q5.r_2;

import s5.c_2;

import com.google.common.collect.ImmutableList;

public class VastPlayer {
    /**
     * INITIALIZED lasts until the first STATE_READY, and onEnded can set ENDED only from LOADED.
     * release() sets RELEASED from any state, and nothing here leaves it, because onReady and
     * onEnded require INITIALIZED or LOADED.
     */
    public enum State {
        INITIALIZED,
        LOADED,
        ENDED,
        RELEASED,
    }

    /**
     * Volume levels for setSoundState, which clamps to 0..1, so all three pass through unchanged.
     */
    public enum SoundState {
        OFF(0.0f),
        ON_DUCK(0.3f),
        ON_FULL(1.0f), ;

        private final float volume;

        SoundState(final float soundVolume) {
            volume = soundVolume;
        }

        public float getVolume() {
            return volume;
        }
    }

    public interface Listener {
        void vastPlayerBecameReady();

        void vastPlayerFailedReady(final Exception error);

        void vastPlayerStarted();

        void vastPlayerResumed();

        void vastPlayerReachedFirstQuartile();

        void vastPlayerReachedMidpoint();

        void vastPlayerReachedThirdQuartile();

        void vastPlayerReachedComplete();

        void vastPlayerReachedProgressOffset(final List<String> absoluteUrls);

        void vastPlayerEnded();

        void vastPlayerPaused();

        void vastPlayerErrorOccurred(final @NonNull ErrorContainer errContainer, final @NonNull List<String> wrapperErrorUrls);
    }

    private static final String TAG = "VastPlayer";

    @NonNull
    private final PlayerView playerView;

    @NonNull
    private final Handler handler;

    @NonNull
    private final ConsoleLogger logger;

    @NonNull
    private final VastAd vastAd;

    @NonNull
    private final Listener listener;

    /**
     * Null until onReady builds it. pause and play dereference it only in LOADED, which is reached
     * only through onReady, and release checks for null because it may run before the player is
     * ready.
     */
    @Nullable
    private VastProgressTracker progressTracker;

    /**
     * Forwards each tracker milestone to the outer listener after a prod-level log line. It adds
     * no state checks, so these callbacks follow whatever the tracker reports, even after pause or
     * end.
     */
    @NonNull
    private final VastProgressTracker.Listener progressListener = new VastProgressTracker.Listener() {
        @Override
        public void videoViewStarted() {
            logger.prod().d(TAG, "videoViewStarted");
            listener.vastPlayerStarted();
        }

        @Override
        public void videoViewReachedFirstQuartile() {
            logger.prod().d(TAG, "videoViewReachedFirstQuartile");
            listener.vastPlayerReachedFirstQuartile();
        }

        @Override
        public void videoViewReachedMidpoint() {
            logger.prod().d(TAG, "videoViewReachedMidpoint");
            listener.vastPlayerReachedMidpoint();
        }

        @Override
        public void videoViewReachedThirdQuartile() {
            logger.prod().d(TAG, "videoViewReachedThirdQuartile");
            listener.vastPlayerReachedThirdQuartile();
        }

        @Override
        public void videoViewReachedComplete() {
            logger.prod().d(TAG, "videoViewReachedComplete");
            listener.vastPlayerReachedComplete();
        }

        @Override
        public void videoViewReachedProgressOffset(@NonNull final List<String> absoluteUrls) {
            logger.prod().d(TAG, "videoViewReachedProgressOffset");
            listener.vastPlayerReachedProgressOffset(absoluteUrls);
        }
    };

    /**
     * Lets the tracker poll the playback position. It throws once release has nulled exoPlayer,
     * which is why release stops the tracker before it drops the player.
     */
    @NonNull
    private final VastProgressTracker.VideoPlayer progressVideoPlayerDelegate = new VastProgressTracker.VideoPlayer() {
        @Override
        public long getCurrentPosition() {
            if (null == exoPlayer) {
                throw new IllegalStateException("Player already released");
            }
            return exoPlayer.getCurrentPosition();
        }
    };

    /**
     * Built in the constructor and handed to the player by load. release passes sourceListener
     * back to it and then nulls it.
     */
    private q5.y_2 mediaSource;
    /**
     * Non-null from the constructor until release. load, pause, play and the position delegate
     * throw IllegalStateException when it is null, and getCurrentTime returns 0.
     */
    private j0_2 exoPlayer;

    @NonNull
    private State state = State.INITIALIZED;

    /**
     * Only onPlayerError, onTimelineChanged and onPlayerStateChanged act. Every other override is
     * empty.
     */
    private final Z_2 eventListener = new Z_2() {
        @Override
        public void onPlayerError(PlaybackException error) {
            // The player is torn down before the listener hears of the error. The error goes out
            // with the general linear error code, the playback message and the ad's error URLs.
            release();
            listener.vastPlayerErrorOccurred(new ErrorContainer(ErrorContainer.Code.VAST_ERROR_GENERAL_LINEAR_ERROR, error.getMessage()), vastAd.errors);
        }

        @Override
        public void onTimelineChanged(q0_2 timeline, int reason) {
            logger.prod().d(TAG, String.format(Locale.ROOT, "Timeline and/or manifest changed by reason of %d", reason));
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // READY and ENDED drive the state machine, and the other two states are only logged. A
            // later READY after buffering reaches onReady but does nothing there. Any value
            // outside these four throws.
            switch (playbackState) {
                case Player.STATE_IDLE:
                    logger.devel().d(TAG, "STATE_IDLE");
                    break;
                case Player.STATE_BUFFERING:
                    logger.devel().d(TAG, "STATE_BUFFERING");
                    break;
                case Player.STATE_READY:
                    onReady();
                    break;
                case Player.STATE_ENDED:
                    onEnded();
                    break;
                default:
                    throw new IllegalStateException("Anomaly pattern detected!");
            }
        }

        // unimplemented.
        public void onAudioAttributesChanged(e_2 audioAttributes) {
        }

        public void onAudioSessionIdChanged(int audioSessionId) {
        }

        @Override
        public void onAvailableCommandsChanged(X_2 availableCommands) {
        }

        @Override
        @Deprecated
        public void onCues(List cues) {
        }

        @Override
        public void onDeviceInfoChanged(g_2 deviceInfo) {
        }

        @Override
        public void onDeviceVolumeChanged(int volume, boolean muted) {
        }

        @Override
        public void onEvents(b0_2 player, Y_2 events) {
        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
        }

        @Override
        @Deprecated
        public void onLoadingChanged(boolean isLoading) {
        }

        public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        }

        @Override
        public void onMediaItemTransition(@Nullable J_2 mediaItem, int reason) {
        }

        @Override
        public void onMediaMetadataChanged(L_2 mediaMetadata) {
        }

        @Override
        public void onMetadata(Metadata metadata) {
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }

        @Override
        public void onPlaybackParametersChanged(W_2 playbackParameters) {
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        }

        @Override
        public void onPlayerErrorChanged(@Nullable PlaybackException error) {
        }

        public void onPlaylistMetadataChanged(L_2 mediaMetadata) {
        }

        @Override
        @Deprecated
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onRenderedFirstFrame() {
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
        }

        public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        }

        public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        }

        @Override
        @Deprecated
        public void onSeekProcessed() {
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        @Override
        public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
        }

        public void onTrackSelectionParametersChanged(y_2 parameters) {
        }

        @Override
        public void onTracksChanged(s0_2 tracks) {
        }

        @Override
        public void onVideoSizeChanged(v_2 videoSize) {
        }

        @Override
        public void onVolumeChanged(float volume) {
        }

        @Override
        public void onCues(c_2 cueGroup) {
        }

        @Override
        public void onPositionDiscontinuity(a0_2 oldPosition, a0_2 newPosition, int reason) {
        }
    };

    /**
     * Only load errors act. They release the player and report vastPlayerFailedReady with the
     * IOException, and they arrive on the handler registered in the constructor.
     */
    private final r_2 sourceListener = new r_2() {
        @Override
        public void onLoadError(int windowIndex, @Nullable o_2 mediaPeriodId, f_2 loadEventInfo, k_2 mediaLoadData, IOException error, boolean wasCanceled) {
            release();
            listener.vastPlayerFailedReady(error);
        }

        // unimplemented.
        @Override
        public void onLoadStarted(int windowIndex, @Nullable o_2 mediaPeriodId, f_2 loadEventInfo, k_2 mediaLoadData) {
        }

        @Override
        public void onLoadCompleted(int windowIndex, @Nullable o_2 mediaPeriodId, f_2 loadEventInfo, k_2 mediaLoadData) {
        }

        @Override
        public void onLoadCanceled(int windowIndex, @Nullable o_2 mediaPeriodId, f_2 loadEventInfo, k_2 mediaLoadData) {
        }

        public void onUpstreamDiscarded(int windowIndex, o_2 mediaPeriodId, k_2 mediaLoadData) {
        }

        @Override
        public void onDownstreamFormatChanged(int windowIndex, @Nullable o_2 mediaPeriodId, k_2 mediaLoadData) {
        }
    };

    /**
     * Separates the first play, which sends no callback here because the start is reported through
     * the tracker's videoViewStarted, from later plays, which report vastPlayerResumed.
     */
    private boolean isFirstPlayFired = false;

    public VastPlayer(
            final @NonNull PlayerView playerView,
            @NonNull final Uri playerSourceUri,
            final @NonNull Handler handler,
            final @NonNull Listener listener,
            final @NonNull VastAd vastAd,
            final @NonNull ConsoleLogger logger
    ) {
        this.playerView = playerView;
        this.handler = handler;
        this.listener = listener;
        this.vastAd = vastAd;
        this.logger = logger;

        // The event listener is registered right after creation, so no state change is missed.
        // Play-when-ready false means the player prepares and reaches READY but does not start
        // until play().
        exoPlayer = configurePlayer(playerView.getContext());
        exoPlayer.c(eventListener);
        exoPlayer.setPlayWhenReady(false);
        setSoundState(SoundState.ON_FULL);

        // Binds the view to the player. release unbinds it by passing null.
        playerView.setPlayer(exoPlayer);

        // build the media item and the progressive media source for the given uri
        d7.e_2 dataSourceFactory = new d7.e_2();
        U4.g_2 extractorsFactory = new U4.g_2();
        m7.e_2 extractorFactory = new m7.e_2(extractorsFactory, 4);
        j6.f_2 loadErrorPolicy = new j6.f_2(10);
        C_2 clippingBuilder = new C_2();
        ImmutableList emptySubtitles = ImmutableList.of();
        P4.H_2 requestMetadata = P4.H_2.c;
        G_2 localConfiguration;
        if (playerSourceUri != null) {
            localConfiguration = new G_2(playerSourceUri, null, emptySubtitles);
        } else {
            localConfiguration = null;
        }
        // The media item has an empty id, and its live offset and speed fields are all unset
        // through C.TIME_UNSET and C.RATE_UNSET, so only the URI in the local configuration
        // carries content.
        J_2 mediaItem = new J_2("", new E_2(clippingBuilder), localConfiguration,
                new P4.F_2(C.TIME_UNSET, C.TIME_UNSET, C.TIME_UNSET, C.RATE_UNSET,
                        C.RATE_UNSET), L_2.G, requestMetadata);
        localConfiguration.getClass();
        mediaSource = new q5.y_2(mediaItem, dataSourceFactory, extractorFactory, T4.e_2.B8, loadErrorPolicy);

        // register the source listener on the given handler
        handler.getClass();
        // Appends a handler and listener pair to the source's dispatcher list, so load callbacks
        // such as onLoadError run on the caller's handler and not on a playback thread.
        b_2 eventDispatcher = mediaSource.c;
        eventDispatcher.getClass();
        q_2 listenerAndHandler = new q_2();
        listenerAndHandler.a = handler;
        listenerAndHandler.b = sourceListener;
        eventDispatcher.c.add(listenerAndHandler);
    }

    @NonNull
    private static j0_2 configurePlayer(@NonNull final Context context) {
        IExoPlayerFactory factory = Util.exoPlayerFactory;
        if (null != factory) {
            return factory.newInstance(context);
        }

        h_2 builder = new h_2(context);
        C5.r_2 trackSelector = new C5.r_2(context);
        Assertions.checkState(!builder.r);
        builder.e = new l_2(trackSelector, 3);
        Assertions.checkState(!builder.r);
        builder.r = true;
        return new j0_2(builder);
    }

    public interface IExoPlayerFactory {
        @NonNull
        j0_2 newInstance(@NonNull final Context context);
    }

    /**
     * Replaces the player's whole playlist with the single mediaSource by working on the player's
     * internal fields. It removes the old holders, rebuilds the shuffle order, adds the new
     * holder, builds a timeline, derives the resulting playback state, posts the change to the
     * playback thread and publishes the new playback info. It throws if called after release.
     */
    public void load() {
        j0_2 exoPlayer = this.exoPlayer;
        if (null == exoPlayer) {
            throw new IllegalStateException("Player already released");
        }
        exoPlayer.A();
        s_2 player = exoPlayer.b;
        player.T();
        player.T();
        List<q5.a_2> sources = Collections.singletonList(mediaSource);
        player.T();
        player.F();
        player.getCurrentPosition();
        player.G++;

        // drop the previous media source holders and their shuffle order entries
        ArrayList holders = player.o;
        if (!holders.isEmpty()) {
            int size = holders.size();
            // Removes from the last index down, so earlier indices do not shift while the list
            // shrinks.
            for (int index = size - 1; index >= 0; index--) {
                holders.remove(index);
            }
            q5.C_2 shuffleOrder = player.L;
            int[] shuffled = shuffleOrder.b;
            // Drops the shuffle entries of the removed holders and shifts the rest down by size.
            // For example, with shuffled [2,0,3,1] and size 2, the values 0 and 1 are dropped, 2
            // becomes 0 and 3 becomes 1, which gives [0,1].
            int[] remaining = new int[shuffled.length - size];
            int removedCount = 0;
            for (int index = 0; index < shuffled.length; index++) {
                int value = shuffled[index];
                if (value >= 0 && value < size) {
                    removedCount++;
                } else {
                    int target = index - removedCount;
                    // Negative entries are copied unchanged. Only non-negative ones are rebased by
                    // size.
                    if (value >= 0) {
                        value -= size;
                    }
                    remaining[target] = value;
                }
            }
            // The new order is seeded from the old order's Random, so successive shuffles stay
            // derived from one seed sequence.
            player.L = new q5.C_2(remaining, new Random(shuffleOrder.a.nextLong()));
        }

        // add the new media source holders
        ArrayList newHolders = new ArrayList<>();
        for (int index = 0; index < sources.size(); index++) {
            // Each source is wrapped with player.p, and a matching entry goes into holders at the
            // same index, which keeps holders and newHolders aligned. There is always exactly one
            // here because sources is a singleton.
            T_2 holder = new T_2(sources.get(index), player.p);
            newHolders.add(holder);
            holders.add(index, new P4.r_2(holder.b, holder.a.o));
        }
        q5.C_2 shuffleOrder = player.L = player.L.a(newHolders.size());
        f0_2 timeline = new f0_2(holders, shuffleOrder);
        boolean isEmpty = timeline.p();
        int windowCount = timeline.d;
        if (!isEmpty && C.INDEX_UNSET >= windowCount) {
            throw new IllegalSeekPositionException();
        }
        // The window to start in comes from player.F, and timeline.a maps it. C.INDEX_UNSET means
        // there is no first window, which keeps the state below unchanged.
        int firstWindowIndex = timeline.a(player.F);
        V_2 playbackInfo = player.I(player.i0, timeline, player.J(timeline, firstWindowIndex, C.TIME_UNSET));
        int playbackState = playbackInfo.e;
        // The state is kept when there is no first window or when it is already idle. Otherwise
        // it becomes buffering for a window inside the timeline and ended for one past it.
        if (firstWindowIndex != C.INDEX_UNSET && playbackState != Player.STATE_IDLE) {
            if (!timeline.p() && firstWindowIndex < windowCount) {
                playbackState = Player.STATE_BUFFERING;
            } else {
                playbackState = Player.STATE_ENDED;
            }
        }
        V_2 newPlaybackInfo = playbackInfo.e(playbackState);
        // msToUs returns C.TIME_UNSET for that input without scaling it, so the start position
        // stays unset and playback uses the window's default position.
        long startPositionUs = androidx.media3.common.util.Util.msToUs(C.TIME_UNSET);
        q5.C_2 currentShuffleOrder = player.L;
        // Posts message 17 with the new holders, the shuffle order, the first window and the start
        // position to the playback thread's handler. The payload order must match what that
        // handler reads.
        player.k.h.a(17, new u_2(newHolders, currentShuffleOrder, firstWindowIndex, startPositionUs)).b();
        // Publishes the new playback info with the playlist-changed reason. The fifth argument is
        // true only when the period id changed and the old timeline was not empty, and it pairs
        // with the removal discontinuity reason.
        player.R(newPlaybackInfo, Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST, false,
                !player.i0.b.a.equals(newPlaybackInfo.b.a) && !player.i0.a.p(), Player.DISCONTINUITY_REASON_REMOVE, player.E(newPlaybackInfo), C.INDEX_UNSET);
        player.a();
    }

    /**
     * state is set first, so any READY or ENDED event still in flight is refused by onReady and
     * onEnded. A second call repeats the tracker stop and view unbinding, but the null checks skip
     * the source and player steps.
     */
    public void release() {
        state = State.RELEASED;
        if (null != progressTracker) {
            progressTracker.stop();
        }

        playerView.setPlayer(null);

        if (null != mediaSource) {
            mediaSource.n(sourceListener);
            mediaSource = null;
        }

        // Runs the player's own release steps directly on its internal fields, after the event
        // listener has been removed so that no callbacks come back into this object.
        if (null != exoPlayer) {
            exoPlayer.i(eventListener);
            exoPlayer.A();
            s_2 player = exoPlayer.b;
            player.getClass();
            StringBuilder builder = new StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(player))).append(" [ExoPlayerLib/2.18.1] [")
                    .append(androidx.media3.common.util.Util.DEVICE_DEBUG_INFO).append("] [");
            String registeredModulesString;
            synchronized (P4.y_2.class) {
                registeredModulesString = P4.y_2.b;
            }
            Log.i("ExoPlayerImpl", builder.append(registeredModulesString).append("]").toString());
            player.T();
            // The AudioTrack kept on the player is released here only below API 21.
            if (androidx.media3.common.util.Util.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                AudioTrack track = player.O;
                if (track != null) {
                    track.release();
                    player.O = null;
                }
            }
            player.y.c();

            // unregister the stream volume receiver
            l0_2 streamVolumeManager = player.A;
            C0.r_2 receiver = streamVolumeManager.e;
            // A failed unregister is logged and swallowed, and the field is cleared either way, so
            // it is not tried again.
            if (receiver != null) {
                try {
                    streamVolumeManager.a.unregisterReceiver(receiver);
                } catch (RuntimeException error) {
                    Log.w("StreamVolumeManager", "Error unregistering stream volume receiver", error);
                }
                streamVolumeManager.e = null;
            }
            player.B.getClass();
            player.C.getClass();
            G0.c_2 audioFocusManager = player.z;
            audioFocusManager.f = null;
            audioFocusManager.a();
            // When player.k.x() returns false, a player-error event is queued to the listeners
            // before they are released below.
            if (!player.k.x()) {
                player.l.c(Player.EVENT_PLAYER_ERROR, new Q_2(11));
            }

            // release the player listeners
            F5.k_2 listeners = player.l;
            CopyOnWriteArraySet<j> listenerHolders = listeners.e;
            // Every holder is marked released. Holders whose c flag is set pass their collected
            // flags and target to listeners.d once more, and then the set is emptied.
            for (j holder : listenerHolders) {
                holder.d = true;
                if (holder.c) {
                    F5.f_2 flags = holder.b.b();
                    Object target = holder.a;
                    listeners.d.e(target, flags);
                }
            }
            listenerHolders.clear();
            listeners.a = true;
            // Drops any callbacks still pending on the player's handler, so none run after
            // release.
            player.i.a.removeCallbacksAndMessages(null);

            // remove the analytics collector from the bandwidth meter
            E5.e_2 bandwidthMeter = player.s;
            Q4.e_2 analyticsCollector = player.q;
            CopyOnWriteArrayList<E5.c_2> bandwidthListeners = ((E5.l_2) bandwidthMeter).b.a;
            // CopyOnWriteArrayList iterates over a snapshot, so removing the matching entry inside
            // the loop does not disturb the iteration.
            for (E5.c_2 entry : bandwidthListeners) {
                if (entry.b == analyticsCollector) {
                    entry.c = true;
                    bandwidthListeners.remove(entry);
                }
            }
            // Resets the playback info to idle and rebuilds it from its own period id, copies
            // field r into p and zeroes q.
            V_2 playbackInfo = player.i0.e(Player.STATE_IDLE);
            player.i0 = playbackInfo;
            V_2 resetPlaybackInfo = playbackInfo.a(playbackInfo.b);
            player.i0 = resetPlaybackInfo;
            resetPlaybackInfo.p = resetPlaybackInfo.r;
            player.i0.q = 0L;
            w_2 collectorHandler = analyticsCollector.h;
            Assertions.checkStateNotNull(collectorHandler);
            // The analytics collector's own release is posted to its handler and not run inline,
            // and checkStateNotNull throws if that handler was never set.
            H5.k_2 releaseTask = new H5.k_2(analyticsCollector, 8);
            collectorHandler.a.post(releaseTask);
            player.h.a();
            player.L();
            Surface surface = player.Q;
            if (surface != null) {
                surface.release();
                player.Q = null;
            }
            player.c0 = c_2.b;
            // Nulling the player marks release as done. Later load, play or pause calls throw, and
            // getCurrentTime returns 0.
            exoPlayer = null;
        }
    }

    /**
     * Reads exoPlayer without a null check, so it is meant to run while the player exists, as the
     * constructor does. The volume is clamped to 0..1, and an unchanged value returns before any
     * renderer message or event.
     */
    public void setSoundState(final SoundState soundState) {
        float volume = soundState.getVolume();
        exoPlayer.A();
        s_2 player = exoPlayer.b;
        player.T();
        float clampedVolume = androidx.media3.common.util.Util.constrainValue(volume, 0.0F, 1.0F);
        if (player.a0 == clampedVolume) {
            return;
        }
        player.a0 = clampedVolume;
        // The audio renderer gets the clamped volume times player.z.d, the field of the object
        // that release handles as the audio focus manager. If that factor is 1.0, ON_DUCK sends
        // 0.3.
        player.M(C.TRACK_TYPE_AUDIO, Renderer.MSG_SET_VOLUME, player.z.d * clampedVolume);
        G0.r_2 volumeEvent = new G0.r_2(clampedVolume, 1);
        player.l.c(Player.EVENT_VOLUME_CHANGED, volumeEvent);
    }

    /**
     * Called only from onReady, so getDuration is read once the media is ready. The progress and
     * timeSpentViewing offset trackers are joined in that order and each is added as a custom
     * progress point, and the tracker's polling runs on the same handler.
     */
    private void configureProgressTracker() {
        progressTracker = new VastProgressTracker(
                progressListener,
                progressVideoPlayerDelegate,
                new HandlerDispatcher(handler),
                exoPlayer.getDuration()
        );
        List<VastHasOffsetTracking> list = createJoinedList(
                vastAd.getOffsetTrackingEventUris("progress"),
                vastAd.getOffsetTrackingEventUris("timeSpentViewing")
        );
        for (final VastHasOffsetTracking data : list) {
            progressTracker.addCustomProgress(data.offset, data.uri);
        }
    }

    @SafeVarargs
    private static <T> List<T> createJoinedList(@Nullable final List<T>... list) {
        final List<T> result = new ArrayList<>();
        for (final List<T> each : list) {
            if (null != each) {
                result.addAll(each);
            }
        }
        return result;
    }

    private void onEnded() {
        // Only a LOADED player can end. An ENDED state reported before ready, after release or a
        // second time is only logged as a warning.
        if (state != State.LOADED) {
            logger.prod().w(TAG, String.format(Locale.ROOT, "end is not permitted, current state is %s", state));
            return;
        }
        state = State.ENDED;
        listener.vastPlayerEnded();
    }

    private void onReady() {
        // Only the first READY acts. Later READY reports after buffering or a pause are ignored,
        // so the tracker is built once. The state changes before the tracker is built and the
        // listener is notified.
        if (state != State.INITIALIZED) {
            return;
        }
        state = State.LOADED;
        configureProgressTracker();
        listener.vastPlayerBecameReady();
    }

    public long getCurrentTime() {
        if (null == exoPlayer) {
            return 0L;
        }
        return exoPlayer.getCurrentPosition();
    }

    public boolean isEnded() {
        return state == State.ENDED;
    }

    public boolean isReleased() {
        return state == State.RELEASED;
    }

    public void pause() {
        // Stops the tracker as well, so milestone polling halts while the video is paused. The
        // state stays LOADED, so play can resume.
        if (state != State.LOADED) {
            logger.prod().w(TAG, String.format(Locale.ROOT, "pause is not permitted, current state is %s", state));
            return;
        }
        if (null == exoPlayer) {
            throw new IllegalStateException("Player already released");
        }
        exoPlayer.setPlayWhenReady(false);
        progressTracker.stop();
        listener.vastPlayerPaused();
    }

    public void play() {
        // The tracker is restarted on every play. The first call only sets the flag, and each
        // later call reports a resume.
        if (state != State.LOADED) {
            logger.prod().w(TAG, String.format(Locale.ROOT, "play is not permitted, current state is %s", state));
            return;
        }
        if (null == exoPlayer) {
            throw new IllegalStateException("Player already released");
        }
        exoPlayer.setPlayWhenReady(true);
        progressTracker.start();

        if (isFirstPlayFired) {
            listener.vastPlayerResumed();
        } else {
            isFirstPlayFired = true;
        }
    }
}
