/*
 * Packs up to five untyped arguments and a kind code into a Runnable, so one class carries four
 * deferred jobs. Each case casts the fields back to the types it expects. Kind 0 and the default
 * forward to static helpers. Kind 1 decodes a Base64 bid response and parses it as JSON, then
 * either posts a load error to the loader's main handler or queues a selection task. Kind 2 checks
 * the requested format and starts the request on a new thread. Field meanings change with kind, so
 * the fields must hold what the chosen case casts them to.
 */
package app.dispatch;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.util.Base64;
import android.view.ViewGroup;

import adcallback.CallbackTask;
import adcore.AdError;
import adcore.ErrorCode;
import adcore.RequestClient;
import adcore.RequestTask;
import adloader.AdLoader;
import adloader.BidAdLoader;
import adloader.BidLoadFallback;
import adloader.LoadErrorTask;
import adrequest.AdRequester;
import adrequest.RequestCallback;
import adselect.RequestParams;
import adselect.RequestSpec;
import adselect.SelectionTask;
import adselect.SelectorQueue;
import bid.BidResponse;
import bidparse.AdPayloadParser;
import com.applovin.impl.sdk.o_2;
import com.five_corp.ad.h_2;
import com.inmobi.media.h8_2;
import com.inmobi.media.q8_2;
import outcome.Outcome;
import platform.StateSnapshot;
import shared.SignalBundle;
import shared.TaggedPair;
import strings.TextUtil;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdTaskRunnable implements Runnable {

    public final Object target;
    public final Object source;
    public final int index;
    public final Object view;
    public final Object extra;
    public final int kind;

    /**
     * General constructor: the argument types must match the casts in the case for kind, or run
     * throws ClassCastException.
     */
    public AdTaskRunnable(Object target, int index, Object source, Object view, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.source = source;
        this.view = view;
        this.extra = extra;
    }

    /**
     * Builds a kind 1 job: source holds the Base64 payload, view the load parameter and extra the
     * value handed to BidAdLoader.
     */
    public AdTaskRunnable(AdLoader target, SignalBundle source, int index, com.five_corp.ad.i_2 view, h_2 extra) {
        this.kind = 1;
        this.target = target;
        this.source = source;
        this.index = index;
        this.view = view;
        this.extra = extra;
    }

    /**
     * Builds a kind 3 job, handled by the default branch of run; here view holds the Sensor and
     * source the listener.
     */
    public AdTaskRunnable(com.applovin.impl.f0_2 target, SensorEventListener source, Sensor view, int index, o_2 extra) {
        this.kind = 3;
        this.target = target;
        this.source = source;
        this.view = view;
        this.index = index;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                q8_2.a((q8_2) target, index, (ViewGroup) source, (ViewGroup) view, (h8_2) extra);
                return;
            case 1: {
                AdLoader loader = (AdLoader) target;
                SignalBundle bundle = (SignalBundle) source;
                final String str = (String) bundle.payload;
                Outcome outcome;
                // The labelled block lets the decode failure skip JSON parsing with break, while
                // outcome stays definitely assigned on every path.
                decode:
                {
                    final byte[] bytes;
                    try {
                        // Flag 0 selects default Base64 decoding; malformed input throws
                        // IllegalArgumentException and becomes a decode error that quotes the
                        // original string.
                        bytes = Base64.decode(str, 0);
                    } catch (IllegalArgumentException exception) {
                        outcome = new Outcome(false, new AdError(
                                ErrorCode.LOAD_AD_ERROR_LOAD_ERROR_BID_RESPONSE_DECODE_ERROR,
                                TextUtil.concat("Input: ", str),
                                exception
                        ), null);
                        break decode;
                    }
                    final String s = new String(
                            bytes,
                            StandardCharsets.UTF_8
                    );

                    try {
                        // The keys sl, ld and ad are all required, because getString and
                        // getJSONObject throw JSONException when one is absent; a missing key
                        // gives a parse error, never a partial response.
                        JSONObject jsonObject = new JSONObject(s);
                        BidResponse bidResponse = new BidResponse(
                                jsonObject.getString("sl"),
                                jsonObject.getString("ld"),
                                AdPayloadParser.parse(jsonObject.getJSONObject("ad"))
                        );

                        outcome = new Outcome(true, null, bidResponse);

                    } catch (JSONException exception) {
                        outcome = new Outcome(false, new AdError(
                                ErrorCode.LOAD_AD_ERROR_LOAD_ERROR_BID_RESPONSE_PARSE_ERROR,
                                TextUtil.concat("Input: ", str),
                                exception
                        ), null);

                    } catch (com.five_corp.ad.internal.exception.b_2 exception) {
                        // A b_2 exception raised while building the response supplies its own
                        // error code through field a, not a fixed code.
                        outcome = new Outcome(false, new AdError(
                                exception.a,
                                TextUtil.concat("Input: ", str),
                                exception
                        ), null);
                    }
                }
                com.five_corp.ad.i_2 adViewAdLoadParam = (com.five_corp.ad.i_2) view;
                int slotIndex = index;
                // On failure, a LoadErrorTask carrying the error and the slot index is posted to
                // the loader's main handler.
                if (!outcome.success) {
                    loader.mainHandler.post(new LoadErrorTask(
                            loader,
                            adViewAdLoadParam,
                            (AdError) outcome.error,
                            null,
                            null,
                            slotIndex
                    ));
                } else {
                    final BidResponse bidResponse = (BidResponse) outcome.value;
                    String configId = loader.config.id;
                    // The key joins tag 13 with the response's ld and sl strings, and the same key
                    // goes to both the fallback and the selection task.
                    TaggedPair key = new TaggedPair(
                            13,
                            bidResponse.ld,
                            bidResponse.sl
                    );
                    long now = System.currentTimeMillis();
                    BidAdLoader loadTask = new BidAdLoader(
                            loader,
                            bidResponse,
                            bundle,
                            slotIndex,
                            (h_2) extra,
                            adViewAdLoadParam
                    );
                    BidLoadFallback fallbackTask = new BidLoadFallback(loader, bidResponse, key, slotIndex, adViewAdLoadParam, 0);
                    SelectorQueue queue = loader.selectorQueue;
                    // Loading and fallback are posted to the selector queue's handler, with the
                    // current time and the constant 1000L, so neither runs inside this call.
                    queue.handler.post(new SelectionTask(
                            queue,
                            fallbackTask,
                            key,
                            loadTask,
                            now,
                            1000L
                    ));
                }
                return;
            }
            case 2: {
                AdRequester requester = (AdRequester) target;
                int format = index;
                RequestSpec spec = (RequestSpec) source;
                com.five_corp.ad.internal.adselector.b_2 callback = (com.five_corp.ad.internal.adselector.b_2) view;
                // Format 2 is refused when the settings disallow the native API: the callback gets
                // the error and no request is made.
                if (format == 2 && !spec.settings.nativeApiAllowed) {
                    requester.reportError(callback, new AdError(ErrorCode.LOAD_AD_ERROR_NATIVE_API_IS_NOT_ALLOWED, null, null));
                } else {
                    // Any other format, or format 2 when allowed, gets parameters stamped with the
                    // current time. The request then runs on a new thread, so run returns before
                    // it finishes.
                    long now = System.currentTimeMillis();
                    RequestParams params = new RequestParams(format, spec, (StateSnapshot) extra, now);
                    CallbackTask callbackTask = new CallbackTask(requester, params, callback, 6);
                    RequestCallback requestCallback = new RequestCallback(requester, callback, 1);
                    RequestClient client = requester.client;
                    new Thread(new RequestTask(client, params, requestCallback, callbackTask, 0)).start();
                }
                return;
            }
            // Kind 3 and every other unmatched kind reach this branch and cast the fields for the
            // sensor call.
            default:
                com.applovin.impl.f0_2.a(
                        (com.applovin.impl.f0_2) target,
                        (SensorEventListener) source,
                        (Sensor) view,
                        index,
                        (o_2) extra
                );
                return;
        }
    }
}
