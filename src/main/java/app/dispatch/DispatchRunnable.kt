/*
 * Runs one of several deferred tasks behind a single Runnable, using five untyped slots whose
 * meaning depends on kind. Kind 1 releases an audio track, signals threads waiting on a condition
 * variable, and shuts down the shared release executor when no release is pending. The default
 * branch runs an operation body and reports SUCCESS or FAILURE both to a LiveData and to a future
 * completer. The other kinds pass their slots unchanged to delegates.
 */
package app.dispatch

import android.app.Activity
import android.media.AudioTrack
import android.os.Handler
import android.os.Trace
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import app.adload.AdLoadModel
import app.audio.AudioTrackSink
import androidx.media3.common.util.ConditionVariable
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.Operation
import com.applovin.impl.d1_2
import com.applovin.impl.m2_2
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.h_2
import com.applovin.impl.z2_2
import com.applovin.sdk.AppLovinAd
import com.inmobi.media.l2_2
import com.inmobi.media.q2_2
import com.inmobi.media.r2_2

/**
 * Any kind other than 0 to 5 takes the operation branch, and each slot must hold the type its
 * branch casts it to.
 */
class DispatchRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> q2_2.a(
                first as (q2_2),
                second as (l2_2),
                third as (Handler),
                fourth as (r2_2),
                fifth as (WebView),
            )

            1 -> {
                // These bare casts smart-cast the slots for the rest of the branch and throw
                // ClassCastException before any work if kind 1 was built with other types.
                first as AudioTrack
                third as Handler
                fifth as ConditionVariable
                try {
                    first.flush()
                    first.release()
                } finally {
                    if (second != null) {
                        // The follow-up is posted only when second is non-null and the handler's
                        // looper thread is still alive; PairDispatchRunnable kind 18 carries
                        // second and fourth to that thread.
                        if (third.getLooper().getThread().isAlive()) {
                            val callback = PairDispatchRunnable(18, second, fourth)
                            third.post(callback)
                        }
                    }
                    // open lets every thread blocked on this ConditionVariable continue, and it
                    // happens before the executor bookkeeping below.
                    fifth.open()
                    // Shut down the shared release executor once no release is pending
                    synchronized(AudioTrackSink.releaseLock) {
                        AudioTrackSink.pendingReleaseCount--
                        if (AudioTrackSink.pendingReleaseCount == 0) {
                            val executorService = AudioTrackSink.releaseExecutor
                            executorService.shutdown()
                            AudioTrackSink.releaseExecutor = null
                        }
                    }
                }
            }

            2 -> d1_2.b(
                first as d1_2,
                second as View,
                third as FrameLayout,
                fourth as ViewTreeObserver,
                fifth as GlobalLayoutListener,
            )

            3 -> {
                val window = fourth as ViewGroup
                m2_2.d(
                    first as m2_2,
                    second as androidx.lifecycle.Lifecycle,
                    third as AppLovinAd,
                    window,
                    fifth as Activity,
                )
            }

            4 -> MediationServiceImpl.h(
                first as MediationServiceImpl,
                second as z2_2,
                third as h_2,
                fourth as Activity,
                fifth as com.applovin.impl.mediation.ads.a_2.a_3,
            )

            5 -> {
                val downloader = fourth as com.vungle.ads.internal.downloader.j
                val executor = fifth as com.vungle.ads.internal.executor.e_2
                val pathProvider = third as com.vungle.ads.internal.util.m_2
                com.vungle.ads.internal.load.f_2.a(
                    first as com.vungle.ads.internal.load.e_2,
                    second as AdLoadModel,
                    pathProvider,
                    downloader,
                    executor,
                )
            }

            else -> {
                val text = second as String
                val function = third as () -> Any?
                val value = fourth as androidx.lifecycle.MutableLiveData<Any>
                val callable = fifth as CallbackToFutureAdapter.Completer<Any>
                val operation = first as Operation
                // Tracing is checked once, so endSection runs only when beginSection ran, even if
                // tracing is switched on partway through.
                val tracingEnabled = androidx.tracing.Trace.isEnabled()
                try {
                    if (tracingEnabled) {
                        Trace.beginSection(StringHelpers.sectionName(text))
                    }
                    try {
                        function.invoke()
                        val success = Operation.SUCCESS
                        // postValue can be called from any thread; the same SUCCESS value also
                        // completes the future, so LiveData observers and future listeners both
                        // see the outcome.
                        value.postValue(success)
                        callable.set(success)
                    } catch (throwable: Throwable) {
                        value.postValue(Operation.State.FAILURE(throwable))
                        callable.setException(throwable)
                    }
                } finally {
                    if (tracingEnabled) {
                        Trace.endSection()
                    }
                }
            }
        }
    }
}
