/*
 * Bundles many unrelated adapters into one class: the integer tag, or the constructor used,
 * decides what object `delegate` holds. Each interface method casts `delegate` to the one type it
 * needs, so a method only works on an instance built for it; any other pairing fails with a
 * ClassCastException. Callbacks such as onResponse, onFailure, the loader `build` and onAdLoaded
 * branch on `tag` to pick a path. Some methods replace `delegate` later: `e` stores a receiver
 * that onEvent then reads.
 */
package app.wrapper

import A2.h_2
import D4.s_2
import com.bumptech.glide.load.model.UriLoader
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import G5.p_2
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector
import K6.l_2
import K6.n_2
import K6.z_2
import V.B_2
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import android.content.ClipData
import android.text.Editable
import androidx.core.view.ContentInfoCompat
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.binding.AddDownloadBinding
import kotlinx.coroutines.CancellableContinuation
import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.database.Cursor
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.util.TypedValue
import android.view.ContentInfo
import android.view.View
import android.view.WindowManager
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.metadata.id3.Id3Decoder
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.data.StreamLocalUriFetcher
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.model.ModelCache
import androidx.media3.common.C
import androidx.media3.decoder.CryptoConfig
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import kotlinx.serialization.descriptors.SerialDescriptor
import androidx.media3.common.Metadata
import tiktok.downloader.nowatermark.save.video.view.activity.MainActivity
import com.bumptech.glide.load.Option
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeoutException
import org.json.JSONException
import org.json.JSONObject

/**
 * A class that acts as a delegate with various behaviors identified by an integer tag.
 * This allows a single class to implement multiple interfaces or roles based on its initialization.
 * It also includes a utility method for serializing Firebase bundles.
 *
 * @param delegate The underlying object that provides the actual implementation.
 * @param tag An integer tag that identifies the delegate's behavior.
 */
class TaggedDelegate(
    @JvmField var delegate: Any?,
    @JvmField val tag: Int,
) : V2.a_2, ModelLoaderFactory<Uri, InputStream>, AssetUriLoader.AssetFetcherFactory<InputStream>, Encoder<Any>,
    UriLoader.LocalUriFetcherFactory<InputStream>, p_2, Option.CacheKeyUpdater<Any>, I6.b_2, J6.a_2, G7.b_2, Callback<Any?>,
    G4.b_2, R.a_2, V.c_2, com.five_corp.ad.internal.beacon.d_2, TextViewBindingAdapter.AfterTextChanged {

    /**
     * Holds a lazily created shared instance and the JSON helper that onEvent uses to build
     * breadcrumbs.
     */
    companion object {
        /**
         * Volatile, so a thread that reads it outside the lock sees a fully assigned instance.
         */
        @Volatile
        @JvmField
        var sharedInstance: TaggedDelegate? = null

        /**
         * Provides a thread-safe singleton instance of [TaggedDelegate].
         * @return The single, globally accessible instance.
         */
        @JvmStatic
        fun getInstance(): TaggedDelegate {
            // Double-checked locking: the first read skips the lock, and the second read inside
            // the lock stops two racing threads from each creating an instance.
            return sharedInstance ?: synchronized(TaggedDelegate::class.java) {
                // Goes through the Byte constructor with tag 0, which takes that constructor's
                // else branch and stores a new b_2 as the delegate.
                sharedInstance ?: TaggedDelegate(0.toByte(), 0).also { sharedInstance = it }
            }
        }

        /**
         * Serializes an Android [Bundle] into a JSON string holding the event name and its parameters.
         * @param bundle The bundle of event parameters.
         * @param name The name of the event.
         * @return A JSON string representing the event.
         * @throws JSONException if there is an issue creating the JSON object.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun bundleToJson(bundle: Bundle, name: String): String {
            // For a bundle {a=1} and name "x", the result is an object whose "name" is "x" and
            // whose "parameters" is {"a":1}.
            val json = JSONObject()
            val params = JSONObject().apply {
                for (key in bundle.keySet()) {
                    // Each bundle value is stored under its own key, and a failing put surfaces as
                    // the declared JSONException.
                    put(key, bundle[key])
                }
            }
            return json.apply {
                put("name", name)
                put("parameters", params)
            }.toString()
        }
    }

    /**
     * The byte only selects this overload; the tag picks the delegate. Tag 10 leaves the delegate
     * null, and every tag not listed, including 0, gets a new b_2.
     */
    constructor(marker: Byte, tag: Int) : this(null as Any?, tag) {
        when (tag) {
            // A Glide model cache sized 500.
            4 -> delegate = ModelCache<Any, Any>(500L)
            // Eight bytes, exactly the room `update` needs for one Long.
            8 -> delegate = ByteBuffer.allocate(8)
            10 -> {}
            // Ten bytes, the length of the ID3 header that peekId3Data reads into this array.
            24 -> delegate = ParsableByteArray(10)
            // Keeps insertion order; `put` fills it and createTable wraps it.
            27 -> delegate = LinkedHashMap<String, JsonElement>()
            // Read by lookup, keyed by serial descriptor.
            28 -> delegate = ConcurrentHashMap<Any, Any>(16)
            else -> delegate = b_2()
        }
    }

    /**
     * Tag 2; the delegate is whatever C2.d_2(context, 0) returns.
     */
    constructor(context: Context) : this(C2.d_2(context, 0), 2)

    /**
     * Tag 26. On API 30 and above the view is wrapped in B_2 and also stored in its `b` field;
     * below that, D5.a_2 wraps it.
     */
    constructor(view: View) : this(null as Any?, 26) {
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = B_2(view)
            controller.b = view
            delegate = controller
        } else {
            delegate = D5.a_2(view)
        }
    }

    constructor(attributes: R4.e_2) : this(null as Any?, 22) {
        // Content type, flags and usage come from fields a, b and c of the attributes.
        val builder = AudioAttributes.Builder().setContentType(attributes.a).setFlags(attributes.b)
            .setUsage(attributes.c)
        val sdkInt = androidx.media3.common.util.Util.SDK_INT
        // Field d is applied only on API 29 and above, and field e only on API 32 and above,
        // through helper calls.
        if (sdkInt >= 29) {
            R4.c_2.a(builder, attributes.d)
        }
        if (sdkInt >= 32) {
            R4.d_2.a(builder, attributes.e)
        }
        delegate = builder.build()
    }

    /**
     * Tag 19, with the source itself as the delegate.
     */
    constructor(source: H8.h_2, config: H8.b_2) : this(source, 19) {
        H8.d_2.a
        H8.e_2.a
    }

    /**
     * Tag 21. The unstable client may be null; `i` queries it and `close` releases it.
     */
    constructor(context: Context, uri: Uri) : this(
        context.contentResolver.acquireUnstableContentProviderClient(uri),
        21,
    )

    /**
     * Tag 25. The builder is changed later by `d`, `g` and setExtras and is finished by `build()`.
     */
    constructor(clip: ClipData, flags: Int) : this(ContentInfo.Builder(clip, flags), 25)

    /**
     * Tag 15: one counter per slot, all starting at zero, that extractDescriptors increments.
     */
    constructor(size: Int) : this(MutableStateFlow(IntArray(size)), 15)

    /**
     * Needs an n_2 delegate. Holding its monitor for the whole call processes simultaneous
     * uncaught exceptions one at a time.
     */
    fun handleUncaughtException(settingsProvider: s_2, thread: Thread, e: Throwable) {
        val controller = delegate as n_2
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + e + "\" from thread " + thread.name
            // Level 3 is Log.DEBUG, so this message appears only when debug logging is enabled for
            // the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            x6.b_2.r()
            val currentTime = System.currentTimeMillis()
            // The timestamp is taken before the work is queued. A timeout while waiting on the
            // task is logged apart from other failures, and neither is rethrown.
            val task = controller.e.a.b(l_2(controller, currentTime, e, thread, settingsProvider))
            try {
                z_2.a(task)
            } catch (e2: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e2: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e2)
            }
        }
    }

    /**
     * Scans back-to-back ID3 tags at the peek position, decodes only the first, and skips the
     * rest. Example: tags with frame sizes 100 and 50 give peekedBytes 110 + 60 = 170, and the
     * peek position ends after both tags.
     */
    fun peekId3Data(input: ExtractorInput, framePredicate: Id3Decoder.FramePredicate?): Metadata? {
        val scratch = delegate as ParsableByteArray
        var metadata: Metadata? = null
        var peekedBytes = 0
        while (true) {
            try {
                // Fewer than 10 bytes remaining throws EOFException, which ends the scan.
                input.peekFully(scratch.data, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            scratch.setPosition(0)
            // "ID3" tag header
            if (scratch.readUnsignedInt24() != 4801587) {
                break
            }
            // Skips the two version bytes and one flags byte of the ID3v2 header.
            scratch.skipBytes(3)
            // The size is synchsafe (7 bits per byte) and excludes the 10-byte header, hence the
            // +10.
            val framesLength = scratch.readSynchSafeInt()
            val tagLength = framesLength + 10
            if (metadata == null) {
                val tagData = ByteArray(tagLength)
                System.arraycopy(scratch.data, 0, tagData, 0, 10)
                // The header already sits in `scratch`, so only the frame bytes after it are
                // peeked.
                input.peekFully(tagData, 10, framesLength, false)
                metadata = Id3Decoder(framePredicate).decode(tagData, tagLength)
            } else {
                input.advancePeekPosition(framesLength, false)
            }
            peekedBytes += tagLength
        }
        // If the first 10 bytes are not an ID3 header, peekedBytes stays 0 and the peek position
        // returns to where it started.
        input.resetPeekPosition()
        input.advancePeekPosition(peekedBytes, false)
        return metadata
    }

    /**
     * Needs the tag 27 map; returns the value previously stored under the key, or null.
     */
    fun put(element: JsonElement, key: String): JsonElement? {
        return (delegate as LinkedHashMap<String, JsonElement>).put(key, element)
    }

    /**
     * No-op; release is also a no-op and isTracked always returns false.
     */
    fun acquire(dispatcher: DrmSessionEventListener.EventDispatcher?) {}

    fun isTracked(mimeType: String): Boolean {
        return false
    }

    /**
     * The theme is applied only when the attribute resolves to a nonzero resource id.
     */
    fun applyThemeAttribute(theme: Resources.Theme, value: TypedValue) {
        if (theme.resolveAttribute(androidx.core.splashscreen.R.attr.postSplashScreenTheme, value, true)) {
            val resourceId = value.resourceId
            if (resourceId != 0) {
                (delegate as MainActivity).setTheme(resourceId)
            }
        }
    }

    /**
     * Records event code 14 with the given time and the ad's fields, then reports the
     * viewable-impression beacon, in that order.
     */
    override fun a(time: Long, beacon: P3.a_2) {
        val ad = delegate as com.five_corp.ad.a_2
        val tracker = ad.o
        tracker.b(14, time, ad.t, tracker.f.a.w.b, null)
        tracker.c(P3.c_2.VIEWABLE_IMPRESSION)
    }

    override fun b(callback: C4.b_2) {
        // Passes the window manager's default display to the callback.
        callback.d((delegate as WindowManager).defaultDisplay)
    }

    override fun build(): ContentInfoCompat {
        // Converts the finished platform ContentInfo into the compat wrapper.
        return ContentInfoCompat.toContentInfoCompat((delegate as ContentInfo.Builder).build())
    }

    /**
     * Feeds the key bytes and then the value's 8 big-endian bytes to the digest; value 1L adds
     * seven zero bytes followed by 0x01. The lock keeps concurrent calls from overwriting the
     * shared buffer, and resetting the position to 0 keeps putLong inside its 8 bytes.
     */
    override fun update(keyBytes: ByteArray, value: Any, digest: MessageDigest) {
        val number = value as Long
        digest.update(keyBytes)
        val buffer = delegate as ByteBuffer
        synchronized(buffer) {
            buffer.position(0)
            digest.update(buffer.putLong(number).array())
        }
    }

    /**
     * The safe call covers a tag 21 client that was null.
     */
    override fun close() {
        (delegate as ContentProviderClient?)?.release()
    }

    override fun d(uri: Uri) {
        (delegate as ContentInfo.Builder).setLinkUri(uri)
    }

    /**
     * Replaces the delegate; from then on onEvent forwards analytics events to this receiver.
     */
    override fun e(receiver: K6.r_2) {
        delegate = receiver
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // Tag 12 hands the response to C7.p_2.o. Every other tag resumes the waiting coroutine,
        // which includes non-2xx responses, because Retrofit delivers those here rather than to
        // onFailure.
        when (tag) {
            12 -> C7.p_2.o(delegate as I9.g_2, response)
            else -> (delegate as CancellableContinuation<Response<Any?>>).resumeWith(Result.success(response))
        }
    }

    override fun g(flags: Int) {
        (delegate as ContentInfo.Builder).setFlags(flags)
    }

    /**
     * Reads the package name of the Context held in the delegate's `b` field and throws if it is
     * null.
     */
    override fun get(): Any {
        return ((delegate as k7.c_2).b as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    /**
     * Builds an A2.o_2 from the `c` and `d` fields of the A2.r_2 delegate.
     */
    override fun h(): Any {
        val factory = delegate as A2.r_2
        return A2.o_2(factory.c as A2.s_2, factory.d as h_2)
    }

    /**
     * With no client the result is null. A RemoteException is logged and also yields null, so
     * callers cannot tell it apart from a missing provider. The selection binds selectionArgs to
     * "query = ?".
     */
    override fun i(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val client = delegate as ContentProviderClient? ?: return null
        return try {
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    fun release(dispatcher: DrmSessionEventListener.EventDispatcher?) {}

    /**
     * Needs a ContentResolver delegate.
     */
    override fun build(uri: Uri): DataFetcher<InputStream> {
        return StreamLocalUriFetcher(delegate as ContentResolver, uri)
    }

    /**
     * Wraps the map that `put` built up.
     */
    fun createTable(): JsonObject {
        return JsonObject(delegate as LinkedHashMap<String, JsonElement>)
    }

    /**
     * Tag 3 builds an asset loader that calls back into buildFetcher; any other tag builds a
     * UriLoader that calls back into build(uri).
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Uri, InputStream> {
        return when (tag) {
            3 -> AssetUriLoader(delegate as AssetManager, this)
            else -> UriLoader(this)
        }
    }

    /**
     * Mirrors onResponse: tag 12 reports the error through C7.p_2.q, and every other tag resumes
     * the coroutine with the failure.
     */
    override fun onFailure(call: Call<Any?>, e: Throwable) {
        when (tag) {
            12 -> C7.p_2.q(delegate as I9.g_2, e)
            else -> (delegate as CancellableContinuation<Response<Any?>>).resumeWith(Result.failure(e))
        }
    }

    /**
     * Collecting a StateFlow never completes normally, hence the Nothing return type.
     */
    suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        (delegate as MutableStateFlow<Any?>).collect(collector)
    }

    /**
     * Tag 11 stores a K7.f_2 and every other tag stores an O7.c_2, both in I7.b_2's map `b` under
     * G7.c_2's `a`.
     */
    override fun onAdLoaded() {
        when (tag) {
            11 -> {
                val request = delegate as I7.a_2
                (request.c as I7.b_2).b.put((request.b as G7.c_2).a, request.d as K7.f_2)
            }

            else -> {
                val request = delegate as I7.a_2
                (request.c as I7.b_2).b.put((request.b as G7.c_2).a, request.d as O7.c_2)
            }
        }
    }

    /**
     * Events are dropped until `e` has registered a receiver. The breadcrumb is "$A$:" followed by
     * the JSON, stamped with the milliseconds since the logger's `d`, and a serialization failure
     * drops the event.
     */
    override fun onEvent(name: String, bundle: Bundle) {
        val receiver = delegate as K6.r_2? ?: return
        try {
            val breadcrumb = "\$A\$:" + bundleToJson(bundle, name)
            val logger = receiver.a
            val elapsed = System.currentTimeMillis() - logger.d
            logger.p.a.a(K6.q_2(logger, elapsed, breadcrumb, 0))
        } catch (e: JSONException) {
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
        }
    }

    /**
     * Two-level lookup: descriptor to inner map, then key to value; a miss at either level returns
     * null.
     */
    fun lookup(descriptor: SerialDescriptor, key: W8.l_2): Any? {
        val map = (delegate as ConcurrentHashMap<*, *>)[descriptor] as Map<*, *>?
        val value = if (map != null) map[key] else null
        if (value == null) {
            return null
        }
        return value
    }

    fun getNullResult(): CryptoConfig? {
        return null
    }

    fun getDrmException(): DrmSessionException {
        return delegate as DrmSessionException
    }

    override fun setExtras(bundle: Bundle?) {
        (delegate as ContentInfo.Builder).setExtras(bundle)
    }

    /**
     * Always returns the nil UUID; getVersion always returns 1.
     */
    fun getUuid(): UUID {
        return C.UUID_NIL
    }

    fun getVersion(): Int {
        return 1
    }

    /**
     * An empty set returns at once without touching the state flow.
     */
    fun extractDescriptors(tableIds: Set<Int>) {
        if (!tableIds.isEmpty()) {
            do {
                // Each pass builds a new array from a fresh read and retries while compareAndSet returns
                // false. For current [0,2,5] and tableIds {1,7} the result is [0,3,5], because
                // indices outside the array are ignored.
                val state = delegate as MutableStateFlow<IntArray>
                val current = state.value
                val updated = IntArray(current.size)
                for (i in current.indices) {
                    updated[i] = if (tableIds.contains(i)) current[i] + 1 else current[i]
                }
            } while (!state.compareAndSet(current, updated))
        }
    }

    override fun buildFetcher(manager: AssetManager, path: String): DataFetcher<InputStream> {
        return StreamAssetPathFetcher(manager, path)
    }

    /**
     * Copies the stream to the file through a 64 KiB pooled buffer. It returns true only when
     * every read and write and the close succeed; an IOException is logged at debug level and
     * yields false.
     */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        val stream = data as InputStream
        val arrayPool = delegate as ArrayPool
        val buffer = arrayPool.get(65536, ByteArray::class.java)
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            output.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                }
            }
            // Runs on every path, so the borrowed array always goes back to the pool.
            arrayPool.put(buffer)
        }
        return success
    }

    /**
     * Resolves the splash attributes in order into one reused TypedValue, and then
     * applyThemeAttribute reuses that same value for the post-splash theme.
     */
    fun initComponent() {
        val value = TypedValue()
        val theme = (delegate as MainActivity).theme
        theme.resolveAttribute(androidx.core.splashscreen.R.attr.windowSplashScreenBackground, value, true)
        if (theme.resolveAttribute(androidx.core.splashscreen.R.attr.windowSplashScreenAnimatedIcon, value, true)) {
            theme.getDrawable(value.resourceId)
        }
        theme.resolveAttribute(androidx.core.splashscreen.R.attr.splashScreenIconSize, value, true)
        applyThemeAttribute(theme, value)
    }

    /**
     * No-op.
     */
    override fun teardown() {}

    /** The download library's executors (tag 0, whose delegate is the library's core). */
    val executorSupplier: WrapperExecutor
        get() = (delegate as b_2).executorSupplier

    /** Tag 20: the link input's edited text goes into the view model's linkInput. */
    override fun afterTextChanged(s: Editable?) {
        (delegate as AddDownloadBinding).viewModel?.linkInput?.set(s?.toString())
    }
}
