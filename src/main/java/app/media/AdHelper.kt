package app.media

import A2.ListBuilder
import A2.TaskRunnable
import B2.AdPlayer
import androidx.media3.common.util.Util
import F5.Options
import G0.PlaybackInfo
import G0.PlayerImpl
import H3.RequestHolder
import I.SavedState
import I9.CallAdapter
import I9.CallAdapterFactory
import I9.Converter
import I9.ConverterFactory
import J.ColorResources
import androidx.appcompat.widget.ResourceManagerInternal
import androidx.appcompat.widget.ThemeUtils
import androidx.core.graphics.ColorUtils
import M3.Logger
import M6.HandlerThreadPool
import N0.PeriodId
import N2.Response
import adcore.AdError
import N3.CallListener
import N3.CallListenerProgress
import adcore.ErrorCode
import N3.ListenerEntry
import N4.DownloadCallback
import N6.UrlUtils
import O3.RequestKey
import androidx.core.util.Pools
import P4.PeriodInfo
import P4.Timeline
import Q3.AdConfig
import U4.WrapperAdapter
import X3.AdEvent
import X3.AdapterEvent
import X9.Storage
import Y3.ListenerEvent
import Y3.MessageEvent
import okhttp3.Call
import okhttp3.HttpUrl
import Z3.CacheEntryHandler
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import okhttp3.internal.concurrent.TaskRunner
import c6.CacheLoadTask
import e4.DownloadTask
import f4.DownloadStep
import f4.HeaderParser
import app.ping.PingConfig
import g4.HttpResponse
import java.io.File
import java.lang.reflect.Type
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import p.ColorFilters
import p.ThemeColors
import p4.Connection
import p4.KeyGenerator
import p9.Equality
import q5.MediaPeriodId
import s6.ImmutableLists
import s6.Lists
import s6.Maps
import t4.InitResult
import z0.Period
import z0.WindowTimeline

class AdHelper {
    /**
     * Assigned by every constructor and never reassigned: an int array, RequestHolder, Storage,
     * RequestKey, ConcurrentHashMap, TaskRunner or period object, depending on the constructor.
     */
    @JvmField
    val holder: Any?
    @JvmField
    var source: Any? = null
    /**
     * Mutable: updatePeriodTimelines and updateWindowTimelines replace it with a freshly built
     * map, and release nulls it after quitting the HandlerThread stored here by the download
     * constructor.
     */
    @JvmField
    var state: Any? = null
    /**
     * Read as a RequestHolder of ListenerEntry items by the broadcast methods, as a converter
     * factory list by the body converter lookups, as a Handler by startDownload, and as a tracked
     * period id by the timeline updates.
     */
    @JvmField
    var listeners: Any? = null
    /**
     * Monitor for getHandler, getHandlers and removeStaleHandlers in the registry form; in other
     * forms it holds a RequestKey, a period id, a DownloadCallback, a call adapter factory list or
     * an id table.
     */
    @JvmField
    var lock: Any? = null
    /**
     * In the registry form it maps URL cache keys to CacheEntryHandler; release and
     * checkContentRange cast it to HttpResponse, and getColorStateList and the timeline updates
     * read it as an id table or a period id.
     */
    @JvmField
    var cache: Any? = null

    /**
     * Only kind 7 fills the id tables used by getColorStateList; any other kind gives six separate
     * RequestHolder(22) instances.
     */
    constructor(kind: Int) {
        when (kind) {
            7 -> {
                holder = intArrayOf(2131230846, 2131230844, 2131230770)
                // getColorStateList checks source, lock and cache in that order, so an id present
                // in more than one of them gets the colors of the first table that contains it.
                source = intArrayOf(2131230794, 2131230829, 2131230801, 2131230796, 2131230797, 2131230800, 2131230799)
                state = intArrayOf(2131230843, 2131230845, 2131230787, 2131230839, 2131230840, 2131230841, 2131230842)
                listeners = intArrayOf(2131230819, 2131230785, 2131230818)
                lock = intArrayOf(2131230837, 2131230847)
                cache = intArrayOf(2131230773, 2131230779, 2131230774, 2131230780)
            }
            else -> {
                holder = RequestHolder(22)
                source = RequestHolder(22)
                state = RequestHolder(22)
                listeners = RequestHolder(22)
                lock = RequestHolder(22)
                cache = RequestHolder(22)
                Pools.SimplePool<Any>(3)
            }
        }
    }

    /**
     * lock gets a fresh private monitor and cache an empty HashMap, so handler creation starts
     * with no entries and all registry access synchronizes on an object no outside code holds.
     */
    constructor(storage: Storage?, key: KeyGenerator?, cipher: HandlerThreadPool?, decoder: WrapperAdapter?) {
        lock = Any()
        cache = HashMap<Any, Any>()
        holder = storage
        source = key
        state = cipher
        listeners = decoder
    }

    /**
     * When overrideConfig or overrideKey is null, listeners and cache fall back to config and key,
     * so each override slot is non-null whenever its base value is.
     */
    constructor(state: SavedState) {
        this.holder = state.owner
        this.source = state.builder as ListBuilder?
        val config = state.config as AdConfig?
        this.state = config
        this.listeners = (state.overrideConfig as AdConfig?) ?: config
        val key = state.key as RequestKey?
        this.lock = key
        this.cache = (state.overrideKey as RequestKey?) ?: key
    }

    /**
     * Download form: holder is the key, source the task and lock the callback, while state and
     * listeners get a dedicated thread and its Handler.
     */
    constructor(key: RequestKey, request: DownloadTask?, call: DownloadCallback?) {
        holder = key
        source = request
        lock = call
        // The thread keeps running until release quits it; its name carries the URL so it can be
        // told apart from other download threads.
        val handlerThread = HandlerThread("HttpDownloadClient for ${key.url}")
        state = handlerThread
        handlerThread.start()
        // HandlerThread.getLooper blocks until the started thread has prepared its looper, so the
        // Handler is bound to a live looper.
        listeners = Handler((state as HandlerThread).looper)
    }

    /**
     * Same field layout as the SavedState constructor, read from Options instead.
     */
    constructor(options: Options) {
        this.holder = options.owner
        this.source = options.builder as ListBuilder?
        val config = options.config as AdConfig?
        this.state = config
        this.listeners = (options.overrideConfig as AdConfig?) ?: config
        val key = options.key as RequestKey?
        this.lock = key
        this.cache = (options.overrideKey as RequestKey?) ?: key
    }

    /**
     * Factory-lookup form: listeners holds converter factories and lock holds call adapter
     * factories, both searched in list order by the lookup methods below; holder starts as an
     * empty ConcurrentHashMap.
     */
    constructor(
        callFactory: Call.Factory?,
        baseUrl: HttpUrl?,
        converterFactories: List<*>?,
        callAdapterFactories: List<*>?,
        callbackExecutor: Executor?
    ) {
        holder = ConcurrentHashMap<Any, Any>()
        source = callFactory
        state = baseUrl
        listeners = converterFactories
        lock = callAdapterFactories
        cache = callbackExecutor
    }

    /**
     * Only holder and cache are set here; source, state, listeners and lock stay null.
     */
    constructor(taskRunner: TaskRunner) {
        holder = taskRunner
        cache = PingConfig.DEFAULT
    }

    /**
     * Period form: source starts as the empty queue and state as the empty map; lock, cache and
     * listeners start null and later hold the tracked period ids read by the timeline updates.
     */
    constructor(period: PeriodInfo?) {
        holder = period
        source = Lists.EMPTY
        state = Maps.EMPTY
    }

    constructor(period: Period?) {
        holder = period
        source = Lists.EMPTY
        state = Maps.EMPTY
    }

    // Returns the cached handler for the key, creating one on the next handler thread (round-robin) if needed.
    fun createHandler(key: RequestKey): CacheEntryHandler {
        // Lookup uses the URL's cache key rather than the RequestKey itself, so two keys with the
        // same URL share one handler.
        val key2 = UrlUtils.toCacheKey(key.url)
        // No synchronization here; getHandler and getHandlers call this while holding lock, which
        // keeps the check-then-insert below atomic.
        val handler = cache as HashMap<String, CacheEntryHandler>
        val existing = handler[key2]
        if (existing == null) {
            // Random value in [0, 2^30), formatted as eight uppercase hex digits, so 255 gives
            // 000000FF as the key suffix.
            val nextInt = (source as KeyGenerator).random.nextInt(1073741824)
            val url = key.url
            val urlKey = UrlUtils.toCacheKey(url)
            val suffix = String.format("%08X", nextInt)
            val matcher = KeyGenerator.pattern.matcher(url)
            // Key layout is a fixed prefix, the URL cache key, '=', the hex suffix, then group 1
            // of KeyGenerator.pattern when it matches the URL, or nothing when it doesn't.
            val cacheKey = "res6=" + urlKey + "=" + suffix + (if (!matcher.find()) "" else matcher.group(1))
            val captureSupport = (holder as Storage).store as RequestHolder
            val handlerTask = CacheLoadTask(captureSupport, cacheKey, captureSupport.adapter as WrapperAdapter, 12)
            val executorSource = state as HandlerThreadPool
            // Round-robin over the pool: with 3 threads and nextIndex 1 it takes thread 1 and
            // moves to 2; with nextIndex 3 it wraps to thread 0 and sets nextIndex to 1.
            val threadUrl3 = executorSource.nextIndex
            val urlList = executorSource.threads
            val size = urlList.size
            var threadUrl2: Handler? = null
            val threadUrl: Looper?
            if (threadUrl3 < size) {
                val thread = urlList[executorSource.nextIndex] as HandlerThread
                executorSource.nextIndex++
                threadUrl = thread.looper
            } else if (urlList.isEmpty()) {
                // With an empty pool no looper is found, threadUrl2 stays null, and the !! below
                // throws NullPointerException before anything is stored in the map.
                threadUrl = null
            } else {
                val thread2 = urlList[0] as HandlerThread
                executorSource.nextIndex = 1
                threadUrl = thread2.looper
            }
            if (threadUrl != null) {
                threadUrl2 = Handler(threadUrl)
            }
            // The load task is posted before the handler is stored, so it can start on the pool
            // thread while this call is still finishing.
            threadUrl2!!.post(TaskRunnable(handlerTask, 28))
            val response = CacheEntryHandler(threadUrl2, handlerTask)
            // Stored under the URL key so later calls for the same URL reuse this handler until
            // removeStaleHandlers shuts it down.
            handler[key2] = response
            return response
        }
        return existing
    }

    /**
     * Holding lock means two concurrent callers for the same URL cannot both miss the map and
     * create two handlers.
     */
    fun getHandler(key: RequestKey): CacheEntryHandler {
        synchronized(lock!!) {
            return createHandler(key)
        }
    }

    /**
     * Takes lock once for the whole batch; keys with the same URL map to the same handler
     * instance, and an empty list gives an empty map.
     */
    fun getHandlers(keys: ArrayList<RequestKey>): HashMap<RequestKey, CacheEntryHandler> {
        synchronized(lock!!) {
            val result = HashMap<RequestKey, CacheEntryHandler>()
            for (key in keys) {
                result[key] = createHandler(key)
            }
            return result
        }
    }

    /**
     * Stops at the first directory step that fails, then lists the directory and hands each file
     * name to the store; per-file failures are only logged, so the result is success once listing
     * works.
     */
    fun initDataDirectory(): InitResult {
        val holder = holder as Storage
        val file = (holder.store as RequestHolder).directory as File
        var result: InitResult
        try {
            // An existing directory skips mkdirs and the permission calls; only a newly created
            // one has read, write and execute opened to all users, since ownerOnly is false.
            result = if (file.exists()) {
                InitResult(true, null, null)
            } else if (!file.mkdirs()) {
                InitResult(
                    false,
                    AdError(ErrorCode.FIVE_DIRECTORY_INITIALIZE_MKDIRS_FAILED, "Data directory path: " + file.absolutePath, null),
                    null
                )
            } else if (!file.setReadable(true, false)) {
                InitResult(
                    false,
                    AdError(ErrorCode.FIVE_DIRECTORY_INITIALIZE_SET_READABLE_FAILED, "Data directory path: " + file.absolutePath, null),
                    null
                )
            } else if (!file.setWritable(true, false)) {
                InitResult(
                    false,
                    AdError(ErrorCode.FIVE_DIRECTORY_INITIALIZE_SET_WRITABLE_FAILED, "Data directory path: " + file.absolutePath, null),
                    null
                )
            } else if (!file.setExecutable(true, false)) {
                InitResult(
                    false,
                    AdError(ErrorCode.FIVE_DIRECTORY_INITIALIZE_SET_EXECUTABLE_FAILED, "Data directory path: " + file.absolutePath, null),
                    null
                )
            } else {
                InitResult(true, null, null)
            }
        } catch (e: SecurityException) {
            // A SecurityException from any of the checks becomes a failed InitResult with the
            // exception attached instead of propagating.
            result = InitResult(
                false,
                AdError(ErrorCode.FIVE_DIRECTORY_INITIALIZE_SECURITY_EXCEPTION, "Data directory path: " + file.absolutePath, e),
                null
            )
        }
        if (!result.success) {
            return result
        }
        val store = holder.store as RequestHolder
        val directory = store.directory as File
        val listing: Response = run {
            val files = try {
                directory.listFiles()
            } catch (e: SecurityException) {
                // return@run leaves only the run block, so a listing failure becomes a failed
                // Response that the check below turns into an InitResult.
                return@run Response(
                    false,
                    AdError(ErrorCode.FIVE_DIRECTORY_FILE_LIST_FILES_EXCEPTION, "Data directory path: " + directory.absolutePath, e),
                    null
                )
            }
            val names = ArrayList<String>()
            for (entry in files) {
                names.add(entry.name)
            }
            Response(true, null, names)
        }
        if (!listing.success) {
            return InitResult(false, listing.error as AdError, null)
        }
        for (name in listing.value as List<String>) {
            // Each name is handled on its own; a failing file is logged at level 5 through the
            // helper of the WrapperAdapter in listeners, and the loop goes on.
            val outcome = store.handleFile(name)
            if (!outcome.success) {
                Logger.log(5, null, (outcome.error as AdError).describe(), (listeners as WrapperAdapter).helper as AdHelper)
            }
        }
        return InitResult(true, null, null)
    }

    // Notifies each listener once; later calls skip listeners already notified.
    fun notifyProgress(progress: Int) {
        for (item in (holder as RequestHolder).items()) {
            val context = item as CallListener
            // The check-and-set runs under the listener's own lock, so two concurrent calls cannot
            // both dispatch to the same listener.
            val alreadyNotified = synchronized(context.lock) {
                if (context.notified) {
                    true
                } else {
                    context.notified = true
                    false
                }
            }
            if (alreadyNotified) {
                continue
            }
            // Dispatch happens outside the lock on the listener's executor, so the progress
            // callback runs asynchronously and a slow listener doesn't hold the lock.
            context.dispatcher.execute(
                CallListenerProgress(
                    context.adSlot,
                    context.request,
                    context.resource,
                    context.format,
                    context.options,
                    progress,
                    context
                )
            )
        }
    }

    /**
     * Entries whose token is done are skipped; the token is read under each entry's lock and the
     * dispatch happens outside it.
     */
    fun notifyListeners(event: ListBuilder) {
        for (item in (listeners as RequestHolder).items()) {
            val listener = item as ListenerEntry
            val skip = synchronized(listener.lock) {
                val token = listener.token
                token != null && token.isDone()
            }
            if (skip) {
                continue
            }
            listener.dispatcher.execute(ListenerEvent(event, listener.source, listener.owner))
        }
    }

    fun failWithError(error: AdError) {
        val source = source as DownloadTask
        // Clears the pending request and detaches the connection in one locked step, so no other
        // path on the task can pick up the same connection afterwards.
        val connection = synchronized(source.lock) {
            source.pendingRequest = null
            val current = source.connection
            source.connection = null
            current
        }
        if (connection != null) {
            // The connection's work is posted to its own handler rather than run here, keeping it
            // on that handler's thread.
            connection.handler.post(TaskRunnable(connection, 29))
        }
        // The error is reported before release, so the task is failed while the response and
        // thread are still open.
        source.fail(error)
        release()
    }

    /**
     * Same skip rule as notifyListeners, applied to an AdEvent.
     */
    fun broadcastEvent(event: AdEvent) {
        for (item in (listeners as RequestHolder).items()) {
            val listener = item as ListenerEntry
            val skip = synchronized(listener.lock) {
                val token = listener.token
                token != null && token.isDone()
            }
            if (skip) {
                continue
            }
            listener.dispatcher.execute(ListenerEvent(event, listener.source, listener.owner))
        }
    }

    // Skips listeners that are done or that exclude the event's ad.
    fun broadcastEventChecked(response: AdapterEvent) {
        // Same filter as broadcastEventFiltered: a done token or an excluded ad id skips the
        // entry.
        for (item in (listeners as RequestHolder).items()) {
            val listener = item as ListenerEntry
            val skip = synchronized(listener.lock) {
                val token = listener.token
                (token != null && token.isDone()) || listener.excludedIds.contains(response.detail.ad.id)
            }
            if (skip) {
                continue
            }
            listener.dispatcher.execute(ListenerEvent(response, listener.source, listener.owner))
        }
    }

    /**
     * Unlike the other broadcasts there is no token check: every entry gets the message on its
     * messageDispatcher.
     */
    fun broadcastMessage(message: String) {
        for (item in (listeners as RequestHolder).items()) {
            val listener = item as ListenerEntry
            listener.messageDispatcher.execute(MessageEvent(message, listener.owner))
        }
    }

    /**
     * URL cache keys are computed before taking lock, so the lock covers only the map walk; an
     * empty set shuts down and removes every handler.
     */
    fun removeStaleHandlers(activeKeys: HashSet<RequestKey>) {
        val activeUrls = HashSet<String>()
        for (key in activeKeys) {
            activeUrls.add(UrlUtils.toCacheKey(key.url))
        }
        synchronized(lock!!) {
            val it = (cache as HashMap<*, *>).entries.iterator()
            while (it.hasNext()) {
                val entry = it.next()
                if (!activeUrls.contains(entry.key)) {
                    (entry.value as CacheEntryHandler).shutdown()
                    // Removing through the iterator avoids ConcurrentModificationException while
                    // walking the map.
                    it.remove()
                }
            }
        }
    }

    /**
     * Maps the id to the new timeline when that timeline still contains its period uid; otherwise
     * it keeps the timeline stored in state for that id, and drops the id when neither has it. A
     * null id adds nothing.
     */
    fun addWindow(map: ListBuilder, periodId: PeriodId?, timeline: WindowTimeline) {
        if (periodId != null) {
            if (timeline.getIndexOfPeriod(periodId.periodUid) != -1) {
                map.put(periodId, timeline)
                return
            }
            val newTimeline2 = (state as Maps).get(periodId) as WindowTimeline?
            if (newTimeline2 != null) {
                map.put(periodId, newTimeline2)
            }
        }
    }

    /**
     * Same rule as addWindow for MediaPeriodId and Timeline.
     */
    fun addPeriod(map: ListBuilder, periodId: MediaPeriodId?, timeline: Timeline) {
        if (periodId != null) {
            if (timeline.getIndexOfPeriod(periodId.periodUid) != -1) {
                map.put(periodId, timeline)
                return
            }
            val newTimeline2 = (state as Maps).get(periodId) as Timeline?
            if (newTimeline2 != null) {
                map.put(periodId, newTimeline2)
            }
        }
    }

    /**
     * Skips entries whose token is done or whose excludedIds contain the event's ad id; the rest
     * get the event on their dispatcher.
     */
    fun broadcastEventFiltered(response: AdapterEvent) {
        for (item in (listeners as RequestHolder).items()) {
            val listener = item as ListenerEntry
            val skip = synchronized(listener.lock) {
                val token = listener.token
                (token != null && token.isDone()) || listener.excludedIds.contains(response.detail.ad.id)
            }
            if (skip) {
                continue
            }
            listener.dispatcher.execute(ListenerEvent(response, listener.source, listener.owner))
        }
    }

    /**
     * Rebuilds state from scratch; with an empty queue it adds lock, then cache and listeners only
     * when they differ from ids already added, so lock = A, cache = A, listeners = B adds A and
     * then B.
     */
    fun updatePeriodTimelines(timeline: Timeline) {
        val builder = ListBuilder(4)
        val queue = source as ImmutableLists
        if (queue.isEmpty()) {
            addPeriod(builder, lock as MediaPeriodId?, timeline)
            if (!Equality.equal(cache as MediaPeriodId?, lock as MediaPeriodId?)) {
                addPeriod(builder, cache as MediaPeriodId?, timeline)
            }
            if (!Equality.equal(listeners as MediaPeriodId?, lock as MediaPeriodId?)
                && !Equality.equal(listeners as MediaPeriodId?, cache as MediaPeriodId?)
            ) {
                addPeriod(builder, listeners as MediaPeriodId?, timeline)
            }
        } else {
            // With a non-empty queue every queued id is added, plus listeners if the queue lacks
            // it; lock and cache are not consulted.
            for (i in queue.indices) {
                addPeriod(builder, queue[i] as MediaPeriodId?, timeline)
            }
            if (!queue.contains(listeners as MediaPeriodId?)) {
                addPeriod(builder, listeners as MediaPeriodId?, timeline)
            }
        }
        // Assigned only after all adds, because addPeriod reads the old state as its fallback
        // while the new map is being built.
        state = builder.build()
    }

    /**
     * Same procedure as updatePeriodTimelines for PeriodId and WindowTimeline.
     */
    fun updateWindowTimelines(timeline: WindowTimeline) {
        val builder = ListBuilder(4)
        val queue = source as ImmutableLists
        if (queue.isEmpty()) {
            addWindow(builder, lock as PeriodId?, timeline)
            if (!Equality.equal(cache as PeriodId?, lock as PeriodId?)) {
                addWindow(builder, cache as PeriodId?, timeline)
            }
            if (!Equality.equal(listeners as PeriodId?, lock as PeriodId?)
                && !Equality.equal(listeners as PeriodId?, cache as PeriodId?)
            ) {
                addWindow(builder, listeners as PeriodId?, timeline)
            }
        } else {
            for (i in queue.indices) {
                addWindow(builder, queue[i] as PeriodId?, timeline)
            }
            if (!queue.contains(listeners as PeriodId?)) {
                addWindow(builder, listeners as PeriodId?, timeline)
            }
        }
        state = builder.build()
    }

    /**
     * Each resource is closed once and its field nulled, so a second call does nothing.
     */
    fun release() {
        val response = cache as HttpResponse?
        if (response != null) {
            response.close()
            cache = null
        }
        val thread = state as HandlerThread?
        if (thread != null) {
            thread.quit()
            state = null
        }
    }

    fun checkContentRange() {
        val response = cache as HttpResponse
        var header: String? = null
        try {
            // Any Throwable from reading the header is swallowed and header stays null.
            header = response.connection.getHeaderField("Content-Range")
        } catch (e: Throwable) {
            // header stays null when it cannot be read
        }
        // Parses group 1 of contentRangePattern as the whole length; a negative result fails the
        // download with the 416 error code and returns.
        val wholeLength = HeaderParser.parseInt(header, HeaderParser.contentRangePattern, 1)
        if (wholeLength < 0) {
            failWithError(AdError(ErrorCode.HTTP_DOWNLOAD_CLIENT_CONTENT_RANGE_WHOLE_LENGTH_UNAVAILABLE_FOR_416, null, null))
            return
        }
        val source = source as DownloadTask
        val matches = synchronized(source.lock) {
            // Marks the task ready only when the parsed whole length equals expectedLength, e.g.
            // 1000 and 1000; 999 against 1000 reports a mismatch, yet complete and release still
            // run below.
            if (source.expectedLength == wholeLength) {
                source.ready = true
                true
            } else {
                false
            }
        }
        if (!matches) {
            source.fail(
                AdError(ErrorCode.AUXILIARY_RESOURCE_CACHE_RANGE_RESPONSE_ERROR_MISMATCH_DOWNLOADED_FILE_SIZE, null, null)
            )
        }
        (this.source as DownloadTask).complete()
        release()
    }

    /**
     * Calls opener.open with 0 on the calling thread; on failure the task is failed, on success
     * the connection is stored and ready set under the task lock.
     */
    fun startDownload() {
        val source = source as DownloadTask
        val result = source.opener.open(0, source)
        if (!result.success) {
            source.fail(result.error as AdError)
        } else {
            synchronized(source.lock) {
                source.connection = result.value as Connection
                source.ready = true
            }
        }
        (listeners as Handler).post(DownloadStep(this, 2))
    }

    /**
     * Checks single ids first, then the source, lock and cache tables via containsId; an unknown
     * id returns null. The casts to IntArray need an instance built with kind 7.
     */
    fun getColorStateList(context: Context, layoutResId: Int): ColorStateList? {
        if (layoutResId == 2131230790) return ColorResources.getColorStateList(
            context,
            2131099669
        )
        if (layoutResId == 2131230836) return ColorResources.getColorStateList(
            context,
            2131099672
        )
        val colorPrimary: Int
        if (layoutResId == 2131230835) {
            val textColorPrimary = ThemeUtils.getThemeAttrColorStateList(context, androidx.appcompat.R.attr.colorSwitchThumbNormal)
            // If the theme's thumb color is a stateful list, its disabled color is reused;
            // otherwise the disabled color comes from getDisabledThemeAttrColor. The checked state
            // uses colorControlActivated either way.
            return if (textColorPrimary != null && textColorPrimary.isStateful) {
                ColorStateList(
                    arrayOf(
                        ThemeColors.DISABLED_STATE_SET,
                        ThemeColors.CHECKED_STATE_SET,
                        ThemeColors.EMPTY_STATE_SET
                    ),
                    intArrayOf(
                        textColorPrimary.getColorForState(
                            ThemeColors.DISABLED_STATE_SET,
                            0
                        ),
                        ThemeUtils.getThemeAttrColor(context, androidx.appcompat.R.attr.colorControlActivated),
                        textColorPrimary.defaultColor
                    )
                )
            } else {
                ColorStateList(
                    arrayOf(
                        ThemeColors.DISABLED_STATE_SET,
                        ThemeColors.CHECKED_STATE_SET,
                        ThemeColors.EMPTY_STATE_SET
                    ),
                    intArrayOf(
                        ThemeUtils.getDisabledThemeAttrColor(context, androidx.appcompat.R.attr.colorSwitchThumbNormal),
                        ThemeUtils.getThemeAttrColor(context, androidx.appcompat.R.attr.colorControlActivated),
                        ThemeUtils.getThemeAttrColor(context, androidx.appcompat.R.attr.colorSwitchThumbNormal)
                    )
                )
            }
        }
        if (layoutResId == 2131230778) return createColorStateList(
            context, ThemeUtils.getThemeAttrColor(context, androidx.appcompat.R.attr.colorButtonNormal)
        )
        if (layoutResId == 2131230772) {
            // Base color 0 is fully transparent, so the pressed and focused entries become just
            // the highlight color.
            return createColorStateList(context, 0)
        }
        if (layoutResId == 2131230777) {
            colorPrimary = ThemeUtils.getThemeAttrColor(context, androidx.appcompat.R.attr.colorAccent)
            return createColorStateList(context, colorPrimary)
        } else if (layoutResId == 2131230831 || layoutResId == 2131230832) {
            return ColorResources.getColorStateList(context, 2131099671)
        } else if (containsId(layoutResId, source as IntArray)) {
            return ThemeUtils.getThemeAttrColorStateList(context, androidx.appcompat.R.attr.colorControlNormal)
        } else if (containsId(layoutResId, lock as IntArray)) {
            return ColorResources.getColorStateList(context, 2131099668)
        } else if (containsId(layoutResId, cache as IntArray)) {
            return ColorResources.getColorStateList(context, 2131099667)
        } else if (layoutResId == 2131230828) {
            return ColorResources.getColorStateList(context, 2131099670)
        }
        return null
    }

    /**
     * Searches converter factories after the first null entry; indexOf(null) is -1 when there is
     * none, so the search then starts at 0. The first non-null converter wins, otherwise the error
     * lists each tried factory's class.
     */
    fun responseBodyConverter(
        type: Type?,
        parameterAnnotations: Array<Annotation>?
    ): Converter {
        Objects.requireNonNull(type, "type == null")
        Objects.requireNonNull(parameterAnnotations, "annotations == null")
        val listeners = listeners as List<*>
        val start = listeners.indexOf(null) + 1
        val count = listeners.size
        for (i in start until count) {
            val converter =
                (listeners[i] as ConverterFactory).responseBodyConverter(type, parameterAnnotations, this)
            if (converter != null) {
                return converter
            }
        }
        val builder = StringBuilder(
            "Could not locate ResponseBody converter for "
        )
        builder.append(type)
        builder.append(".\n")
        builder.append("  Tried:")
        for (i in start until listeners.size) {
            builder.append("\n   * ")
            builder.append(listeners[i]!!::class.java.name)
        }
        throw IllegalArgumentException(builder.toString())
    }

    /**
     * Same search as responseBodyConverter, passing only the type to each factory's
     * requestBodyConverter.
     */
    fun requestBodyConverter(
        type: Type?,
        parameterAnnotations: Array<Annotation>?,
        methodAnnotations: Array<Annotation>?
    ): Converter {
        Objects.requireNonNull(type, "type == null")
        Objects.requireNonNull(methodAnnotations, "methodAnnotations == null")
        val listeners = listeners as List<*>
        val start = listeners.indexOf(null) + 1
        val count = listeners.size
        for (i in start until count) {
            val converter =
                (listeners[i] as ConverterFactory).requestBodyConverter(type)
            if (converter != null) {
                return converter
            }
        }
        val builder = StringBuilder(
            "Could not locate RequestBody converter for "
        )
        builder.append(type)
        builder.append(".\n")
        builder.append("  Tried:")
        for (i in start until listeners.size) {
            builder.append("\n   * ")
            builder.append(listeners[i]!!::class.java.name)
        }
        throw IllegalArgumentException(builder.toString())
    }

    /**
     * Reads each factory's class; a null entry makes the !! throw NullPointerException.
     */
    fun validateBodyConverters(type: Type?, annotations: Array<Annotation>?) {
        Objects.requireNonNull(type, "type == null")
        val listeners = listeners as List<*>
        for (i in listeners.indices) {
            listeners[i]!!::class.java
        }
    }

    /**
     * First-match search over the call adapter factories in lock, starting after the first null
     * entry or at 0 when there is none.
     */
    fun callAdapter(
        returnType: Type?,
        annotations: Array<Annotation>?
    ): CallAdapter {
        Objects.requireNonNull(returnType, "returnType == null")
        Objects.requireNonNull(annotations, "annotations == null")
        val lock = lock as List<*>
        val start = lock.indexOf(null) + 1
        val count = lock.size
        for (i in start until count) {
            val adapter = (lock[i] as CallAdapterFactory).get(returnType, annotations)
            if (adapter != null) {
                return adapter
            }
        }
        val builder = StringBuilder("Could not locate call adapter for ")
        builder.append(returnType)
        builder.append(".\n")
        builder.append("  Tried:")
        for (i in start until lock.size) {
            builder.append("\n   * ")
            builder.append(lock[i]!!::class.java.name)
        }
        throw IllegalArgumentException(builder.toString())
    }

    companion object {
        @JvmStatic
        fun tintDrawable(drawable: Drawable, tint: Int, tintMode: PorterDuff.Mode?) {
            // Mutating first keeps the filter from reaching other drawables that share the same
            // constant state; a null mode falls back to ColorFilters.defaultMode.
            val mutated = drawable.mutate()
            val mode = tintMode ?: ColorFilters.defaultMode
            mutated.setColorFilter(ResourceManagerInternal.getPorterDuffColorFilter(tint, mode))
        }

        @JvmStatic
        fun containsId(id: Int, array: IntArray): Boolean {
            for (i in array) {
                if (i == id) return true
            }
            return false
        }

        @JvmStatic
        fun createColorStateList(context: Context, baseColor: Int): ColorStateList {
            val androidColorAccent = ThemeUtils.getThemeAttrColor(context, androidx.appcompat.R.attr.colorControlHighlight)
            val themeColorPrimary = ThemeUtils.getDisabledThemeAttrColor(context, androidx.appcompat.R.attr.colorButtonNormal)
            val deriveColorWithAlpha = ColorUtils.compositeColors(androidColorAccent, baseColor)
            val colors = intArrayOf(themeColorPrimary, deriveColorWithAlpha, deriveColorWithAlpha, baseColor)
            val stateSets: Array<IntArray> = arrayOf(
                ThemeColors.DISABLED_STATE_SET,
                ThemeColors.PRESSED_STATE_SET,
                ThemeColors.FOCUSED_STATE_SET,
                ThemeColors.EMPTY_STATE_SET
            )
            return ColorStateList(stateSets, colors)
        }

        @JvmStatic
        fun findPlayingPeriod(
            player: PlayerImpl,
            adPlaybackHelper: ImmutableLists,
            fallback: PeriodId?,
            assetUtil: Period
        ): PeriodId? {
            val timeline = player.currentTimeline
            player.verifyApplicationThread()
            val activeIndex: Int
            // An empty playback timeline uses period index 0.
            if (player.playbackInfo.timeline.isEmpty()) {
                activeIndex = 0
            } else {
                val playbackInfo: PlaybackInfo = player.playbackInfo
                activeIndex = playbackInfo.timeline.getIndexOfPeriod(playbackInfo.periodId.periodUid)
            }
            // For an empty timeline the uid is null, and periodUid.equals(null) is false, so no id
            // can match.
            val newTimeline = if (timeline.isEmpty()) null else timeline.getUid(activeIndex)
            val i: Int
            if (!player.isPlayingAd && !timeline.isEmpty()) {
                // Position in microseconds made relative to the period: 5000 ms with
                // positionInWindowUs 1000000 gives 4000000 passed to getAdGroupIndexForPositionUs.
                val windowDurationUs = Util.msToUs(player.currentPosition)
                i = timeline.getPeriod(activeIndex, assetUtil, false)
                    .getAdGroupIndexForPositionUs(windowDurationUs - assetUtil.positionInWindowUs)
            } else {
                // Stays -1 while an ad plays or the timeline is empty; the ad branch of
                // matchesPeriod doesn't use it.
                i = -1
            }
            for (index in adPlaybackHelper.indices) {
                val windowPeriod = adPlaybackHelper[index] as PeriodId
                if (matchesPeriod(
                        windowPeriod,
                        newTimeline,
                        player.isPlayingAd,
                        player.currentAdGroupIndex,
                        player.currentAdIndexInAdGroup,
                        i
                    )
                ) {
                    return windowPeriod
                }
            }
            if (adPlaybackHelper.isEmpty() && fallback != null && matchesPeriod(
                    fallback, newTimeline, player.isPlayingAd, player.currentAdGroupIndex,
                    player.currentAdIndexInAdGroup, i
                )
            ) {
                return fallback
            }
            return null
        }

        @JvmStatic
        fun findPlayingMediaPeriod(
            player: AdPlayer,
            adPlaybackHelper: ImmutableLists,
            fallback: MediaPeriodId?,
            assetUtil: PeriodInfo
        ): MediaPeriodId? {
            val timeline = player.currentTimeline
            val currentPeriodIndex = player.currentPeriodIndex
            val uid: Any? = if (timeline.isEmpty()) null else timeline.getUid(currentPeriodIndex)
            var adGroupIndex = -1
            if (!player.isPlayingAd && !timeline.isEmpty()) {
                val windowDurationUs = Util.msToUs(player.currentPosition)
                adGroupIndex = timeline.getPeriod(currentPeriodIndex, assetUtil, false)
                    .getAdGroupIndexForPositionUs(windowDurationUs - assetUtil.positionInWindowUs)
            }
            for (i in adPlaybackHelper.indices) {
                val mediaPeriodId = adPlaybackHelper[i] as MediaPeriodId
                if (matchesMediaPeriod(
                        mediaPeriodId,
                        uid,
                        player.isPlayingAd,
                        player.currentAdGroupIndex,
                        player.currentAdIndexInAdGroup,
                        adGroupIndex
                    )
                ) {
                    return mediaPeriodId
                }
            }
            if (adPlaybackHelper.isEmpty() && fallback != null && matchesMediaPeriod(
                    fallback,
                    uid,
                    player.isPlayingAd,
                    player.currentAdGroupIndex,
                    player.currentAdIndexInAdGroup,
                    adGroupIndex
                )
            ) {
                return fallback
            }
            return null
        }

        @JvmStatic
        fun createProgressDrawable(taskResult: ResourceManagerInternal, context: Context, sizeResId: Int): LayerDrawable {
            val dimensionPixelSize = context.resources.getDimensionPixelSize(sizeResId)
            val minDrawable = taskResult.getDrawable(context, 2131230833)
            val progDrawable = taskResult.getDrawable(context, 2131230834)
            val minTile: BitmapDrawable
            val progTile: BitmapDrawable
            val progScaledTile: BitmapDrawable
            val bitmap: Bitmap
            val canvas: Canvas
            if (minDrawable is BitmapDrawable && minDrawable.intrinsicWidth == dimensionPixelSize && minDrawable.intrinsicHeight == dimensionPixelSize) {
                minTile = minDrawable
                // progTile wraps the first drawable's bitmap in a separate BitmapDrawable, so its
                // horizontal repeat tiling leaves minTile untouched.
                progTile = BitmapDrawable(minTile.bitmap)
            } else {
                bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888)
                canvas = Canvas(bitmap)
                minDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize)
                minDrawable.draw(canvas)
                minTile = BitmapDrawable(bitmap)
                progTile = BitmapDrawable(bitmap)
            }
            progTile.setTileModeX(Shader.TileMode.REPEAT)
            if (progDrawable is BitmapDrawable && progDrawable.intrinsicWidth == dimensionPixelSize && progDrawable.intrinsicHeight == dimensionPixelSize) {
                progScaledTile = progDrawable
            } else {
                val bitmap2 = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888)
                val canvas2 = Canvas(bitmap2)
                progDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize)
                progDrawable.draw(canvas2)
                progScaledTile = BitmapDrawable(bitmap2)
            }
            // The first drawable fills background and, tiled, progress; the second fills
            // secondaryProgress.
            val layer = LayerDrawable(arrayOf<Drawable>(minTile, progScaledTile, progTile))
            layer.setId(0, android.R.id.background)
            layer.setId(1, android.R.id.secondaryProgress)
            layer.setId(2, android.R.id.progress)
            return layer
        }

        @JvmStatic
        fun matchesPeriod(
            windowTimeline: PeriodId,
            uid: Any?,
            isPlayingAd: Boolean,
            currentAdGroupIndex: Int,
            currentAdIndexInAdGroup: Int,
            adGroupIndex: Int
        ): Boolean {
            if (!windowTimeline.periodUid.equals(uid)) {
                return false
            }
            val groupIndex = windowTimeline.adGroupIndex
            return isPlayingAd && groupIndex == currentAdGroupIndex && windowTimeline.adIndexInAdGroup == currentAdIndexInAdGroup || !isPlayingAd && groupIndex == -1 && windowTimeline.nextAdGroupIndex == adGroupIndex
        }

        @JvmStatic
        fun matchesMediaPeriod(
            mediaPeriodId: MediaPeriodId,
            uid: Any?,
            isPlayingAd: Boolean,
            currentAdGroupIndex: Int,
            currentAdIndexInAdGroup: Int,
            adGroupIndex: Int
        ): Boolean {
            if (!mediaPeriodId.periodUid.equals(uid)) {
                return false
            }
            val groupIndex = mediaPeriodId.adGroupIndex
            return isPlayingAd && groupIndex == currentAdGroupIndex && mediaPeriodId.adIndexInAdGroup == currentAdIndexInAdGroup || !isPlayingAd && groupIndex == -1 && mediaPeriodId.nextAdGroupIndex == adGroupIndex
        }
    }
}
