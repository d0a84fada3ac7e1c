/*
 * One class adapts a single held object, `target`, to many unrelated callback, driver and provider
 * interfaces, and `kind` records which role an instance was built for. Each constructor stores its
 * argument, or a value it builds such as a Handler or a state flow, in `target`. Each interface
 * method then casts `target` to the type it needs, so calling a method that belongs to another
 * role throws. The roles cover content info wrapping, a SQLite driver, WebView provider factory
 * access, Retrofit download callbacks, action mode and menu callbacks, ad event forwarding,
 * accessibility paging and a compare-and-set state holder.
 */
package app.bridge

import androidx.core.view.accessibility.AccessibilityViewCommand

import actionbar.ToolbarBar

import androidx.appcompat.view.ActionMode

import ads.TaskRunnable

import android.content.ClipData
import android.content.ClipDescription
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.WebView

import androidx.viewpager2.widget.ViewPager2

import api.RequestListener

import beacon.BeaconEvent
import beacon.EventBeacon
import beacon.EventTracker

import boundary.BoundaryReflection

import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.vungle.ads.VungleError
import com.vungle.mediation.VungleInterstitialAdapter

import downloader.DownloadRequest
import common.PagerAccessibilityProvider

import app.event.UiEvent

import androidx.core.os.HandlerCompat

import android.view.inputmethod.InputContentInfo

import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.Executor

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.flow.MutableStateFlow

import menu.CascadingPopup
import androidx.appcompat.view.menu.MenuBuilder
import menu.ShownMenu

import model.StartUpListener

import app.ads.MainMenuItemListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebViewStartUpConfigBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

import app.download.list.FinishedAdapter

import com.google.android.material.shape.AdjustedCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.RelativeCornerSize
import shape.ShapedDrawable

import shared.WebViewStartUpConfig
import shared.TupleHolder

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver

import androidx.sqlite.db.SupportSQLiteOpenHelper

import androidx.room.driver.SupportSQLiteConnection

import state.FinalState
import state.IdleState
import state.OpenState
import state.RankedState
import state.TrackedState

import tiktok.downloader.nowatermark.save.video.R
import tiktok.downloader.nowatermark.save.video.dataclass.getDate.Data
import tiktok.downloader.nowatermark.save.video.dataclass.getDate.ResponseServer
import tiktok.downloader.nowatermark.save.video.view.activity.MainActivity

import ui.CallbackHolder

import viewcompat.ContentInfoSource

import app.viewmodel.AppStartViewModel

import webkit.WebkitBridge

import webkitcompat.WebkitAdapter

import androidx.appcompat.widget.MenuItemHoverListener
import androidx.appcompat.widget.Toolbar
import widget.WidgetAdapter

class WrapperAdapter : ContentInfoSource, SQLiteDriver, com.five_corp.ad.internal.beacon.d_2, Callback<Any?>,
    com.vungle.ads.f_2, ActionMode.Callback, MenuBuilder.Callback, AccessibilityViewCommand, WebkitAdapter, WebkitBridge,
    WebViewStartUpConfigBoundaryInterface,
    WidgetAdapter, Toolbar.OnMenuItemClickListener, MenuItemHoverListener,
    org.chromium.net.c_2 {
    /**
     * Role tag fixed at construction. The single-int constructor uses it to decide how to fill
     * target, and toString prints kind 1 specially. Values used here include 1 ContentInfo, 2 open
     * helper, 3 collection item info, 4 input content, 19 start-up config and 23 handler.
     */
    @JvmField
    val kind: Int

    /**
     * The wrapped object. It is nullable, and kind 27 leaves it null, so every method that casts
     * it without a check throws in that case. onMenuItemSelected is the only method that tests it
     * for null first.
     */
    @JvmField
    var target: Any? = null

    /**
     * Generic constructor for roles whose wrapped value already exists, such as the kind 19 config
     * wrapper in startUpWebView and the kind 3 collection item in the companion.
     */
    constructor(target: Any?, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }

    /**
     * Builds target from the kind. Kind 23 gets a main-looper Handler, kind 27 leaves target null,
     * and any other value gets a MutableStateFlow starting at IdleState.INSTANCE, which
     * currentState and updateState rely on.
     */
    constructor(kind: Int) : super() {
        this.kind = kind
        when (kind) {
            23 -> {
                val looper = Looper.getMainLooper()
                val handler: Handler
                // From API 28 the handler comes from HandlerCompat.createAsync. Older releases
                // reach the three-argument Handler constructor by reflection, passing true as the
                // boolean.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerCompat.createAsync(looper)
                } else {
                    handler = try {
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        ).newInstance(looper, null, true)
                    } catch (e: IllegalAccessException) {
                        // A constructor that is missing, inaccessible or not instantiable falls
                        // back to a plain Handler on the same looper, so construction still
                        // succeeds.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(looper)
                    } catch (e: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(looper)
                    } catch (e: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(looper)
                    } catch (e: InvocationTargetException) {
                        // A failure thrown inside the reflected constructor is not swallowed.
                        // Runtime exceptions and errors are rethrown as they are, and any other
                        // cause is wrapped in a RuntimeException.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        } else if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    }
                }
                target = handler
            }
            27 -> {}
            else -> {
                target = MutableStateFlow<TrackedState>(IdleState.INSTANCE)
            }
        }
    }

    /**
     * Kind 2 makes the instance a SQLiteDriver over this helper; open validates names against it.
     */
    constructor(openHelper: SupportSQLiteOpenHelper) : super() {
        this.kind = 2
        this.target = openHelper
    }

    constructor(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) : super() {
        this.kind = 4
        // On API 25 and later the values go into InputContentInfo. Below that they are kept in a
        // TupleHolder tagged 24.
        target = if (Build.VERSION.SDK_INT >= 25) {
            InputContentInfo(contentUri, description, linkUri)
        } else TupleHolder(contentUri, description, linkUri, 24)
    }

    /**
     * Kind 1: getWrapped, getClip, getSource, getFlags and toString all read this value.
     */
    constructor(info: ContentInfo) : super() {
        this.kind = 1
        this.target = info
    }

    /**
     * Fires the hooks registered for an event on the ad held in target. The first EventBeacon with
     * a matching event is sent with the given time and the value read from the ad as position.
     * Then the URL of every EventTracker with a matching event is tracked. A null beacon or
     * tracker list counts as empty, so an event with no match sends nothing.
     */
    override fun a(timeMs: Long, event: BeaconEvent) {
        val ad = target as com.five_corp.ad.a_2
        val controller = ad.o
        val playbackPosition = ad.t
        val beacons = controller.adSession.adData.eventBeacons
        var matched: EventBeacon? = null
        if (beacons != null) {
            for (candidate in beacons) {
                val beacon = candidate as EventBeacon
                // The loop stops at the first match, so later beacons for the same event are never
                // sent, whereas every matching tracker fires.
                if (event == beacon.event) {
                    matched = beacon
                    break
                }
            }
        }
        if (matched != null) {
            controller.sendBeacon(matched.url, timeMs, playbackPosition, event, null)
        }
        val adData = controller.adSession.adData
        val trackers: List<EventTracker>
        if (adData.eventTrackers == null) {
            trackers = Collections.emptyList()
        } else {
            val filtered = ArrayList<EventTracker>()
            for (candidate in adData.eventTrackers) {
                val tracker = candidate as EventTracker
                if (event == tracker.event) {
                    filtered.add(tracker)
                }
            }
            trackers = filtered
        }
        for (tracker in trackers) {
            controller.tracker.track(tracker.url)
        }
    }

    /**
     * Opens a FileChannel over the ParcelFileDescriptor in target. A statSize of -1 marks a
     * descriptor without a known file size. In that case the descriptor is closed before the
     * throw, so the caller has nothing left to release. On success, ownership of the descriptor
     * passes to the AutoCloseInputStream the channel comes from.
     */
    @Throws(IOException::class)
    override fun b(): FileChannel {
        val descriptor = target as ParcelFileDescriptor
        if (descriptor.statSize == -1L) {
            descriptor.close()
            throw IllegalArgumentException("Not a file: $descriptor")
        }
        return ParcelFileDescriptor.AutoCloseInputStream(descriptor).channel
    }

    override fun getWrapped(): ContentInfo {
        return (this.target as ContentInfo)
    }

    /**
     * Asks the provider factory in target for a WebView provider and turns the returned object
     * into the boundary interface through BoundaryReflection.castTo. getProfileStore, getStatics
     * and getWebkitToCompatConverter follow the same pattern.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return BoundaryReflection.castTo(
            WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    /**
     * Removes only the delayed hover tasks tagged with this menu, which is the token
     * onItemHoverEnter posts them with.
     */
    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) {
        (target as CascadingPopup).subMenuHoverHandler.removeCallbacksAndMessages(menu)
    }

    override fun getSource(): Int {
        return (target as ContentInfo).source
    }

    /**
     * Handles a download lookup reply. A successful response with a body clears the request's
     * pending call. It then sends the ResponseServer to onImagesResult when data has images,
     * otherwise to onVideoResult. Any exception in that step is recorded to Crashlytics and shown
     * as the generic error. A failed status, or a successful reply with no body, falls through to
     * the status mapping below.
     */
    override fun onResponse(call: Call<Any?>, result: Response<Any?>) {
        val rawResponse = result.rawResponse
        val successful = rawResponse.isSuccessful()
        val listener = target as RequestListener
        if (successful) {
            val body = result.body
            if (body != null) {
                val callbackHolder = listener.callback as CallbackHolder
                val server = body as ResponseServer
                val presenter = callbackHolder.target as DownloadRequest
                presenter.pendingCall = null
                try {
                    // The !! turns a missing data field into an exception that the catch below
                    // reports.
                    val data: Data = server.data!!
                    if (data.images != null) {
                        presenter.onImagesResult(server)
                        return
                    }
                    presenter.onVideoResult(server)
                    return
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    (presenter.view as CallbackHolder).showMessage(R.string.generic_error)
                    return
                }
            }
        }
        // Status mapping: 401 shows the unauthorized message, 451 the legal-reasons message, and
        // any other code, including a 200 with an empty body, the generic error.
        val callbackHolder = listener.callback as CallbackHolder
        val code = rawResponse.code
        val presenter = callbackHolder.target as DownloadRequest
        if (code != 401) {
            if (code != 451) {
                (presenter.view as CallbackHolder).showMessage(R.string.generic_error)
                return
            }
            (presenter.view as CallbackHolder).showMessage(R.string.error_unavailable_for_legal_reasons)
            return
        }
        (presenter.view as CallbackHolder).showMessage(R.string.error_unauthorized)
    }

    /**
     * Only the delete button is handled. With items selected in FinishedAdapter it sets a
     * DeleteDialog event at once. With none it posts an ErrorSnackBar event carrying the
     * nothing-selected message. Returning true marks the click consumed; any other item returns
     * false.
     */
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        if (item != null && item.itemId == R.id.button_delete) {
            val viewModel = (target as MainActivity).viewModel
            val empty = FinishedAdapter.selectedItems.isEmpty()
            val events = viewModel.events
            if (!empty) {
                events.setValue(UiEvent("DeleteDialog"))
            } else {
                events.postValue(UiEvent("ErrorSnackBar", R.string.error_nothing_selected))
            }
            return true
        }
        return false
    }

    /**
     * Kind 19 accessor; the config it reads is the one wrapped in startUpWebView.
     */
    override fun getBackgroundExecutor(): Executor {
        return (this.target as WebViewStartUpConfig).backgroundExecutor as Executor
    }

    override fun getProfileStore(): ProfileStoreBoundaryInterface {
        return BoundaryReflection.castTo(
            ProfileStoreBoundaryInterface::class.java,
            (this.target as WebViewProviderFactoryBoundaryInterface).profileStore
        ) as ProfileStoreBoundaryInterface
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryReflection.castTo(
            StaticsBoundaryInterface::class.java,
            (this.target as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return BoundaryReflection.castTo(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (this.target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface
    }

    override fun getClip(): ClipData {
        return (target as ContentInfo).clip
    }

    /**
     * Resets the title to zero selected on each prepare. Returning false reports that the menu was
     * not changed.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: android.view.Menu?): Boolean {
        mode.setTitle("0 " + (target as MainActivity).getString(R.string.selected))
        return false
    }

    /**
     * Inflates the selection menu into the mode; returning true lets the action mode start.
     */
    override fun onCreateActionMode(mode: ActionMode?, menu: android.view.Menu?): Boolean {
        (target as MainActivity).menuInflater.inflate(R.menu.selection_menu, menu)
        return true
    }

    override fun startUpWebView(config: WebViewStartUpConfig, listener: StartUpListener) {
        // Kind 19 wraps the config so getBackgroundExecutor and shouldRunUiThreadStartUpTasks can
        // read it from the config.
        val configAdapter = WrapperAdapter(config, 19)
        // The listener goes into a CallbackHolder tagged 13. Each wrapper is then passed to f_2
        // with argument 1 before the factory call.
        val configHandler = com.facebook.ads.internal.dynamicloading.f_2(configAdapter, 1)
        val listenerHolder = CallbackHolder(listener, 13)
        val listenerHandler = com.facebook.ads.internal.dynamicloading.f_2(listenerHolder, 1)
        (this.target as WebViewProviderFactoryBoundaryInterface).startUpWebView(configHandler, listenerHandler)
    }

    /**
     * Returns the feature names exactly as the factory reports them.
     */
    override fun getWebViewFeatures(): Array<String> {
        return (this.target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Cancels every pending hover task, then looks for the hovered menu among the showing menus by
     * identity. If that menu is not showing, nothing is scheduled. Otherwise a TaskRunnable for
     * the item is posted 200 ms ahead, tagged with the menu so onItemHoverExit can cancel it.
     */
    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItem) {
        val popup = target as CascadingPopup
        // A null token removes all callbacks and messages, not only those for one menu.
        popup.subMenuHoverHandler.removeCallbacksAndMessages(null)
        val showingMenus = popup.showingMenus
        val size = showingMenus.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (showingMenus[index] as ShownMenu).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // With three showing menus and a hover on index 1, next is the menu at index 2. A hover on
        // the last menu leaves next null.
        index++
        // Schedule the hover action together with the menu shown after the hovered one, if any.
        val next = if (index < showingMenus.size) showingMenus[index] as ShownMenu else null
        val runnable = TaskRunnable(this, next, item, menu, 1)
        // uptimeMillis is the clock that postAtTime measures against.
        val runAt = SystemClock.uptimeMillis() + 200L
        popup.subMenuHoverHandler.postAtTime(runnable, menu, runAt)
    }

    /**
     * A cancelled call stays silent; any other transport failure shows the generic error on the
     * request's view.
     */
    override fun onFailure(call: Call<Any?>, error: Throwable) {
        if (!call.isCanceled()) {
            ((((target as RequestListener).callback as CallbackHolder).target as DownloadRequest).view as CallbackHolder)
                .showMessage(R.string.generic_error)
        }
    }

    override fun getFlags(): Int {
        return (this.target as ContentInfo).flags
    }

    /**
     * The Vungle callbacks forward to the object that i returns for the adapter in target, and do
     * nothing when i returns null. A click is reported as both a click and an open.
     */
    override fun onAdClicked(baseAd: com.vungle.ads.g_2) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.i(adapter) != null) {
            VungleInterstitialAdapter.i(adapter).onAdClicked(adapter)
            VungleInterstitialAdapter.i(adapter).onAdOpened(adapter)
        }
    }

    /**
     * Start, end and impression events need no action here.
     */
    override fun onAdEnd(baseAd: com.vungle.ads.g_2) {

    }

    /**
     * Converts and logs the Vungle error, then forwards the load failure. onAdFailedToPlay below
     * only logs.
     */
    override fun onAdFailedToLoad(baseAd: com.vungle.ads.g_2, error: VungleError) {
        val adError: AdError = VungleMediationAdapter.getAdError(error)
        Log.w(VungleMediationAdapter.TAG, adError.toString())
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.i(adapter) != null) {
            VungleInterstitialAdapter.i(adapter).onAdFailedToLoad(adapter, adError)
        }
    }

    override fun onAdFailedToPlay(baseAd: com.vungle.ads.g_2, error: VungleError) {
        val adError: AdError = VungleMediationAdapter.getAdError(error)
        Log.w(VungleMediationAdapter.TAG, adError.toString())
    }

    override fun onAdImpression(baseAd: com.vungle.ads.g_2) {

    }

    override fun onAdLeftApplication(baseAd: com.vungle.ads.g_2) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.i(adapter) != null) {
            VungleInterstitialAdapter.i(adapter).onAdLeftApplication(adapter)
        }
    }

    override fun onAdLoaded(baseAd: com.vungle.ads.g_2) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.i(adapter) != null) {
            VungleInterstitialAdapter.i(adapter).onAdLoaded(adapter)
        }
    }

    override fun onAdStart(baseAd: com.vungle.ads.g_2) {

    }

    /**
     * Passes toolbar clicks to the host window callback with 0 as the feature id, returning its
     * answer.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return (target as ToolbarBar).host.windowCallback.onMenuItemSelected(0, item)
    }

    /**
     * Kind 2 driver. It checks the requested name against the helper's name and then opens the
     * helper's writable database, so fileName is validated but never used to pick a file. A helper
     * with no name accepts only ":memory:".
     */
    override fun open(fileName: String): SQLiteConnection {
        val openHelper = target as SupportSQLiteOpenHelper
        val databaseName = openHelper.databaseName
        if (databaseName == null) {
            if (fileName != ":memory:") {
                throw IllegalArgumentException(
                    "This driver is configured to open an in-memory database but a file-based named '" +
                        fileName + "' was requested."
                )
            }
        } else if (databaseName != fileName &&
            // A different path still matches when the file names are the same.
            databaseName.substringAfterLast('/') != fileName.substringAfterLast('/')
        ) {
            throw IllegalArgumentException(
                "This driver is configured to open a database named '" + openHelper.databaseName +
                    "' but '" + fileName + "' was requested."
            )
        }
        // Each call builds a new connection wrapper over writableDatabase.
        return SupportSQLiteConnection(openHelper.writableDatabase)
    }

    /**
     * Acts only when selection mode is on: it clears the shared selectionModeLiveData and the view
     * model flag, so both agree that selection has ended.
     */
    override fun onDestroyActionMode(mode: ActionMode?) {
        val activity = target as MainActivity
        if (activity.viewModel.selectionMode) {
            activity.viewModel
            AppStartViewModel.selectionModeLiveData.setValue(false)
            activity.viewModel.selectionMode = false
        }
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
    }

    /**
     * Reports a connection pool unconditionally.
     */
    fun hasConnectionPool(): Boolean {
        return true
    }

    /**
     * Relative sizes pass through unchanged. Absolute sizes are reduced by the stroke inset of the
     * drawable in target: an inset of 2 gives AdjustedCornerSize(-2, cornerSize).
     */
    fun adjustCornerSize(cornerSize: CornerSize): CornerSize {
        if (cornerSize is RelativeCornerSize) {
            return cornerSize
        }
        return AdjustedCornerSize(-(target as ShapedDrawable).strokeInsetLength(), cornerSize)
    }

    /**
     * Kind 19 accessor, paired with getBackgroundExecutor.
     */
    override fun shouldRunUiThreadStartUpTasks(): Boolean {
        return (this.target as WebViewStartUpConfig).runUiThreadStartUpTasks
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // The next page is worked out from the passed view. The move happens only when `pager.isUserInputEnabled`
        // is set, yet the action reports success either way.
        val nextItem = (view as ViewPager2).currentItem + 1
        val pager = (target as PagerAccessibilityProvider).pager as ViewPager2
        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(nextItem, true)
        }
        return true
    }

    /**
     * Kind 1 prints as ContentInfoCompat around the wrapped info; every other kind uses the
     * default text.
     */
    override fun toString(): String {
        return when (kind) {
            1 -> "ContentInfoCompat{${this.target as ContentInfo}}"
            else -> super.toString()
        }
    }

    /**
     * Reads the flow that the single-int constructor creates for default kinds; kinds 23 and 27
     * throw here.
     */
    fun currentState(): TrackedState {
        return (target as MutableStateFlow<*>).value as TrackedState
    }

    @Suppress("UNCHECKED_CAST")
    fun updateState(newState: TrackedState) {
        val flow = target as MutableStateFlow<TrackedState>
        // Compare-and-set loop: the next state is computed from a fresh read and retried whenever
        // another writer changed the flow in between, so concurrent updates never overwrite each
        // other blindly.
        do {
            val current = flow.value
            // Replace the current state unless it is final or ranks at least as high as the new one.
            val next = when {
                current is OpenState || current == IdleState.INSTANCE -> newState
                // Current rank 2 with a new rank 3 advances; a new rank of 2 or 1 keeps the
                // current state.
                current is RankedState -> if (newState.rank > current.rank) newState else current
                // A FinalState absorbs every later update. compareAndSet still runs and succeeds
                // with the unchanged value.
                current is FinalState -> current
                else -> throw NoWhenBranchMatchedException()
            }
        } while (!flow.compareAndSet(current, next))
    }

    /**
     * Main menu handler. play switches to page 0 and ends the action mode if selection mode is on
     * and a mode exists. download_navigation switches to page 1. Both switch pages without
     * animation, update the menu state and return false. Any other item returns true, and a null
     * target returns false.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val listener = this.target
        if (listener != null) {
            val navListener = listener as MainMenuItemListener
            val itemId = item.itemId
            val mainActivity = navListener.activity
            if (itemId != R.id.play) {
                if (itemId == R.id.download_navigation) {
                    mainActivity.binding.viewPager.setCurrentItem(1, false)
                    mainActivity.updateMenuState(true)
                    return false
                }
                return true
            }
            mainActivity.binding.viewPager.setCurrentItem(0, false)
            mainActivity.updateMenuState(false)
            if (mainActivity.viewModel.selectionMode) {
                val actionMode = mainActivity.actionMode
                if (actionMode != null) {
                    actionMode.finish()
                    return false
                }
            }
        }
        return false
    }

    companion object {
        /**
         * Builds a kind 3 wrapper around a platform CollectionItemInfo made from the given row,
         * column, spans, heading and selected values.
         */
        @JvmStatic
        fun obtainCollectionItemInfo(
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int,
            heading: Boolean,
            selected: Boolean
        ): WrapperAdapter {
            return WrapperAdapter(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected),
                3
            )
        }
    }
}
