/*
 * Acts as a single one-argument callback whose behaviour is chosen by the integer `kind` passed at
 * construction, with `target` as the object captured for that behaviour. Each call to invoke casts
 * `target` and the argument to the types that branch expects, so a mismatched pairing fails with a
 * ClassCastException. The branches cover several areas: Koin startup, kotlinx.serialization
 * descriptor building and rendering, DataStore and JSON helpers, player UI command dispatch,
 * heartbeat pruning and type-projection text. Any kind not listed falls through to DataStore
 * corruption recovery.
 */
@file:OptIn(KoinInternalApi::class, InternalSerializationApi::class)

package app.collections

import app.ads.CallbackDispatcher
import app.common.TypeChecks
import app.datastore.PreferenceStore
import app.datastore.StoreKeys
import app.datastore.migration.MigrationFactory
import app.datastore.migration.MigrationKeys
import app.datastore.migration.MigrationSeed
import app.db.DatabaseHolder
import app.db.config.ConfigBuilder
import app.db.config.ConfigEntry
import app.di.AppModules
import app.dispatch.PlaybackCompletionListener
import app.download.list.SavePathPagerAdapter
import app.downloads.PlayerFragment
import app.downloads.PreparedListener
import app.downloads.PreviewFragment
import app.downloads.SeekBarListener
import app.downloads.SliderTouchListener
import app.downloads.VideoPlayerFragment
import app.enums.LevelOrder
import app.json.tree.NodeBuilder
import app.koin.definition.ContextDefinition
import app.koin.loader.ModuleLoader
import app.koin.logger.PlatformLogger
import app.prefs.PreferenceSource
import com.google.firebase.heartbeatinfo.HeartBeatInfoStorage
import app.serial.internal.SerialTriple
import app.sessions.SessionDataHolder
import app.sessions.SessionDetails
import ui.dialog.LoadingDialogFragment
import ui.dialog.RewardDialogFragment
import app.util.ContextUtils
import app.viewmodel.videoPositionLoop
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tiktok.downloader.nowatermark.save.video.androidWrapper.MainApplication
import tiktok.downloader.nowatermark.save.video.view.activity.PlayerActivity
import org.koin.core.annotation.KoinInternalApi
import app.common.c
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.JsonElement
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.sqlite.db.SupportSQLiteDatabase
import org.koin.core.KoinApplication
import org.koin.core.logger.Logger
import org.koin.core.module.Module
import java.util.concurrent.Callable

/** One-argument callback whose behaviour is selected by [kind]; [target] is the captured object. */
class MultiActionHandler(@JvmField val target: Any?, @JvmField val kind: Int) :
    (Any?) -> Any? {

    /**
     * Wraps a no-argument function as kind 0, so invoking the handler calls the function and
     * ignores the argument.
     */
    constructor(function: () -> Any?) : this(function, 0)

    /**
     * Kinds 0 and 5 behave identically, and so do 7 and 10, and 9 and 11; separate numbers still
     * select them.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (target as () -> Any).invoke()
        // For blank input, returns the target if the input is shorter than it, otherwise the
        // input; for non-blank input, returns target + input. With target "ab", the input "" or "
        // " gives "ab", and the input "x" gives "abx".
        1 -> (value as String).let { inner ->
            if (inner.isBlank()) (target as String).takeIf { inner.length < it.length } ?: inner
            else (target as String) + inner
        }

        2 -> (target as Callable<*>).call()

        3 -> {
            (target as DatabaseHolder).database = value as SupportSQLiteDatabase
            Unit
        }

        4 -> (target as ConfigBuilder).build(value as ConfigEntry)
        5 -> (target as () -> Any).invoke()
        6 -> {
            // Performs Koin startup: it installs the logger, declares the Android Context, and
            // then loads the five app modules.
            val koinContext = value as KoinApplication
            val logger: Logger = PlatformLogger(2, 1)
            val koin = koinContext.koin
            koin.setupLogger(logger)
            val application = target as MainApplication
            // The init message is logged only when both the new logger and the koin logger's
            // current level allow level 2.
            if (logger.isAt(2)) {
                val currentLogger = koin.logger
                if (LevelOrder.compare(currentLogger.level, 2) <= 0) {
                    currentLogger.log(2, "[init] declare Android Context")
                }
            }

            // The Android Context is put into its own module and loaded in a separate call before
            // the app modules are loaded.
            val contextDefinition = ContextDefinition(application, 3)
            val androidCtxModule = Module()
            contextDefinition.invoke(androidCtxModule)
            koin.loadModules(listOf(androidCtxModule), true)
            val modules = listOf(
                AppModules.uiModule,
                AppModules.dataModule,
                AppModules.networkModule,
                AppModules.settingsModule,
                AppModules.viewModelModule
            )
            // The timed path runs only when level 2 is enabled. Elapsed nanoseconds divided by
            // 1E06 give milliseconds as a Double; for example, 2,500,000 ns is logged as 2.5 ms.
            if (koin.logger.isAt(2)) {
                val loader = ModuleLoader(17, koinContext, modules)
                val start = System.nanoTime()
                loader.invoke()
                val elapsedMs = (System.nanoTime() - start) / 1E06
                // The logged count is the number of registered instances after loading, not just
                // those from these modules.
                val count = koin.instanceRegistry.instances.size
                val currentLogger = koin.logger
                val message = "loaded $count definitions - $elapsedMs ms"
                if (LevelOrder.compare(currentLogger.level, 2) <= 0) {
                    currentLogger.log(2, message)
                }
            } else {
                koin.loadModules(modules)
            }
            Unit
        }

        7 -> {
            (value as ClassSerialDescriptorBuilder).annotations = emptyList()
            Unit
        }

        8 -> {
            // Builds a polymorphic descriptor with a string "type" element and a contextual
            // "value" element. A base class with simple name Foo yields the serial name
            // "kotlinx.serialization.Polymorphic<Foo>".
            val enclosing = target as PolymorphicSerializer<*>
            (value as ClassSerialDescriptorBuilder).let { builder ->
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + (enclosing.baseClass as ClassReference).simpleName + ">",
                        SerialKind.CONTEXTUAL
                    )
                )
            }
            (value as ClassSerialDescriptorBuilder).annotations = emptyList()
            Unit
        }

        // The argument is an element index and the result is "elementName: elementSerialName" for
        // that element.
        9 -> (target as SerialDescriptor).let { inner ->
            "${inner.getElementName(value as Int)}: ${inner.getElementDescriptor(value).serialName}"
        }

        10 -> {
            (value as ClassSerialDescriptorBuilder).annotations = emptyList()
            Unit
        }

        // Same "name: text" rendering as kind 9.
        11 -> (target as SerialDescriptor).let { inner ->
            "${inner.getElementName(value as Int)}: ${inner.getElementDescriptor(value).serialName}"
        }

        12 -> {
            (value as ClassSerialDescriptorBuilder).let { builder ->
                val container = target as SerialTriple
                // Elements are declared in first, second, third order, which fixes their indices
                // as 0, 1 and 2.
                builder.element("first", container.first.descriptor)
                builder.element("second", container.second.descriptor)
                builder.element("third", container.third.descriptor)
            }
            Unit
        }

        13 -> {
            val context = value as Context
            // Returns a one-element list holding a PreferenceStore for the given context. The
            // store is named from the PreferenceSource and uses the fixed migration and store key
            // sets.
            val nameValue = (target as PreferenceSource).name
            val migrations = MigrationKeys.keys
            val migration = MigrationFactory(migrations, null)
            val seed = MigrationSeed(3, null)
            val storeOpts = StoreKeys.keys
            listOf(PreferenceStore(context, nameValue, storeOpts, migration, seed))
        }

        14 -> {
            // Appends the JSON node under the most recent entry of builder.names; last() throws
            // NoSuchElementException if names is empty.
            val node = value as JsonElement
            (target as NodeBuilder).let { builder ->
                builder.append(node, builder.names.last() as String)
            }
            Unit
        }

        15 -> {
            // Writes the element into a shared Ref so the caller can read the value out after the
            // callback runs.
            val holder = target as Ref.ObjectRef<Any?>
            holder.element = value as JsonElement
            Unit
        }

        16 -> {
            // Dispatches a command string to the PlayerActivity. A null or unrecognised command
            // does nothing.
            when (value as String?) {
                "ViewPager" -> (target as PlayerActivity).let { activity ->
                    activity.binding.pager.adapter = SavePathPagerAdapter(
                        activity.viewModel.savePathList as List<String>,
                        activity
                    )
                    // Registers a page-change callback each time "ViewPager" is handled, so
                    // repeated commands add more callbacks.
                    activity.binding.pager.registerOnPageChangeCallback(
                        CallbackDispatcher(activity, 0)
                    )
                }

                "Music" -> (target as PlayerActivity).let { activity ->
                    activity.supportFragmentManager.beginTransaction().let { transaction ->
                        transaction.add(
                            activity.binding.fragmentContainer.id,
                            PlayerFragment().apply {
                                // Passes the save and cover paths to the music fragment as
                                // arguments, reading them from the view model state at this
                                // moment.
                                arguments =
                                    Bundle().apply {
                                        this.putString(
                                            "savePath",
                                            activity.viewModel.getState().savePath
                                        )
                                        this.putString(
                                            "coverPath",
                                            activity.viewModel.getState().coverPath
                                        )
                                    }
                            }, "MusicPlayerFragment"
                        ).commit()
                    }
                }

                "Image" -> (target as PlayerActivity).let { playerActivity ->
                    playerActivity.supportFragmentManager.beginTransaction().let { transaction ->
                        transaction.add(
                            playerActivity.binding.fragmentContainer.id,
                            PreviewFragment().apply {
                                arguments =
                                    Bundle().apply {
                                        this.putString(
                                            "savePath",
                                            playerActivity.viewModel.getState().savePath
                                        )
                                    }
                            }, "ImagePlayerFragment"
                        ).commit()
                    }
                }

                "Video" -> (target as PlayerActivity).let { playerActivity ->
                    playerActivity.supportFragmentManager.beginTransaction().let { fragmentTxn ->
                        fragmentTxn.add(
                            playerActivity.binding.fragmentContainer.id,
                            VideoPlayerFragment().apply {
                                arguments =
                                    Bundle().apply {
                                        this.putString(
                                            "savePath",
                                            playerActivity.viewModel.getState().savePath
                                        )
                                    }
                            }, "VideoPlayerFragment"
                        ).commit()
                    }
                }

                "FinishActivity" -> (target as PlayerActivity).finish()
                else -> {}
            }
            Unit
        }

        // Prunes heartbeat preferences down to today's entries. The loop walks a snapshot list
        // because it sets and removes keys in the same preferences while iterating.
        17 -> (value as MutablePreferences).let { contract ->
            target as HeartBeatInfoStorage
            var cnt = 0L
            for (entry in contract.asMap().entries.toList()) {
                // Only Set-valued entries are examined; entries of every other type are left
                // untouched.
                if (entry.value is Set<*>) {
                    val inner = entry.key as Preferences.Key<Any>
                    val timestamps =
                        (entry.value as Set<*>)
                    val currentTimestamp = target
                        .format(System.currentTimeMillis())
                    // For example, with three set keys of which two contain today's formatted
                    // timestamp, those two are reduced to that single timestamp and the third key
                    // is removed, leaving the default key set to 2.
                    if (timestamps.contains(currentTimestamp)) {
                        // Keep only today's entry for this key
                        contract.set(inner, java.util.Set.of(currentTimestamp))
                        cnt++
                        continue
                    }
                    contract.remove(inner)
                }
            }

            val key = HeartBeatInfoStorage.defaultKey
            // When no key holds today's timestamp, the default key is removed instead of being
            // stored as 0.
            if (cnt == 0L) {
                contract.remove(key)
            } else {
                contract.set(key, cnt)
            }
            // Returns null because the mutation happens in place on the preferences.
            null
        }

        18 -> {
            val message = value as String?
            val fragment = target as RewardDialogFragment
            if (message == "ContinueDownload") {
                // The dialog is dismissed before the continue callback runs; a null listener means
                // dismissal is the only effect.
                fragment.dismiss()
                fragment.listener?.continueDownload()
            } else if (message == "DismissDialog") {
                fragment.dismiss()
            }
            Unit
        }

        19 -> {
            val text = value as String?
            val context = (target as LoadingDialogFragment).requireContext()
            // A null text throws NullPointerException here.
            ContextUtils.handleText(context, text!!)
            Unit
        }

        20 -> {
            // Only "HandleShowIcons" is acted on; every other message is ignored.
            if ((value as String?) == "HandleShowIcons") {
                ((target as PreviewFragment).activity as PlayerActivity).togglePlayback()
            }

            Unit
        }

        21 -> {
            val message = value as String?
            val fragment = target as PlayerFragment
            if (message == "FirstInit") {
                // Each binding!! throws if the fragment's binding is null, for example after its
                // view is gone.
                fragment.binding!!.slider.valueFrom = 0.0f
                // Selector 0 is passed to the slider listeners here, whereas the video fragment
                // passes 1.
                fragment.binding!!.slider.addOnChangeListener(SeekBarListener(fragment, 0))
                fragment.binding!!.slider.addOnSliderTouchListener(SliderTouchListener(fragment, 0))
            } else if (message == "HandleShowIcons") {
                (fragment.activity as PlayerActivity).togglePlayback()
            }
            Unit
        }

        22 -> {
            val message = value as String?
            if (message != null) {
                val fragment = target as VideoPlayerFragment
                when (message) {
                    "HandleShowIcons" -> (fragment.activity as PlayerActivity)
                        .togglePlayback()

                    "StartVideo" -> {
                        // Playback starts before the current position is read, and the position
                        // loop is then launched from that position on the main dispatcher.
                        fragment.binding!!.video.start()
                        val viewModel = fragment.viewModel
                        val currentPosition = fragment.binding!!.video.currentPosition
                        // Each StartVideo or VideoViewPos command launches a new coroutine in the
                        // view model scope.
                        viewModel.viewModelScope.launch(
                            Dispatchers.Main,
                            block = { viewModel.videoPositionLoop(currentPosition) }
                        )
                    }

                    "VideoViewPos" -> {
                        val viewModel = fragment.viewModel
                        val currentPosition = fragment.binding!!.video.currentPosition
                        viewModel.viewModelScope.launch(
                            Dispatchers.Main,
                            block = { viewModel.videoPositionLoop(currentPosition) }
                        )
                    }

                    "PauseVideo" -> fragment.binding!!.video.pause()

                    "FirstInit" -> {
                        fragment.binding!!.slider.valueFrom = 0.0f
                        fragment.binding!!.slider.addOnChangeListener(SeekBarListener(fragment, 1))
                        fragment.binding!!.slider.addOnSliderTouchListener(SliderTouchListener(fragment, 1))
                        // FirstInit sets the video source from the view model's save path and
                        // attaches the completion and prepared listeners.
                        fragment.binding!!.video
                            .setVideoURI(Uri.parse(fragment.viewModel.savePath))
                        fragment.binding!!.video
                            .setOnCompletionListener(PlaybackCompletionListener(fragment, 1))
                        fragment.binding!!.video
                            .setOnPreparedListener(PreparedListener(fragment))
                    }

                    else -> {}
                }
            }
            Unit
        }

        // Compares by identity so that a collection containing itself renders as "(this
        // Collection)" instead of recursing into its own toString.
        23 -> if (value === target) "(this Collection)" else value.toString()

        24 -> (value as KTypeProjection).let { projection ->
            val variance = projection.variance
            // A null variance marks a star projection, rendered as "*". Otherwise, the type text
            // is prefixed with "in " or "out " according to variance; an out projection of T, for
            // example, gives "out T".
            if (variance == null) "*" else {
                val type = projection.type
                // Types that pass TypeChecks.isTypeReference use their own rendering, and any
                // other type falls back to toString.
                val reference = if (TypeChecks.isTypeReference(type)) type else null
                val str = reference?.c(true) ?: type.toString()
                when (variance) {
                    KVariance.INVARIANT -> str
                    KVariance.IN -> "in $str"
                    KVariance.OUT -> "out $str"
                }
            }
        }

        else -> {
            // Any unlisted kind is treated as DataStore corruption recovery. It logs the exception
            // and returns SessionDetails built from the source's read(null) result, with the other
            // two fields null.
            Log.w(
                "FirebaseSessions",
                "CorruptionException in session data DataStore",
                value as CorruptionException
            )
            SessionDetails((target as SessionDataHolder).source.read(null), null, null)
        }
    }
}
