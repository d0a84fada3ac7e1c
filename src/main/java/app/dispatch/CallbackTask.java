/*
 * Holds four untyped arguments and an integer kind. When run, it casts the arguments to the types
 * the chosen branch needs and then either makes one call or runs a short sequence. Most kinds
 * forward to a single static method. Kind 4 finds a transport backend by name, decorates the
 * event, persists it under a guard and reports the outcome to a schedule callback. Kind 5 writes
 * session metadata, kind 6 opens a brand link and clears ad views, kind 7 loads the first loadable
 * ad candidate, and the default cancels and reschedules work.
 */
package app.dispatch;

import adentry.AdEntry;
import adloading.AdLoadTask;
import adloading.LoadCallback;
import adrequest.AdRequest;
import adstate.AdError;
import adstate.ErrorCode;
import adstate.ImpressionTracker;
import adstate.Loadability;
import adstate.TrackerTask;
import adview.AdLayout;
import adview.IconWebViewClient;
import backends.Backend;
import browser.BrowserIntentBuilder;
import callbacks.Action;
import candidates.Candidate;
import eventstore.EventStore;
import fullscreen.FullscreenController;
import holders.RequestHolder;
import hub.AdHub;
import icon.IconConfig;
import initcallback.InitCallback;
import logging.EventLogger;
import metadata.SessionMetadata;
import metastore.MetadataStore;
import model.IconConfigHolder;
import outcome.Response;
import remotebackend.RemoteBackend;
import reporting.InfoIconHandler;
import scheduling.EventScheduler;
import scheduling.PersistTask;
import synchronization.SyncGuard;
import transport.AdLoader;
import transport.BackendContext;
import transport.TransportEvent;
import transportapi.ScheduleCallback;
import webview.IconWebView;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.Patterns;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.c2_2;
import com.applovin.impl.d2_2;
import com.applovin.impl.e1_2;
import com.applovin.impl.m2_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.q1_2;
import com.applovin.impl.q2_2;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinAd;
import com.five_corp.ad.AdReportDialogActivity;
import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.ump.FormError;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.Se;
import com.inmobi.media.Te;
import com.inmobi.media.Y6_2;
import com.inmobi.media.f7_2;
import com.inmobi.media.h_2;
import com.inmobi.media.s8;
import com.inmobi.media.z5_2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.vungle.ads.internal.load.c_2$b;
import com.vungle.ads.internal.load.f_2$a;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import org.json.JSONObject;

/** Deferred callback; {@code kind} selects which call runs with the four stored arguments. */
public final class CallbackTask implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 24 have their own cases, and every other value goes
     * to the default branch that reschedules work.
     */
    public final int kind;
    /**
     * What each slot holds depends on kind. Nothing checks the slots before the casts in run, so a
     * wrong pairing throws ClassCastException there.
     */
    public final Object first, second, third, fourth;

    /**
     * kind is the last parameter, after the four arguments in slot order.
     */
    public CallbackTask(Object o1, Object o2, Object o3, Object o4, int kind) {
        this.kind = kind;
        this.first = o1;
        this.second = o2;
        this.third = o3;
        this.fourth = o4;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // Kinds 0 to 3 and 8 to 24 only cast the slots and forward them to one static
                // call. The argument order in that call does not always follow slot order.
                Se.b((h_2) first, (AdConfig) second, (Te) third, (z5_2) fourth);
                break;
            }

            case 1: {
                f7_2.a((f7_2) first, (Context) second, (String) third, (Y6_2) fourth);
                break;
            }

            case 2: {
                s8.a((String) first, (s8) second, (JSONObject) third, (String) fourth);
                break;
            }

            case 3: {
                InMobiSdk.a((Context) first, (SdkInitializationListener) second, (String) third, (JSONObject) fourth);
                break;
            }

            case 4: {
                // For this kind the slots hold, in order, the scheduler, the backend context, the
                // schedule callback and the transport event.
                BackendContext event = (BackendContext)second;
                String backendName = event.backendName;
                ScheduleCallback callback = (ScheduleCallback)third;
                TransportEvent context = (TransportEvent)fourth;
                EventScheduler scheduler = (EventScheduler)first;
                scheduler.getClass();
                Logger logger = EventScheduler.logger;
                try {
                    // An unregistered backend name is not thrown. The same message goes to the
                    // logger and, wrapped in an IllegalArgumentException, to the callback.
                    Backend backend = scheduler.backendRegistry.get(backendName);
                    if (backend == null) {
                        String errorMsg = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(errorMsg);
                        callback.onSchedule(new IllegalArgumentException(errorMsg));
                    } else {
                        RemoteBackend dbt = (RemoteBackend)backend;
                        // The persist task receives the event returned by decorate, not the event
                        // taken from the fourth slot.
                        TransportEvent extrasEventContext = dbt.decorate(context);
                        SyncGuard persistSnapshot = scheduler.guard;
                        PersistTask transportContext = new PersistTask(scheduler, event, extrasEventContext, 0);

                        EventStore bdr = (EventStore)persistSnapshot;
                        // The persist task runs through the scheduler's guard. onSchedule(null)
                        // follows only if runGuarded returns normally; an exception from lookup,
                        // decoration or persistence is logged and handed to the callback instead.
                        bdr.runGuarded(transportContext);
                        callback.onSchedule(null);
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onSchedule(e);
                }
                break;
            }

            case 5: {
                SessionMetadata renderer = (SessionMetadata)first;
                // The user id is held in an AtomicMarkableReference. Only its reference is read
                // here; the mark plays no part.
                String str1 = (String)((AtomicMarkableReference) renderer.userId).getReference();
                String str2 = (String)second;
                MetadataStore sink = (MetadataStore) renderer.store;

                // A null user id skips this write. The reference is read a second time to get the
                // value that is written.
                if (str1 != null) { sink.writeUserId(str2, (String) ((AtomicMarkableReference) renderer.userId).getReference()); };
                // The session id in the second slot keys all three writes. Empty key maps and
                // empty entry lists are skipped, so only non-empty data is written.
                Map map1 = (Map)third;
                if (!map1.isEmpty()) {
                    sink.writeKeys(str2, map1, false);
                }
                List list1 = (List)fourth;
                if (!list1.isEmpty()) {
                    sink.writeEntries(str2, list1);
                }
                break;
            }

            case 6: {
                InfoIconHandler r = (InfoIconHandler)first;
                IconConfigHolder info = (IconConfigHolder) r.iconConfig;
                // A missing icon config fails here with this message, before any browser or view
                // work starts.
                Objects.requireNonNull(info, "informationIconConfig cannot be null");

                String brandUrl = (String)fourth;
                // The brand link from the fourth slot opens through the report dialog activity
                // only when it is non-null and matches the platform web-URL pattern. Anything else
                // is skipped without an error.
                if (brandUrl != null && Patterns.WEB_URL.matcher(brandUrl).matches()) {
                    Uri uri = Uri.parse(brandUrl);
                    new BrowserIntentBuilder().build().launch((AdReportDialogActivity)second, uri);
                }

                String rawHtml = ((IconConfig)info.config).html;
                IconWebView webView;
                // When the icon config has no HTML, no web view is built and the loop below only
                // clears inline content.
                if (rawHtml != null) {
                    webView = new IconWebView((Context) r.context);
                    // The custom web view client is installed only on API 26 and above.
                    if (Build.VERSION.SDK_INT >= 26) {
                        webView.setWebViewClient(new IconWebViewClient());
                    }
                    // The markup is Base64-encoded and loaded with the base64 encoding, so
                    // characters such as '#' or '%' in it are not read as URL syntax by loadData.
                    String base64 = Base64.encodeToString(rawHtml.getBytes(), Base64.DEFAULT);
                    webView.loadData(base64, "text/html", "base64");
                    webView.setHorizontalScrollBarEnabled(false);
                    webView.setVerticalScrollBarEnabled(false);
                } else {
                    webView = null;
                }

                // Inline ads get their layout content cleared, and the one web view goes to the
                // first of them. Ads with a fullscreen controller are closed and their playback
                // position is reported.
                for (com.five_corp.ad.internal.hub.ad_instance.d_2 adObj : (ArrayList<com.five_corp.ad.internal.hub.ad_instance.d_2>) ((RequestHolder)((AdHub)r.hub).registry).snapshot()) {
                    com.five_corp.ad.a_2 adView = (com.five_corp.ad.a_2)adObj;
                    AdLayout layout = adView.c;
                    if (layout != null) {
                        com.bumptech.glide.LibraryHelpers.removeFromParent(layout.content.view);
                        // The parent check limits attachment to one layout. Once the view is added
                        // it has a parent, so the test fails for every later inline ad in the
                        // snapshot.
                        if (webView != null && webView.getParent() == null) {
                            AdLayout adContentView = layout;
                            adContentView.addView(webView);
                        }
                    } else if (adView.v != null) {
                        // The playback position is read before the controller is torn down. The
                        // same millisecond value goes to b and to the tracker task below.
                        int elapsedMs = adView.h.getCurrentPositionMs();
                        adView.b(elapsedMs);
                        FullscreenController ctrl = adView.v;
                        // getAndSet stores true and returns the old value, so the container is
                        // cleared and the activity finished only by the first caller that sees
                        // false.
                        if (!ctrl.closed.getAndSet(true)) {
                            ViewGroup rootView = ctrl.container;
                            rootView.removeAllViews();
                            ctrl.currentView = null;
                            ctrl.currentListener = null;
                            ctrl.activity.finish();
                        }
                        // The reference is cleared whether or not this call did the teardown, so a
                        // later pass no longer reaches this branch for the same ad.
                        adView.v = null;
                        double elapsedSec = adView.t;
                        ImpressionTracker tracker = adView.o;
                        // The tracker work is posted to the tracker's handler instead of running
                        // inline. It receives the millisecond position, the value read from t, and
                        // kind 6.
                        tracker.handler.post(new TrackerTask(tracker, elapsedMs, elapsedSec, 6));
                    }
                }
                ((Action)third).invoke();
                break;
            }

            case 7: {
                AdLoadTask loadTask = (AdLoadTask)first;

                // Holds the error from the most recent unloadable candidate, so it can be reported
                // if no candidate loads.
                AdError lastFailure = null;

                Object rawRequestIds = second;
                Iterator iter = ((List)rawRequestIds).iterator();

                Object loadParams;
                Response result;

                // Candidates are tried in list order and the first loadable one wins. For example,
                // with [A not loadable, B loadable, C] the loop stops at B and C is never checked.
                while (true) {
                    // An empty candidate list ends the loop on the first pass with lastFailure
                    // still null, which leads to the list-empty error.
                    boolean hasNext = iter.hasNext();
                    loadParams = fourth;
                    if (!hasNext) {
                        // No loadable candidate: report the last failure, or an empty list
                        if (lastFailure != null) {
                            loadTask.deliver((com.five_corp.ad.internal.adselector.b_2)loadParams, lastFailure);
                        } else {
                            loadTask.deliver((com.five_corp.ad.internal.adselector.b_2)loadParams, new AdError(ErrorCode.AD_CHECK_ERROR_WIN_AD_LIST_EMPTY, null, null));
                        }
                        return;
                    }

                    Candidate slot = (Candidate)iter.next();
                    AdRequest request = (AdRequest)third;
                    String adUnitId = (String)request.spec.placement.slotId;
                    // Loadability is checked against the candidate's ad, the placement slot id and
                    // the request index. A false result becomes a failed Response carrying the
                    // not-loadable error, and the loop moves on.
                    boolean assetsReady = Loadability.isLoadable(slot.ad, adUnitId, request.index);
                    if (!assetsReady) {
                        AdError reason = new AdError(ErrorCode.AD_CHECK_ERROR_LAST_FRESH_WIN_AD_NOT_LOADABLE, null, null);
                        result = new Response(false, reason, null);
                    } else {
                        result = new Response(true, null, slot.ad);
                    }

                    if (result.success) { // success
                        break;
                    }
                    lastFailure = (AdError)result.error;
                }

                AdEntry winningAd = (AdEntry)result.value;
                AdLoadTask finalLoadTask = loadTask;
                // Both callbacks wrap the same task and load params and differ only in their kind,
                // 2 or 3. The loader receives them as its fifth and sixth arguments.
                LoadCallback onSuccess = new LoadCallback(finalLoadTask, (com.five_corp.ad.internal.adselector.b_2)loadParams, 2);

                AdLoadTask finalLoadTask2 = loadTask;
                LoadCallback onFailure = new LoadCallback(finalLoadTask2, (com.five_corp.ad.internal.adselector.b_2)loadParams, 3);

                AdRequest requestInput = (AdRequest)third;
                int screenIdx = requestInput.index;

                AdLoader loadTarget = loadTask.loader;
                // Only the winning candidate's ad is loaded. The spec and the index both come from
                // the request in the third slot.
                loadTarget.load(winningAd, null, requestInput.spec, screenIdx, onSuccess, onFailure);
                break;
            }

            case 8: {
                d2_2 controller = (d2_2)first;
                c2_2 listener = (c2_2)third;
                d2_2.a(controller, (String)second, listener, (JSONObject)fourth);
                break;
            }

            case 9: {
                e1_2 tracker = (e1_2)first;
                Activity activity = (Activity)third;
                com.applovin.impl.adview.a_2 adView = (com.applovin.impl.adview.a_2)second;
                e1_2.c(tracker, adView, activity, (String)fourth);
                break;
            }

            case 10: {
                com.applovin.impl.j.a((com.applovin.impl.j)first, (com.applovin.impl.j.b_2)second, (String)third, (String)fourth);
                break;
            }

            case 11: {
                m2_2 tracker = (m2_2)first;
                ViewGroup container = (ViewGroup)second;
                Activity activity = (Activity)third;
                AppLovinFullscreenAdViewObserver stateObserver = (AppLovinFullscreenAdViewObserver)fourth;
                // Slot order and call order differ here: the container from the second slot is
                // passed last.
                m2_2.e(tracker, activity, stateObserver, container);
                break;
            }

            case 12: {
                MaxFullscreenAdImpl adImpl = (MaxFullscreenAdImpl)first;
                Activity activity = (Activity)second;
                Context context = (Context)third;
                com.applovin.impl.i_2 listener = (com.applovin.impl.i_2)fourth;

                MaxFullscreenAdImpl.p(adImpl, activity, context, listener);

                break;
            }

            case 13: {
                MaxFullscreenAdImpl.d((MaxFullscreenAdImpl)first, (String)second, (String)third, (Activity)fourth);
                break;
            }

            case 14: {
                com.applovin.impl.privacy.cmp.a_2 analyticsTracker = (com.applovin.impl.privacy.cmp.a_2)first;

                FormError error = (FormError)second;
                com.applovin.impl.k0_2 controller = (com.applovin.impl.k0_2)third;

                com.applovin.impl.privacy.cmp.a_2.a_3 type = (com.applovin.impl.privacy.cmp.a_2.a_3)fourth;

                // The call takes the slots in the order third, fourth, first, second.
                com.applovin.impl.privacy.cmp.a_2.d(controller, type, analyticsTracker, error);
                break;
            }

            case 15: {
                q1_2.e((q1_2)first, (String)second, (String)third, (Throwable)fourth);
                break;
            }

            case 16: {
                q2_2.j(
                        (AppLovinAdViewEventListener)first,
                        (AppLovinAd)second,
                        (AppLovinAdView)third,
                        (AppLovinAdViewDisplayErrorCode)fourth
                );
                break;
            }

            case 17: {
                EventServiceImpl service = (EventServiceImpl)first;
                String eventType = (String)second;
                Map checkedParams = (Map)third;
                // Both maps are passed on as they are: the third slot comes before the fourth.
                EventServiceImpl.b(
                        service,
                        eventType,
                        checkedParams,
                        (Map)fourth
                );
                break;
            }

            case 18: {
                com.applovin.impl.sdk.c_2.b((com.applovin.impl.sdk.c_2)first, (File)second, (com.applovin.impl.sdk.c_2.c_3)third, (com.applovin.impl.sdk.c_2.a_2)fourth);
                break;
            }

            case 19: {
                String imageUrl = (String)first;
                com.applovin.impl.sdk.k_2 sdk = (com.applovin.impl.sdk.k_2)second;
                ImageView imageView = (ImageView)third;
                Uri imageUri = (Uri)fourth;
                // The URL string from the first slot and the Uri from the fourth slot are both
                // passed, with the SDK object and the view between them.
                ImageViewUtils.e(imageUrl, sdk, imageView, imageUri);
                break;
            }

            case 20: {
                MintegralMediationAdapter.a((MintegralMediationAdapter)first, (Map)second, (Context)third, (InitializationCompleteCallback)fourth);
                break;
            }

            case 21: {
                Context contextWrapper = (Context)first;
                String sdkSettingsJson = (String)second;
                com.vungle.ads.internal.n_2 client = (com.vungle.ads.internal.n_2)third;
                InitCallback callbackResult = (InitCallback)fourth;

                com.vungle.ads.internal.n_2.a(contextWrapper, sdkSettingsJson, client, callbackResult);
                break;
            }

            case 22: {
                File targetFile = (File)first;
                c_2$b shared = (c_2$b) second;
                com.vungle.ads.internal.downloader.i_2 client = (com.vungle.ads.internal.downloader.i_2) third;
                com.vungle.ads.internal.load.c_2 notifier = (com.vungle.ads.internal.load.c_2) fourth;

                c_2$b.a(targetFile, shared, client, notifier);
                break;
            }

            case 23: {
                f_2$a.b((File)first, (File)second, (EventLogger)third, (File)fourth);
                break;
            }

            case 24: {
                f_2$a.a((com.vungle.ads.internal.downloader.a_2)first, (com.vungle.ads.internal.downloader.i_2)second, (EventLogger)third, (File)fourth);
                break;
            }

            default: {
                // Reached for any kind outside 0 to 24. The slots hold the scheduler list, the
                // work id, the configuration and the database.
                List<Scheduler> scheduler = (List)first;
                WorkGenerationalId preference = (WorkGenerationalId)second;

                // Every scheduler in the list cancels this work spec id before Schedulers.schedule
                // is called with that same list.
                for (Scheduler entry : scheduler) {
                    entry.cancel(preference.getWorkSpecId());
                }

                Configuration manager = (Configuration)third;
                WorkDatabase database = (WorkDatabase)fourth;

                Schedulers.schedule(manager, database, scheduler);

                break;
            }
        }
    }
}
