/*
 * Runs one of many small jobs picked by an integer kind, each reading its inputs from two untyped
 * slots that it casts to the types that kind expects. The jobs include delivering a finished
 * future to a callback, running work under a thread policy or lowered priority, draining a serial
 * queue, resuming coroutines and dispatchers, reporting collected signals, and stopping an
 * activity through reflection. They also post surface events to a video player, scheduling and
 * tracking work specs, and adding a view to a container. Most kinds finish in one pass, but kinds
 * 3 and 12 loop and overwrite the payload with the task now running. A wrong object in either slot
 * for the chosen kind fails with a ClassCastException when run.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.dispatch

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.StrictMode
import android.util.Log
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import app.bridge.WrapperAdapter
import app.cache.CacheEntry
import app.callback.Callback
import app.collector.SignalsCallback
import app.common.Outcome
import app.common.PriorityConfig
import app.compat.RecreationCallbacks
import app.compat.Recreator
import app.config.CacheConfig
import app.constraints.SubscriptionFactory
import app.core.Releasable
import app.core.Result
import app.coroutines.Dispatcher
import app.dispatch.NotifyTask
import app.download.DownloadTask
import app.errors.ErrorCode
import app.errors.ErrorReporter
import app.host.CacheHost
import app.ignite.IgniteAuthenticationComponent
import app.logutil.LogUtil
import app.mainthread.MainHandler
import app.media.ValueHolder
import app.model.CallbackHolder
import app.model.SignalBundle
import app.network.RequestHolder
import app.response.Response
import app.serial.SerialQueue
import app.session.Session
import app.sink.Sink
import app.sink.Slot
import app.tasks.LimitedDispatcher
import app.text.ToStringBuilder
import app.threads.ExecutorTask
import app.tracking.ActivityTracker
import app.tracking.ResultTask
import app.video.VideoPlayer
import app.views.ViewHost
import app.work.WorkScheduler
import androidx.core.provider.FontsContractCompat
import androidx.core.util.Consumer
import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import java.lang.reflect.Method
import java.util.ArrayDeque
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.logging.Level
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted

/**
 * Runnable whose behaviour is selected by [taskKind]; [owner] and [payload] hold the objects
 * each kind works on.
 */
class TaskRunnable : Runnable {
    /**
     * Picks the branch in run(): 0 through 27 have their own cases and every other value falls
     * through to adding a view to a container.
     */
    @JvmField
    val taskKind: Int
    /**
     * Mutable because kind 3 stores the task being drained here and kind 12 stores the next task
     * to run, and toString for kind 3 reads it.
     */
    @JvmField
    var payload: Any?
    @JvmField
    val owner: Any?

    // general-purpose 3-field init used by many callers
    constructor(kind: Int, payload: Any?, owner: Any?) {
        // Any kind may be built this way, so the caller must pass the payload and owner types that
        // kind's branch casts to.
        this.taskKind = kind
        this.payload = payload
        this.owner = owner
    }

    // owner comes first here; the flag only selects this overload
    constructor(selfRef: Any?, host: Any?, selfImplements: Boolean, kind: Int) {
        // Unlike the three-argument constructor, the host argument lands in payload and the self
        // reference in owner.
        this.taskKind = kind
        this.owner = selfRef
        this.payload = host
    }

    // drain-only task for SequentialExecutorWorker
    constructor(q: SerialQueue) {
        // Starts with no payload, which toString for kind 3 reports as the queue state rather than
        // a running task.
        this.taskKind = 3
        this.owner = q
        this.payload = null
    }

    override fun run() {
        when (taskKind) {
            0 -> {
                val f: FutureCallback<Any?> = owner as FutureCallback<Any?>
                val future: Future<*> = payload as Future<*>
                val value: Any?
                try {
                    // Futures.getDone requires an already completed future, so this branch must
                    // only be scheduled after completion.
                    value = Futures.getDone(future)
                } catch (ee: ExecutionException) {
                    // The failure cause is unwrapped so the callback sees the task's own
                    // exception; any other throwable, such as a cancellation, is passed on as is.
                    f.onFailure(ee.cause)
                    return
                } catch (t: Throwable) {
                    f.onFailure(t)
                    return
                }
                f.onSuccess(value)
                return
            }
            1 -> {
                val task: ExecutorTask = owner as ExecutorTask
                if (task.preventNetworkOperations) {
                    // With detectNetwork and penaltyDeath, any network access made by the wrapped
                    // runnable on this thread kills the process.
                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder()
                            .detectNetwork()
                            .penaltyDeath()
                            .build(),
                    )
                }
                try {
                    (payload as Runnable).run()
                } catch (e: Throwable) {
                    // Errors from the runnable are swallowed, and logged only when the tag allows
                    // level 6, which is Log.ERROR.
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", e)
                    }
                }
                return
            }
            2 -> {
                // The owner cast sits inside the try, so a failed cast or a refused priority
                // change is ignored and the runnable still runs.
                try {
                    (owner as PriorityConfig).javaClass
                    // Priority 10 is the platform's background thread priority.
                    android.os.Process.setThreadPriority(10)
                } catch (e: Throwable) {
                    // a failure to change the priority is ignored
                }
                (payload as Runnable).run()
                return
            }
            3 -> {
                try {
                    // On an Error the queue is put back to IDLE under its lock before rethrowing,
                    // so a later worker is not shut out by a stale RUNNING state.
                    drainQueue()
                } catch (e: Error) {
                    val sq: SerialQueue = owner as SerialQueue
                    synchronized(sq.queue) {
                        sq.state = 1 // IDLE
                    }
                    throw e
                }
                return
            }
            4 -> {
                (owner as Dispatcher).resume(payload as CoroutineDispatcher?)
                return
            }
            5 -> {
                (payload as Dispatcher).resume(owner as Callback?)
                return
            }
            6 -> {
                val sc: SignalBundle = owner as SignalBundle
                @Suppress("UNCHECKED_CAST")
                val rawSignals: Map<String?, Any?> = sc.first as HashMap<String?, Any?>
                val callback: SignalsCallback = payload as SignalsCallback
                // A non-empty map is sent as JSON, for example a map holding key a with value 1
                // becomes {"a":1}. An empty map with no error string reports an empty success, and
                // an empty map with an error reports failure.
                if (rawSignals.size > 0) {
                    callback.onSignalsCollected(JSONObject(rawSignals).toString())
                } else {
                    val error: String? = sc.second as String?
                    if (error == null) {
                        callback.onSignalsCollected("")
                    } else {
                        callback.onSignalsCollectionFailed(error)
                    }
                }
                return
            }
            7 -> {
                (payload as RecreationCallbacks).token = owner
                return
            }
            8 -> {
                (payload as Application).unregisterActivityLifecycleCallbacks(owner as RecreationCallbacks)
                return
            }
            9 -> {
                try {
                    // The reason-taking stop method is preferred when it was found, and the
                    // shorter performStop signature is the fallback.
                    val method: Method? = Recreator.performStopWithReason
                    if (method != null) {
                        method.invoke(payload, owner, false, "AppCompat recreation")
                    } else {
                        Recreator.performStop.invoke(payload, owner, false)
                    }
                } catch (e: RuntimeException) {
                    // only the framework's own "Unable to stop" failure is passed on
                    val message: String? = e.message
                    // Only an exact RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; subclasses and other messages are dropped without logging.
                    if (e.javaClass == RuntimeException::class.java && message != null &&
                        message.startsWith("Unable to stop")
                    ) {
                        throw e
                    }
                } catch (t: Throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t)
                }
                return
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                (payload as Continuation<Any?>).intercepted()
                    .resumeWith(kotlin.Result.failure(owner as Exception))
                return
            }
            11 -> {
                val session: Session = owner as Session
                val listener: WrapperAdapter? = session.listener
                if (listener != null) {
                    val complete: Outcome = payload as Outcome
                    val error: Exception? = complete.error as Exception?
                    val task: DownloadTask = listener.target as DownloadTask
                    // The completion is passed to the download task's own executor as a NotifyTask
                    // of kind 3, carrying the success flag and the error message, or null when
                    // there was no error.
                    task.executor.execute(NotifyTask(task, complete.success, if (error == null) null else error.message, 3))
                }
                // These references are cleared and the request is removed from the shared map even
                // when no listener was set.
                session.request = null; session.listener = null; session.response = null
                @Suppress("UNCHECKED_CAST")
                (RequestHolder.getInstance().requestMap as ConcurrentHashMap<Any, Any>).remove(session.requestId)
                return
            }
            12 -> {
                // Counts follow-on tasks taken from the dispatcher, so one thread does not keep
                // running queued work forever.
                var j = 0
                while (true) {
                    try {
                        (payload as Runnable).run()
                    } catch (t: Throwable) {
                        // Task failures go to the coroutine exception handler, so the loop still
                        // goes on to the next queued task.
                        handleCoroutineException(EmptyCoroutineContext, t)
                    }
                    val sm: LimitedDispatcher = owner as LimitedDispatcher
                    val next: Runnable? = sm.nextTask()
                    if (next != null) {
                        payload = next
                        // The first task and 15 follow-ons run here. On the 16th, j reaches 16,
                        // and if the scheduler needs a dispatch this runnable is re-dispatched
                        // holding that task; otherwise the loop goes on and checks again on every
                        // later task.
                        if (++j < 16) continue
                        val scheduler: CoroutineDispatcher = sm.scheduler
                        if (scheduler.isDispatchNeeded(sm)) {
                            scheduler.dispatch(sm, this)
                            return
                        }
                        continue
                    }
                    return
                }
            }
            13 -> {
                // The slot is always delivered Unit; only its arrival matters.
                val value: Unit = Unit
                @Suppress("UNCHECKED_CAST")
                (payload as Sink<Any?>).deliver(owner as Slot?, value)
                return
            }
            14 -> {
                val cb: FontsContractCompat.FontRequestCallback? = (payload as CallbackHolder).callback as FontsContractCompat.FontRequestCallback?
                if (cb != null) {
                    cb.onTypefaceRetrieved(owner as Typeface)
                }
                return
            }
            15 -> {
                @Suppress("UNCHECKED_CAST")
                (payload as Consumer<Any?>).accept(owner)
                return
            }
            16 -> {
                val source: CacheEntry? = (owner as Response).value as CacheEntry?
                val host: com.five_corp.ad.internal.cache.e_2 = payload as com.five_corp.ad.internal.cache.e_2
                host.a(source)
                return
            }
            17 -> {
                val host: com.five_corp.ad.internal.cache.e_2 = payload as com.five_corp.ad.internal.cache.e_2
                host.a(owner as CacheEntry?)
                return
            }
            18 -> {
                val host: com.five_corp.ad.internal.cache.e_2 = payload as com.five_corp.ad.internal.cache.e_2
                host.a(owner as Bitmap?)
                return
            }
            19 -> {
                (owner as ActivityTracker).listener.onActivity(payload as Activity?)
                return
            }
            20 -> {
                val holder: ValueHolder = owner as ValueHolder
                val unguarded: Any? = holder.pending
                // Acts only when this task's payload is still the holder's pending value, so an
                // outdated task does nothing; a null payload throws here.
                if (payload!! == unguarded) {
                    holder.pending = null
                    // The finished flag makes the resets and complete(null) happen at most once
                    // per holder.
                    if (!holder.finished) {
                        holder.finished = true
                        holder.primaryTracker.reset()
                        holder.secondaryTracker.reset()
                        holder.complete(null)
                    }
                }
                return
            }
            21 -> {
                val display: VideoPlayer = owner as VideoPlayer
                // The player is prepared before its handler is read, and the message is dropped
                // when there is no handler.
                VideoPlayer.prepare(display)
                if (VideoPlayer.handlerOf(display) != null) {
                    VideoPlayer.handlerOf(display)!!.obtainMessage(111, payload as SurfaceTexture?).sendToTarget()
                }
                return
            }
            22 -> {
                val display: VideoPlayer = owner as VideoPlayer
                VideoPlayer.prepare(display)
                if (VideoPlayer.handlerOf(display) != null) {
                    VideoPlayer.handlerOf(display)!!.obtainMessage(110, payload as SurfaceHolder?).sendToTarget()
                }
                return
            }
            23 -> {
                val display: VideoPlayer = owner as VideoPlayer
                VideoPlayer.prepare(display)
                if (VideoPlayer.handlerOf(display) != null) {
                    VideoPlayer.handlerOf(display)!!
                        .obtainMessage(107, payload as com.bykv.vk.openvk.fxn.fxn.fxn.gff.b_2?)
                        .sendToTarget()
                }
                return
            }
            24 -> {
                // Logs the work spec id before handing the spec to the launcher.
                val logger: Logger = Logger.get()
                val tag: String = WorkScheduler.TAG
                val info: WorkSpec = payload as WorkSpec
                logger.debug(tag, "Scheduling work ${info.id}")
                (owner as WorkScheduler).launcher.startWork(info)
                return
            }
            25 -> {
                val component: IgniteAuthenticationComponent = owner as IgniteAuthenticationComponent
                // The version is read only when the service is bound and its reply parses as JSON;
                // an unbound service or any failure leaves the fallback Result(false, "").
                component.serviceVersion = run {
                    if (component.isServiceBound()) {
                        try {
                            val igniteVersionResponse: String = component.service.version()
                            return@run VersionParser.parse(JSONObject(igniteVersionResponse))
                        } catch (e: Exception) {
                            ErrorReporter.report(ErrorCode.ONE_DT_GENERAL_ERROR, e)
                            LogUtil.log(
                                "%s: resolveIgniteServiceVersion : unable to resolve version : %s",
                                "IgniteAuthenticationComponent",
                                e.toString(),
                            )
                        }
                    }
                    Result(false, "")
                }
                // The result task is posted to the main thread on every path, including failures,
                // so it always sees an updated serviceVersion.
                MainHandler.handler.post(payload as ResultTask)
                return
            }
            26 -> {
                loadAndCache()
                return
            }
            27 -> {
                runAndRelease()
                return
            }
            else -> {
                ((owner as ViewHost).container as ViewGroup).addView(payload as View)
                return
            }
        }
    }

    private fun loadAndCache() {
        val host: CacheHost = owner as CacheHost
        // A missing spec or one with no constraints is skipped, so only constrained work is
        // tracked.
        val entry: WorkSpec? = host.store.specs.find(payload as String?)
        if (entry != null && entry.hasConstraints()) {
            // Both maps are keyed by the same generational id and updated under one lock, so a
            // spec and its subscription job stay paired; a repeated id replaces both entries.
            synchronized(host.lock) {
                host.trackedSpecs.put(entry.generationalId(), entry)
                val subscription: Job =
                    SubscriptionFactory.create(host.tracker, entry, (host.config as CacheConfig).dispatcher, host)
                host.trackedJobs.put(entry.generationalId(), subscription)
            }
        }
    }

    private fun runAndRelease() {
        // The lock is released in finally, so it is freed even when the runnable throws.
        try {
            (owner as Runnable).run()
        } finally {
            val lock: Releasable = payload as Releasable
            synchronized(lock.monitor) {
                lock.release()
            }
        }
    }

    // kind 3 drain loop body
    fun drainQueue() {
        val sq: SerialQueue = owner as SerialQueue
        // Set once any run found the thread interrupted, so the interrupt can be restored when
        // draining ends.
        var doneSomething = false
        // Only the first pass claims the queue; later passes just poll under the same lock.
        var working = false
        try {
            while (true) {
                val queue: ArrayDeque<*> = sq.queue
                synchronized(queue) {
                    if (!working) {
                        if (sq.state == 4 /*RUNNING*/) {
                            // Only one worker drains at a time, and a second worker that sees
                            // RUNNING leaves without touching the queue.
                            return // another thread is draining
                        }
                        // Counted once per drain that claims the queue, not once per task run.
                        sq.workerRunCount++
                        sq.state = 4
                        working = true
                    }
                    // Polling and the switch to IDLE on an empty queue share one lock, so a task
                    // added by another thread either gets polled here or finds the queue IDLE.
                    payload = sq.queue.poll() as Runnable?
                    if (payload == null) {
                        sq.state = 1 // IDLE
                        return
                    }
                }
                // clear the interrupt flag before the task runs and remember it
                doneSomething = doneSomething or Thread.interrupted()
                // A RuntimeException from one task is logged and draining goes on, while an Error
                // escapes to the kind 3 handler in run().
                try {
                    (payload as Runnable).run()
                } catch (e: RuntimeException) {
                    SerialQueue.logger.log(Level.SEVERE, "Exception while executing runnable $payload", e)
                } finally {
                    // Cleared after each task so toString stops reporting it as running.
                    payload = null
                }
            }
        } finally {
            // preserve interrupt
            if (doneSomething) {
                // The interrupt flag was cleared before each task, so it is set again here for
                // code that runs after the drain.
                Thread.currentThread().interrupt()
            }
        }
    }

    override fun toString(): String {
        when (taskKind) {
            0 -> {
                // Builds a description from the class name, with the owner callback added as a new
                // node at the end of the builder's chain.
                val helper = ToStringBuilder(TaskRunnable::class.java.simpleName, 16)
                val node = SignalBundle(20, '\u0000')
                (helper.tail as SignalBundle).second = node
                helper.tail = node
                node.first = owner as FutureCallback<Any?>?
                return helper.toString()
            }
            3 -> {
                // kind 3 debug string
                val running: Runnable? = payload as Runnable?
                if (running != null) {
                    return "SequentialExecutorWorker{running=$running}"
                }
                // States 1 to 4 map to IDLE, QUEUING, QUEUED and RUNNING, and any other value
                // prints as null.
                val state: String = when ((owner as SerialQueue).state) {
                    1 -> "IDLE"
                    2 -> "QUEUING"
                    3 -> "QUEUED"
                    4 -> "RUNNING"
                    else -> "null"
                }
                return "SequentialExecutorWorker{state=$state}"
            }
            else -> return super.toString()
        }
    }
}
