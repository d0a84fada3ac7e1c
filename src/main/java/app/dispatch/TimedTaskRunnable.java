/*
 * Bundles a target, an extra object and a timestamp into a Runnable that does one of five deferred
 * jobs chosen by kind. Kinds 1 and 3 send a video output event with code 26 to a player's
 * analytics collector; when that output is still the player's current one, they also notify the
 * player's listeners. Kind 2 records an ad error report, puts the tracker into the error state and
 * tells listeners at most once. Kind 0 and the default forward to static helpers.
 */
package app.dispatch;

import android.content.Context;

import androidx.media3.common.util.Util;

import com.applovin.impl.g5_2;
import com.five_corp.ad.FiveAdViewEventListener;
import com.inmobi.media.z5_2;

import adcore.AdError;
import adcore.ImpressionTracker;
import adcore.ListenerHolder;
import adloader.AdErrorCode;
import adreport.ErrorReport;
import adreport.ReportInfo;
import adselect.AdSession;
import adstate.AdState;
import analytics.AnalyticsCollector;
import analytics.EventTime;
import bid.AdPayload;
import events.EventDispatch;
import legacyanalytics.EventReporter;
import legacyanalytics.LegacyAnalyticsCollector;
import legacyanalytics.LegacyEventTime;
import legacyevents.LegacyEvent;
import legacyplayer.LegacyPlayer;
import legacyplayer.LegacyPlayerHost;
import platform.StateSnapshot;
import playback.PlaybackSession;
import playerevents.PlayerEvent;
import playerimpl.PlayerImpl;
import shared.PlayerBinding;
import shared.TaggedPair;

public final class TimedTaskRunnable implements Runnable {
    public final Object target;
    public final Object extra;
    public final long timestamp;
    public final int kind;

    public TimedTaskRunnable(Object target, Object extra, long timestamp, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                Context context = (Context) extra;
                long ts = timestamp;
                com.inmobi.media.r_2.a((z5_2) target, context, ts);
                return;
            }
            case 1: {
                PlaybackSession session = (PlaybackSession) target;
                int version = Util.SDK_INT;
                PlayerImpl player = session.host.player;
                AnalyticsCollector collector = player.analytics;
                EventTime eventTime = collector.currentEventTime();
                long ts = timestamp;
                Object output = extra;
                // The analytics event is sent on every run, but the listener event only when
                // output is the same reference as the player's current video output, so a surface
                // that has since been replaced does not trigger it.
                collector.send(eventTime, 26, new EventDispatch(eventTime, output, ts, 2));
                if (player.videoOutput == output) {
                    player.listeners.sendEvent(26, new PlayerEvent(13));
                }
                return;
            }
            case 2: {
                ImpressionTracker tracker = (ImpressionTracker) target;
                AdError error = (AdError) extra;
                long ts = timestamp;
                EventReporter reporter = tracker.reporter;
                AdSession session = tracker.session;
                AdPayload ad = session.ad;
                TaggedPair key = session.request.key;
                int slot = session.slot;
                StateSnapshot snapshot = tracker.stateSource.snapshot();
                AdSession lock = tracker.session;
                long elapsed;
                // The session object is the monitor guarding elapsed, so the read synchronizes on
                // it before the value is boxed for ErrorReport.
                synchronized (lock) {
                    elapsed = lock.elapsed;
                }
                Long boxedElapsed = elapsed;
                ReportInfo reportInfo = tracker.session.reportInfo;
                // The report is sent before the state change and the listener calls, so it goes
                // out even when errorReported is already set.
                reporter.report(new ErrorReport(ad, key, slot, error, snapshot, ts, boxedElapsed, reportInfo));
                tracker.setState(AdState.ERROR);
                // errorReported limits listener notification to the first error per tracker; later
                // errors are still reported and still set the ERROR state.
                if (!tracker.errorReported) {
                    ListenerHolder listeners = tracker.listeners;
                    AdErrorCode code = error.kind.publicCode;
                    // Each get() may return null, so both listeners are checked before they
                    // receive the public code taken from the error's kind.
                    FiveAdViewEventListener listener = (FiveAdViewEventListener) listeners.viewListener.get();
                    if (listener != null) {
                        listener.onFiveAdViewError(listeners.ad, code);
                    }
                    com.five_corp.ad.internal.f_2 internalListener =
                            (com.five_corp.ad.internal.f_2) listeners.internalListener.get();
                    if (internalListener != null) {
                        internalListener.a(code);
                    }
                    tracker.errorReported = true;
                }
                return;
            }
            case 3: {
                PlayerBinding binding = (PlayerBinding) target;
                int version = Util.SDK_INT;
                LegacyPlayer player = ((LegacyPlayerHost) binding.host).player;
                LegacyAnalyticsCollector collector = player.analytics;
                LegacyEventTime eventTime = collector.currentEventTime();
                long ts = timestamp;
                Object output = extra;
                collector.send(eventTime, 26, new EventDispatch(eventTime, output, ts, 1));
                // Same reference check as kind 1, but the dispatch uses code 1 and the listener
                // event is queued as LegacyEvent(9).
                if (player.videoOutput == output) {
                    player.listeners.queueEvent(26, new LegacyEvent(9));
                }
                return;
            }
            // Kind 4 and any other value pass the Thread and the timestamp to g5_2.a.
            default:
                g5_2.a((g5_2) target, (Thread) extra, timestamp);
        }
    }
}
