/*
 * Implements many unrelated callback interfaces in one class. Each method casts the stored target,
 * and often the argument, to the type that call expects, then either does the work inline or
 * forwards it to a method of the target. The mode integer picks the behaviour where one method
 * serves several roles, as in invoke, apply, a() and onApplyWindowInsets; most other methods
 * ignore it. A caller must pair each mode with a target of the matching type, because a wrong
 * pairing fails only when the callback fires, with a ClassCastException.
 */
package app.dispatch

import adstate.AdError
import adstate.ErrorCode
import adshow.CurrentAdvShowingListener
import adview.AdGestureHandler
import analytics.AnalyticsSource
import analytics.PlaybackStatsTracker
import app.ads.EdgeToEdgeActivity
import androidx.core.view.inputmethod.InputConnectionCompat
import app.bridge.WrapperAdapter
import app.compat.SoundState
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.db.cursor.CursorDatabase
import app.dispatch.DispatchTask
import app.wrapper.TaggedDelegate
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import codec.CodecScorer
import com.google.common.collect.ImmutableList
import configstore.ConfigGetter
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.extractor.FlacStreamMetadata
import extractor.TimestampConverter
import fetch.FetchCallback
import fetch.FetchResult
import com.five_corp.ad.ActionTypes
import androidx.core.view.inputmethod.InputContentInfoCompat
import listeners.ListenerRegistry
import media.mp4.SampleEntry
import androidx.media3.common.util.ListenerSet
import mediautil.MediaState
import androidx.media3.common.util.Util
import observers.ObserverList
import androidx.media3.common.MediaMetadata
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Player
import player.PlayerHandle
import androidx.media3.common.Format
import remoteconfig.RemoteConfigManager
import results.CallResult
import runnables.CallbackRunnable
import androidx.media3.common.text.CueGroup
import tiktok.downloader.nowatermark.save.video.R
import androidx.media3.common.TrackGroup
import tracks.TrackEntry
import tracks.TrackListFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import ui.dialog.AdDialogFragment
import viewcompat.ContentBuilder
import viewcompat.ContentBuilderCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import com.applovin.impl.f5_2
import com.five_corp.ad.internal.context.l_2
import com.google.ads.mediation.unity.UnityMediationAdapter
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil.DecoderQueryException
import androidx.media3.common.Metadata
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.unity3d.services.core.webview.WebView
import org.json.JSONException
import android.content.ClipData
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatEditText

public class CallbackDispatcher
/**
 * Create dispatcher for the given [target], using the specified [mode].
 * @param target Receiver on which this dispatcher will operate.
 * @param mode Mode of this dispatcher.
 */
(val target: Any?, val mode: Int) : com.five_corp.ad.internal.view.a_2, com.five_corp.ad.internal.view.b_2,
    TrackListFactory, ListenerSet.Event<Any?>, OnCompleteListener<Any?>, InputConnectionCompat.OnCommitContentListener, TimestampConverter, l_2,
    com.five_corp.ad.internal.time.b_2, OnApplyWindowInsetsListener, com.google.common.base.Function<Any?, Any?>,
    androidx.arch.core.util.Function<Any?, Any?>, com.applovin.impl.sdk.c_2.b_2,
    IUnityAdsTokenListener, OnSuccessListener<Any?>, OnUserEarnedRewardListener, FetchCallback, CodecScorer,
    SupportSQLiteOpenHelper.Factory, com.five_corp.ad.internal.view.f_2 {

    // The analytics source is accepted and dropped; only target and mode are kept.
    constructor(source: AnalyticsSource?, target: Any?, mode: Int) : this(target, mode)

    // Mode 1 asks the target to show its ad. Any other mode builds a resource-load-timeout AdError
    // and hands it to the target, which must itself be a CallbackDispatcher; that dispatcher's
    // a(AdError) forwards the error on to its own target.
    override fun a() {
        when (mode) {

            1 -> (target as CurrentAdvShowingListener).showAdv()

            else -> {
                val loadAdErrorTypeException = AdError(
                    ErrorCode.LOAD_AD_ERROR_RESOURCE_LOAD_TIMEOUT_ERROR,
                    null, null
                )
                (target as CallbackDispatcher).a(loadAdErrorTypeException)
            }
        }
    }

    override fun apply(p1: Any?): Any? {

        when (mode) {
            18 -> {
                return p1 as SampleEntry
            }

            else -> return com.applovin.impl.sdk.ad.b_2.I(target as com.applovin.impl.sdk.ad.e_2, p1 as f5_2)
        }
    }

    // Scores a decoder for the target format: 1 if the codec reports support, 0 if it does not,
    // and -1 when the support query itself throws DecoderQueryException.
    override fun test(p1: Any?): Int {
        val format = target as Format
        val codecInfo = p1 as MediaCodecInfo
        try {
            return if (codecInfo.isFormatSupported(format)) 1 else 0
        } catch (e: DecoderQueryException) {
            return -1
        }
    }

    override fun onApplyWindowInsets(p1: View, p2: WindowInsetsCompat): WindowInsetsCompat {
        // Mode 17 sets the navigation bar colour as the view background and pads the view by the
        // top of inset type 1 and the bottom of inset type 2. It then falls through to return the
        // insets unchanged. Mode 22 and all other modes delegate and return whatever the delegate
        // produces.
        when (mode) {
            17 -> {
                val insets = p2.impl
                val statusBarHeight = insets.getInsets(1).top
                val navigationBarHeight = insets.getInsets(2).bottom
                p1.setBackgroundColor(
                    ContextCompat.getColor(
                        target as EdgeToEdgeActivity,
                        R.color.navigation_bar_background_color
                    )
                )
                p1.setPadding(0, statusBarHeight, 0, navigationBarHeight)
            }

            22 -> {
                return AndroidWebViewContainer.b(target as AndroidWebViewContainer, p1, p2)
            }

            else -> return WebView.a(target as WebView, p1, p2)
        }
        return p2
    }

    // Builds one TrackEntry per format in the group, in group order, all sharing the target's
    // selector parameters. formatSupport is read at the same position, so it needs at least
    // p2.length entries; a group of length 3 yields entries for positions 0, 1 and 2.
    override fun createTracks(rendererIndex: Int, p2: TrackGroup, formatSupport: IntArray): ImmutableList<Any?> {
        val builder = ImmutableList.builder<Any?>()
        for (groupIndex in 0 until p2.length) {
            builder.add(
                TrackEntry(
                    rendererIndex, p2, groupIndex, (target as DefaultTrackSelector.Parameters), formatSupport[groupIndex]
                )
            )
        }
        return builder.build()
    }

    override fun onCommitContent(
        inputContentInfoCompat: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        var opts = opts

        // On API 25 and above, when flag bit 1 is set, permission must be requested before the
        // content URI is used. A failed request is logged and the commit is reported as not
        // handled.
        if (Build.VERSION.SDK_INT >= 25) {
            if ((flags and 1) != 0) {
                try {
                    inputContentInfoCompat.requestPermission()
                } catch (e: Exception) {
                    Log.w(
                        "InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed", e
                    )
                    return false
                }
                val inputContentInfo =
                    inputContentInfoCompat.unwrap() as Parcelable
                // A missing bundle is replaced by a new one and an existing one is copied, so the
                // caller's bundle is never written into. The unwrapped platform object is then
                // added under the extra key.
                if (opts == null) {
                    opts = Bundle()
                } else {
                    opts = Bundle(opts)
                }
                opts.putParcelable(
                    "androidx.core.view.extra.INPUT_CONTENT_INFO",
                    inputContentInfo
                )
            }
        }
        val wrapped = inputContentInfoCompat
        // The content reaches the view as a single-item clip built from the description and the
        // content URI; the link URI and extras are attached to the payload afterwards.
        val clip = ClipData(
            wrapped.description, ClipData.Item(
                wrapped.getContentUri()
            )
        )
        val builder: ContentBuilder
        // From API 31 the TaggedDelegate builder is used, while older releases fill the compat
        // builder's fields directly; both pass source 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder = TaggedDelegate(clip, 2)
        } else {
            val compatBuilder = ContentBuilderCompat()
            builder = compatBuilder
            compatBuilder.clip = clip
            compatBuilder.source = 2
        }
        builder.setLinkUri(wrapped.getLinkUri())
        builder.setExtras(opts)
        val payload = builder.build()
        // performReceiveContent returns the part the view did not consume, so null means
        // everything was taken and the commit counts as handled.
        return ViewCompat.performReceiveContent(target as AppCompatEditText, payload) == null
    }

    override fun invoke(p1: Any) {
        // Each mode delivers one kind of player event. Modes 3 to 7 call the matching
        // Player.Listener method, and mode 8 stores the target, which may be null, as the
        // tracker's playback error. Any other mode adds the decoder's dropped and skipped buffer
        // counts to the tracker's totals.
        when (mode) {
            3 -> (p1 as Player.Listener).onMediaMetadataChanged((target as MediaMetadata))
            4 -> (p1 as Player.Listener).onCues((target as CueGroup))
            5 -> (p1 as Player.Listener).onMediaMetadataChanged((target as PlayerHandle).player.mediaMetadata)
            6 -> (p1 as Player.Listener).onMetadata((target as Metadata))
            7 -> (p1 as Player.Listener).onDeviceInfoChanged((target as DeviceInfo))
            8 -> (p1 as PlaybackStatsTracker).playbackError = target as PlaybackException?
            else -> {
                val listener = p1 as PlaybackStatsTracker
                // The totals accumulate across calls: with 4 dropped so far and a counters object
                // reporting 3, the total becomes 7.
                listener.totalDroppedBuffers =
                    listener.totalDroppedBuffers + (target as DecoderCounters).droppedBufferCount
                listener.totalSkippedBuffers =
                    listener.totalSkippedBuffers + (target as DecoderCounters).skippedBufferCount
            }
        }
    }

    override fun create(p1: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = target as Context
        val callback1 = p1.callback
        val name = p1.name
        // A null or empty name is rejected before any helper is built; otherwise the target
        // context, the name and the configuration's callback go to CursorDatabase.
        val useNoBackupDirectory = (name == null || name.length == 0)
        if (useNoBackupDirectory) {
            throw java.lang.IllegalArgumentException("Must set a non-null database name to a"
                    + " configuration that uses the no backup directory.")
        }

        return CursorDatabase(
            context,
            name,
            callback1, true, true
        )
    }

    override fun onComplete(task: Task<Any?>) {
        // Runs only for a successful task whose result is true; any other completion leaves the
        // preferences untouched.
        if (task.isSuccessful() && task.result as Boolean) {
            val configManager = target as RemoteConfigManager
            val context = configManager.context
            // Nine remote values are copied into the preferences file named by a string resource,
            // each stored under the same resource-named key it is read with. apply writes them
            // asynchronously.
            val settings = context.getSharedPreferences(context.getString(2131952114),
                Context.MODE_PRIVATE)
            val editor = settings.edit()
            editor.putString(context.getString(2131951828),
                configManager.remoteConfig().getString(context.getString(2131951828)))
            editor.putString(context.getString(2131951833),
                configManager.remoteConfig().getString(context.getString(2131951833)))
            editor.putString(context.getString(2131951829),
                configManager.remoteConfig().getString(context.getString(2131951829)))
            editor.putBoolean(context.getString(2131951835),
                configManager.remoteConfig().getBoolean(context.getString(2131951835)))
            editor.putBoolean(context.getString(2131951834),
                configManager.remoteConfig().getBoolean(context.getString(2131951834)))
            editor.putString(context.getString(2131951832),
                configManager.remoteConfig().getString(context.getString(2131951832)))
            editor.putBoolean(context.getString(2131951836),
                configManager.remoteConfig().getBoolean(context.getString(2131951836)))
            editor.putString(context.getString(2131951827),
                configManager.remoteConfig().getString(context.getString(2131951827)))
            editor.putString(context.getString(2131951826),
                configManager.remoteConfig().getString(context.getString(2131951826)))
            editor.apply()
            val remoteConfig = configManager.remoteConfig()
            val appContext = configManager.context
            val key = appContext.getString(R.string.key_native_version_force)
            val getter = remoteConfig.getter
            val activeCache = getter.activeCache
            val activeSnapshot = activeCache.current()
            var defaultValue: Long? = null
            // Read the long from the active values first, then from the defaults.
            val activeValue: Long?
            if (activeSnapshot != null) {
                // A missing or non-numeric key in the active snapshot yields null rather than an
                // error, and that null sends the lookup on to the defaults.
                activeValue = try {
                    activeSnapshot.values.getLong(key)
                } catch (e: JSONException) {
                    null
                }
            } else {
                activeValue = null
            }
            val forceUpdate: Long
            if (activeValue != null) {
                // The read is reported to the getter only when the value came from the active
                // snapshot.
                getter.onValueRead(key, activeCache.current())
                forceUpdate = activeValue
            } else {
                val defaultSnapshot = getter.defaultsCache.current()
                if (defaultSnapshot != null) {
                    try {
                        defaultValue = defaultSnapshot.values.getLong(key)
                    } catch (e: JSONException) {
                    }
                }
                if (defaultValue != null) {
                    forceUpdate = defaultValue
                } else {
                    // When neither snapshot holds the key, the absence is logged and 0 is used, so
                    // no update is flagged unless the stored value is negative.
                    ConfigGetter.logMissing(key, "Long")
                    forceUpdate = 0L
                }
            }
            // The stored value falls back to the default_native_version string parsed as a long,
            // and only a strictly larger remote value triggers the write. With stored 5 and remote
            // 7, the code records 7, the latest version string and need_update true; with remote
            // 5, nothing changes.
            if (forceUpdate > appContext.getSharedPreferences(appContext.getString(R.string.pref_file_name),
                    Context.MODE_PRIVATE).getLong(appContext.getString(R.string.key_native_version_force),
                    appContext.getString(R.string.default_native_version).toLong())
            ) {
                val versionPrefs = appContext.getSharedPreferences(appContext.getString(R.string.pref_file_name),
                    Context.MODE_PRIVATE)
                val versionEditor = versionPrefs.edit()
                versionEditor.putLong(appContext.getString(R.string.key_native_version_force),
                    forceUpdate)
                val latestVersion =
                    configManager.remoteConfig().getString(appContext.getString(R.string.key_latest_version))
                versionEditor.putString(appContext.getString(R.string.key_latest_version), latestVersion)
                versionEditor.putBoolean(appContext.getString(R.string.need_update), true)

                versionEditor.apply()
            }
        }
    }

    override fun onSuccess(p1: Any?) {
        return com.vungle.ads.internal.platform.a_2.a(target as com.vungle.ads.internal.platform.a_2, p1 as AppSetIdInfo)
    }

    override fun onUnityAdsTokenReady(p1: String) {
        return UnityMediationAdapter.a(target as SignalCallbacks, p1)
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        (target as AdDialogFragment).rewardState().rewardEarned = true
    }

    override fun onSuccess(result: FetchResult) {
        // The callback is posted to the main looper, so it runs on the main thread whichever
        // thread delivered the result.
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post(CallbackRunnable(1, target as FetchCallback, result))
    }


    // Resolves the gesture distances into an action, and a null action does nothing. The action
    // type's index in ActionTypes picks the effect; indices outside 1 to 8 are ignored.
    override fun a(distX: Float, distY: Float) {
        val b = target as AdGestureHandler
        val action = b.resolveAction(distX, distY) ?: return

        when (ActionTypes.indexOf(action.type)) {

            1 -> {
                // The loop runs over a snapshot list taken from the click listener registry.
                val r = b.adController.clickListeners as ListenerRegistry
                val adInstanceList = r.snapshot() as ArrayList<com.five_corp.ad.internal.hub.ad_instance.g_2>
                for (adInstance in adInstanceList) {
                    (adInstance as com.five_corp.ad.a_2).h.g()
                }
            }

            2 -> {
                b.mediaController.start()
            }

            3 -> {
                b.mediaController.stop()
            }

            4 -> {
                val r = b.adController.soundListeners as ListenerRegistry
                val adInstanceList = r.snapshot() as ArrayList<com.five_corp.ad.internal.hub.ad_instance.h_2>
                for (adInstance in adInstanceList) {
                    val actionContext = (adInstance as com.five_corp.ad.a_2).n
                    val active = actionContext.audioSource().isActive()
                    val newState: SoundState
                    val stateListeners: ArrayList<com.five_corp.ad.internal.soundstate.b_2>
                    // The new state takes status 2 when the audio source is inactive and 3 when it
                    // is active, keeping the old origin, detail and payload. It is swapped in
                    // while the lock is held, and the observer list is copied under the same lock.
                    synchronized(actionContext.lock) {
                        val current = actionContext.state as SoundState
                        val status = if (!active) 2 else 3
                        newState = SoundState(status, current.origin, current.detail, current.payload as MediaState)
                        actionContext.state = newState
                        val observerList = actionContext.observers as ObserverList
                        stateListeners = ArrayList()
                        observerList.copyTo(stateListeners)
                    }
                    // Observers are notified only after the lock is released, each through a
                    // DispatchTask posted with its own d.post, so no observer code runs while the
                    // lock is held.
                    for (stateListener in stateListeners) {
                        val ad = stateListener as com.five_corp.ad.a_2
                        val task = DispatchTask(26, ad, newState)
                        ad.d.post(task)
                    }
                }
            }

            5 -> {
                b.mediaController.replay()
            }

            6 -> {
                b.adController.refresh()
            }

            7 -> {
                // An open-URL action without a URL stops here without opening anything.
                val url =
                    action.url ?: return
                b.adController.openUrl(url)
            }

            8 -> {
                b.mediaController.close()
            }

            else -> {
            }
        }
    }

    // Hands the error to the target's own a method; the mode-dependent a() above reaches this
    // method when its target is another dispatcher.
    override fun a(loadAdError: AdError) {
        return (target as com.five_corp.ad.internal.context.e_2).a(loadAdError)
    }

    override fun a(adLoadResponse: com.applovin.impl.sdk.c_2.a_2) {
        return com.applovin.impl.sdk.d_2.b((target as com.applovin.impl.sdk.d_2), adLoadResponse)
    }

    // Converts density-independent pixels to pixels using the display metrics of the context held
    // in the target's value, then truncates. For example, 16 dp at density 2.0 gives 32, and 3 dp
    // at density 1.5 gives 4.5, returned as 4.
    override fun a(dpi: Int): Int {
        val context = (this.target as CallResult).value as Context
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpi.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    // Turns a time in microseconds into a sample index clamped to the stream. At 44100 Hz,
    // 2,000,000 microseconds gives 88200, which becomes 49999 when the stream has 50000 samples.
    // Negative times clamp to 0.
    override fun clampPosition(p1: Long): Long {
        when (mode) {
            13 -> return Util.constrainValue(
                p1 * (target as FlacStreamMetadata).sampleRate / 1000000L,
                0L,
                (target as FlacStreamMetadata).totalSamples - 1
            )

            else -> return Util.constrainValue(
                p1 * (target as FlacStreamMetadata).sampleRate / 1000000L,
                0L,
                (target as FlacStreamMetadata).totalSamples - 1
            )
        }
    }
}
