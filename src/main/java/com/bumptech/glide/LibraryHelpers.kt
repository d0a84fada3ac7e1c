/*
 * Collects independent static helpers that callers reach through the companion. They map
 * ALPN-style protocol strings to OkHttp protocols, add null handling to kotlinx.serialization
 * encoding and JSON building, and reject duplicate or cyclic component dependencies. Other helpers
 * adjust typefaces, read saved state, open preferences, prepare files, parse colors, load images
 * and detach views. A JSON parser builds a CustomLayout, and parseDisplayCondition supplies each
 * element's optional display condition. A coroutine bridge awaits a ListenableFuture. The only
 * shared state is the mutable companion fields, and subclasses must supply the abstract UTF-8 and
 * float accessors.
 */
package com.bumptech.glide

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.math.MathUtils

import androidx.appcompat.widget.AppCompatImageView
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException

import cancellation.FutureCanceller

import com.google.firebase.components.DependencyCycleException

import com.bumptech.glide.load.engine.DiskCacheStrategy
import common.ValueHolder

import components.ComponentSpec
import components.GraphNode
import components.ProviderKey

import androidx.concurrent.futures.DirectExecutor
import com.google.common.util.concurrent.Uninterruptibles

import condition.DisplayCondition

import kotlinx.serialization.encoding.Encoder

import enums.EnumValues

import adcore.ErrorCode

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

import kotlinx.coroutines.suspendCancellableCoroutine

import layout.AnimationContent
import layout.ClickArea
import layout.CustomLayout
import layout.LayoutContent
import layout.LayoutObject
import layout.TextContent

import listeners.ContinuationListener

import media.ImageResource

import okhttp3.Protocol

import org.json.JSONObject

import parsing.KeyHelper

import records.DownloadRequest
import records.ImageGroup
import records.SignalBundle

import kotlinx.serialization.SerializationStrategy

import settings.SharedConfig


import com.google.common.util.concurrent.ListenableFuture

import tasks.KeyedTaskRunner

import kotlinx.serialization.json.JsonObjectBuilder

import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.concurrent.ExecutionException

/**
 * Subclasses implement only the four abstract members at the end; every helper in the companion
 * works without an instance.
 */
abstract class LibraryHelpers {

    companion object {
        /**
         * Matching is exact and case-sensitive, so "h2" gives HTTP_2 while "H2", "http/2" or an
         * empty string reach the else branch and throw IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseProtocol(str: String): Protocol {
            return when (str) {
                "http/1.0" -> Protocol.HTTP_1_0
                "http/1.1" -> Protocol.HTTP_1_1
                "h2_prior_knowledge" -> Protocol.H2_PRIOR_KNOWLEDGE
                "h2" -> Protocol.HTTP_2
                "spdy/3.1" -> Protocol.SPDY_3
                "quic" -> Protocol.QUIC
                else -> throw IOException("Unexpected protocol: " + str)
            }
        }

        /**
         * When the descriptor is nullable, the serializer receives null itself. Otherwise a null
         * value is written with encodeNull so the serializer never sees it, and a non-null value
         * is delegated to the serializer in both of those cases.
         */
        @JvmStatic
        fun encodeNullableSerializableValue(encoder: Encoder, serializer: SerializationStrategy<Any?>, value: Any?) {
            if (serializer.descriptor.isNullable) {
                encoder.encodeSerializableValue(serializer, value)
            } else if (value == null) {
                encoder.encodeNull()
            } else {
                encoder.encodeSerializableValue(serializer, value)
            }
        }

        /**
         * The String? overload of JsonPrimitive yields JsonNull for a null value, so a missing
         * string is written as JSON null rather than being skipped.
         */
        @JvmStatic
        fun putString(builder: JsonObjectBuilder, key: String, value: String?) {
            builder.put(key, JsonPrimitive(value))
        }

        @JvmStatic
        fun putBoolean(builder: JsonObjectBuilder, key: String, value: Boolean?) {
            // A null Boolean becomes JsonNull rather than a literal, so absence stays distinct
            // from false.
            builder.put(key, if (value == null) JsonNull else JsonPrimitive(value))
        }

        /**
         * Throws IllegalArgumentException when two single-instance components provide the same
         * type. It throws DependencyCycleException when the dependency edges form a cycle, and
         * returns normally otherwise.
         */
        @JvmStatic
        fun detectCycles(list: ArrayList<ComponentSpec>) {
            val size = list.size
            // Maps each provider key to the graph nodes that provide it; the second key field
            // separates instanceKind 0 providers from all others.
            val hashMap = HashMap<ProviderKey, HashSet<GraphNode>>(size)
            val hashSet = HashSet<GraphNode>()

            for (component in list) {
                // One node is created per component and shared by every key it provides, so edges
                // later attach to that single node.
                val node = GraphNode(component)
                for (providedType in component.providedTypes) {
                    val key = ProviderKey(providedType, component.instanceKind != 0)
                    if (!hashMap.containsKey(key)) {
                        hashMap[key] = HashSet()
                    }

                    val set = hashMap[key]!!
                    // Duplicates are rejected only for instanceKind 0. Two instanceKind 0
                    // components providing Foo throw on the second, while several components with
                    // a nonzero kind may share a key.
                    if (set.isNotEmpty() && component.instanceKind == 0) {
                        throw IllegalArgumentException("Multiple components provide $providedType.")
                    }

                    set.add(node)
                }
            }

            // Link every node to the nodes providing its direct dependencies.
            for (set in hashMap.values) {
                for (node in set) {
                    for (dependency in node.component.dependencies) {
                        // Only dependencies with injectionMode 0 create edges, and kind 2 looks up
                        // the key of nonzero-kind providers.
                        if (dependency.injectionMode == 0) {
                            val dependencyKey = ProviderKey(dependency.serviceType, dependency.kind == 2)
                            // A dependency with no registered provider adds no edge and is not
                            // reported here.
                            val providers = hashMap[dependencyKey] ?: continue
                            for (provider in providers) {
                                node.dependencyNodes.add(provider)
                                provider.dependentNodes.add(node)
                            }
                        }
                    }
                }
            }

            // The set removes repeats of nodes that appear under several keys, so each component
            // is counted once below.
            for (set in hashMap.values) {
                hashSet.addAll(set)
            }

            // Repeatedly remove nodes nobody depends on; whatever remains is part of a cycle.
            val queue = HashSet<GraphNode>()
            // Nodes that no other node depends on are the starting points for peeling the graph.
            for (node in hashSet) {
                if (node.dependentNodes.isEmpty()) {
                    queue.add(node)
                }
            }

            var visitedCount = 0
            while (queue.isNotEmpty()) {
                // The queue is a HashSet, so removal order is unspecified; a node that is queued
                // twice collapses into one entry.
                val node = queue.iterator().next()
                queue.remove(node)
                visitedCount++
                for (dependencyNode in node.dependencyNodes) {
                    // Removing the edge from each dependency and queueing it once its dependents
                    // are empty works like Kahn's algorithm, run from the dependent side.
                    dependencyNode.dependentNodes.remove(node)
                    if (dependencyNode.dependentNodes.isEmpty()) {
                        queue.add(dependencyNode)
                    }
                }
            }

            // Every processed node raises visitedCount. A cycle such as A needs B and B needs A
            // never empties either node's dependents, so both stay unvisited; the count then falls
            // short of list.size.
            if (visitedCount != list.size) {
                val list2 = ArrayList<Any>()
                for (node in hashSet) {
                    // Only nodes that still have both dependents and dependencies are reported,
                    // which keeps nodes that merely hang off a cycle out of the message.
                    if (node.dependentNodes.isNotEmpty() && node.dependencyNodes.isNotEmpty()) {
                        list2.add(node.component)
                    }
                }
                throw DependencyCycleException("Dependency cycle detected: "+Arrays.toString(list2.toArray()))
            }
        }

        /**
         * Returns a new Typeface only on API 31+, when the configuration sets a nonzero
         * fontWeightAdjustment (Int.MAX_VALUE is the platform's undefined marker) and typeface is
         * non-null. Otherwise it returns null, so callers must keep their original typeface. For
         * example, weight 400 with +300 gives 700, and 900 with +300 clamps to 1000.
         */
        @JvmStatic
        fun maybeCopyWithFontWeightAdjustment(configuration: Configuration, typeface: Typeface?): Typeface? {
            if (Build.VERSION.SDK_INT >= 31) {
                if (configuration.fontWeightAdjustment != Int.MAX_VALUE && configuration.fontWeightAdjustment != 0) {
                    if (typeface != null) {
                        val weight = typeface.weight + configuration.fontWeightAdjustment
                        return Typeface.create(
                            typeface,
                            MathUtils.clamp(weight, 1, 1000),
                            typeface.isItalic
                        )
                    }
                }
            }
            return null
        }

        /**
         * getBundle yields null for a missing key, a stored null or a value of another type, and
         * each of these becomes an IllegalArgumentException naming the key.
         */
        @JvmStatic
        fun getSavedState(savedState: Bundle, key: String?): Bundle {
            val savedBundle = savedState.getBundle(key)
            if (savedBundle == null) {
                throw IllegalArgumentException(
                    String.format("%s%s%s",
                        "No valid saved state was found for the key '",
                        key,
                        "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
                    )
                )
            }
            return savedBundle
        }

        @JvmStatic
        fun getTempFile(directoryPath: String, name: String): File {
            // A regular file sitting at the directory path is deleted, and mkdirs then creates the
            // directory with any missing parents. The results of delete and mkdirs are not
            // checked.
            val directory = File(directoryPath)
            if (directory.isFile) directory.delete()
            if (!directory.exists()) directory.mkdirs()
            // Only the path is built and no file is created; for example, ("/data/cache", "img")
            // gives /data/cache/img.temp.
            return File(directory, name + ".temp")
        }

        @JvmStatic
        fun getDefaultSharedPreferences(context: Context): SharedPreferences {
            // The file name is the package name plus "_preferences", so package org.example.app
            // reads org.example.app_preferences in private mode.
            return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        }

        @JvmStatic
        fun parseColor(s: String?): Int {
            // A missing '#' is prepended, so "FF0000" and "#FF0000" give the same color. A null
            // input throws at s!!, and that error, like any parse failure, ends in Color.BLACK.
            return try {
                val colorStr = if (s!!.startsWith("#")) s else "#$s"
                Color.parseColor(colorStr)
            } catch (th: Throwable) {
                Color.BLACK
            }
        }

        /**
         * Top-level "w", "h", "ls" and "cs" are all required, and a missing key or a wrong type
         * throws from org.json. Each "ls" entry holds a content object "o" plus geometry, and each
         * "cs" entry describes a click area. Unknown enum codes throw with the matching ErrorCode
         * instead of being skipped.
         */
        @JvmStatic
        fun parseCustomLayout(jSONObject: JSONObject): CustomLayout {

            val itcs = jSONObject.getInt("w")
            val itch = jSONObject.getInt("h")
            val cls = jSONObject.getJSONArray("ls")
            val listce = mutableListOf<LayoutObject>()

            for (lsi in 0 until cls.length()) {
                val ls = cls.getJSONObject(lsi)
                val o = ls.getJSONObject("o")
                val oint = o.getInt("o")
                // The type code is compared directly against the values from EnumValues.range(9),
                // and the branch below is then chosen by EnumValues.ordinal of the match.
                val oType = EnumValues.range(9).find { it == oint }
                    ?: throw com.five_corp.ad.internal.exception.a_2(ErrorCode.ENUM_UNKNOWN_CUSTOM_LAYOUT_OBJECT_TYPE, oint)

                val content = when (EnumValues.ordinal(oType)) {
                    // In the text case, "t", "c" and "bg" are required strings. Gravity "g"
                    // defaults to 0 when absent and otherwise must match a value of
                    // EnumValues.range(3). The flags "f" and "bf" and the size "s" stay null when
                    // absent.
                    0 -> {
                        val t =
                            o.getJSONObject("t").getString("t")
                        val co = o.getJSONObject("t").getString("c")
                        val bg = o.getJSONObject("t").getString("bg")
                        val gr = if (o.getJSONObject("t").has("g")) o.getJSONObject("t")
                            .getInt("g") else null
                        val g = when (gr) {
                            null -> 0
                            else -> EnumValues.range(3).find { it == gr }
                                ?: throw com.five_corp.ad.internal.exception.a_2(ErrorCode.ENUM_UNKNOWN_TEXT_GRAVITY, gr)
                        }
                        val f = if (o.getJSONObject("t").has("f")) o.getJSONObject("t")
                            .getBoolean("f") else null
                        val bf = if (o.getJSONObject("t").has("bf")) o.getJSONObject("t")
                            .getBoolean("bf") else null
                        val s = if (o.getJSONObject("t").has("s")) o.getJSONObject("t")
                            .getInt("s") else null
                        // In every branch the first LayoutContent argument is the branch ordinal
                        // plus one, and the matching payload slot holds the parsed object while
                        // all others stay null.
                        LayoutContent(1, TextContent(t, co, bg, g, f, bf, s), null, null, null, null, null, null)
                    }
                    1 -> {
                        LayoutContent(2, null, KeyHelper.parse(o.getJSONObject("i")), null, null, null, null, null)
                    }
                    2 -> {
                        // The "m" object must exist, or getJSONObject throws, but none of its
                        // fields are read.
                        o.getJSONObject("m")
                        LayoutContent(3, null, null, null, null, null, null, null)
                    }

                    3 -> {
                        val hw = o.getJSONObject("h").getInt("w")
                        val hh = o.getJSONObject("h").getInt("h")
                        // The resource list is null when "r" is absent and empty when "r" is an
                        // empty array, so callers can tell the two apart.
                        val hr = if (o.getJSONObject("h").has("r")) {
                            val hras = o.getJSONObject("h").getJSONArray("r")
                            val rs = mutableListOf<ImageResource>()
                            for (ri in 0 until hras.length()) {
                                rs.add(KeyHelper.parse(hras.getJSONObject(ri)))
                            }
                            rs
                        } else null
                        val hs = o.getJSONObject("h").getString("s")

                        // ValueHolder receives width, resources, the "s" string and height in that
                        // order, which differs from the read order.
                        LayoutContent(4, null, null, ValueHolder(hw, hr, hs, hh), null, null, null, null)
                    }

                    4 -> {
                        val a = o.getJSONObject("a")
                        // The animation requires the repeat flag "r", the frame list "is" and the
                        // int "ms", and frames keep their array order.
                        val repeat = a.getBoolean("r")
                        val iss = a.getJSONArray("is")
                        val rs = mutableListOf<ImageResource>()
                        for (ri in 0 until iss.length()) {
                            rs.add(KeyHelper.parse(iss.getJSONObject(ri)))
                        }
                        val ms = a.getInt("ms")

                        LayoutContent(5, null, null, null, AnimationContent(ms, rs, repeat), null, null, null)
                    }

                    5 -> {
                        val p = o.getJSONObject("p")
                        LayoutContent(6, null, null, null, null, SignalBundle(
                            10,
                            KeyHelper.parse(p.getJSONObject("f")),
                            KeyHelper.parse(p.getJSONObject("b"))), null, null)
                    }

                    6 -> {
                        val cc = o.getJSONObject("c")
                        val cc2 = cc.getString("cc")
                        val cpc = cc.getString("pc")
                        val cc1 = cc.getString("bc")
                        val cfc = cc.getString("fc")
                        // The strings are read as cc, pc, bc, fc but passed as cc, bc, pc, fc, so
                        // constructor order must be checked when adding fields.
                        LayoutContent(7, null, null, null, null, null, DownloadRequest(
                            cc2,
                            cc1,
                            cpc,
                            cfc,
                            6
                        ), null)
                    }

                    7 -> {
                        val cs = o.getJSONObject("cs")
                        val csa = cs.getJSONArray("is")
                        val csc = mutableListOf<ImageResource>()
                        if (csa != null) {
                            for (csai in 0 until csa.length()) {
                                csc.add(KeyHelper.parse(csa.getJSONObject(csai)))
                            }
                        }
                        // The background "bg" is optional and stays null when absent, while the
                        // image array "is" is required.
                        val bg = if (cs.has("bg")) {
                            cs.getString("bg")
                        } else null
                        LayoutContent(8, null, null, null, null, null, null, ImageGroup(
                            9,
                            csc,
                            bg))
                    }
                    8 -> {
                        LayoutContent(9, null, null, null, null, null, null, null)
                    }
                    else -> throw com.five_corp.ad.internal.exception.b_2(
                        ErrorCode.AD_RESPONSE_PARSER_UNKNOWN_CUSTOM_LAYOUT_OBJECT_TYPE,
                        null
                    )
                }
                // Position, z order and size are required ints on every layout entry.
                val x = ls.getInt("x")
                val y = ls.getInt("y")
                val z = ls.getInt("z")
                val w = ls.getInt("w")
                val h = ls.getInt("h")
                val cn = if (ls.has("cn")) parseDisplayCondition(ls.getJSONObject("cn")) else null
                // When "ob" is present it must equal the ordinal of one of the EnumValues.range(4)
                // values, and when absent the value is 0.
                val ft = if (ls.has("ob")) {
                    val foi = ls.getInt("ob")
                    EnumValues.range(4).find { EnumValues.ordinal(it) == foi }
                        ?: throw com.five_corp.ad.internal.exception.a_2(ErrorCode.ENUM_UNKNOWN_FRIENDLY_OBSTRUCTION_TYPE, foi)
                } else 0
                listce.add(LayoutObject(content, x, y, z, w, h, cn, ft))
            }

            // Click areas are parsed after all layout objects; an empty "cs" array is allowed, but
            // a missing one throws.
            val cs =  jSONObject.getJSONArray("cs")
            val customClicks = mutableListOf<ClickArea>()
            for (csi in 0 until cs.length()) {
                val cc = cs.getJSONObject(csi)
                val cct = cc.getInt("t")
                // Unlike the object type above, the click type is matched by ordinal, and the
                // matched value is stored.
                val cctype = EnumValues.range(9).find { EnumValues.ordinal(it) == cct }
                    ?: throw com.five_corp.ad.internal.exception.a_2(ErrorCode.ENUM_UNKNOWN_CUSTOM_LAYOUT_CLICK_TYPE, cct)

                val ccx = cc.getInt("x")
                val ccy = cc.getInt("y")
                val ccz = cc.getInt("z")
                val ccw = cc.getInt("w")
                val cch = cc.getInt("h")
                val ccCondition = if(cc.has("cn")) parseDisplayCondition(cc.getJSONObject("cn")) else null
                // Both the display condition and the "url" are optional and become null when
                // absent.
                val ccUrl = if(cc.has("url")) cc.getString("url") else null

                customClicks.add(ClickArea(cctype, ccx, ccy, ccz, ccw, cch, ccCondition, ccUrl))
            }
            return CustomLayout(itcs, itch, listce, customClicks)
        }

        @JvmStatic
        fun getFile(directoryPath: String, name: String): File {
            val directory = File(directoryPath)
            if (directory.isFile) directory.delete()
            if (!directory.exists()) directory.mkdirs()
            return File(directory, name)
        }

        /**
         * Each of "tr", "sn" and "ps" is optional, and an empty object returns the defaults: time
         * range ValueHolder(1, null, null, 3), sound 1 and playback 1.
         */
        @JvmStatic
        fun parseDisplayCondition(jSONObject: JSONObject): DisplayCondition {
            var timeRange = ValueHolder(1, null, null, 3)
            var soundCondition = 1
            var playbackCondition = 1

            if(jSONObject.has("tr")) {
                var trR = jSONObject.getJSONObject("tr")
                val trt = trR.getInt("t")

                // The time-range type is matched by direct value, and its start "s" and end "e"
                // are independently optional. For example, {"t":..,"s":5} keeps end null.
                val trtype = EnumValues.range(5).find { it == trt }
                    ?: throw com.five_corp.ad.internal.exception.a_2(ErrorCode.ENUM_UNKNOWN_TIME_RANGE_TYPE, trt)

                timeRange = ValueHolder(trtype,if (trR.has("s")) trR.getInt("s") else null, if (trR.has("e")) trR.getInt("e") else null, 3)
            }

            if(jSONObject.has("sn")) {
                val sn = jSONObject.getInt("sn")
                // Sound and playback codes are matched by ordinal, but the matched value is stored
                // rather than the code itself.
                val soundConditionType = EnumValues.range(3).find { EnumValues.ordinal(it) == sn }
                    ?: throw com.five_corp.ad.internal.exception.a_2(ErrorCode.ENUM_UNKNOWN_CUSTOM_LAYOUT_SOUND_CONDITION, sn)

                soundCondition = soundConditionType
            }

            if(jSONObject.has("ps")) {
                val ps = jSONObject.getInt("ps")
                val playbackConditionType = EnumValues.range(3).find { EnumValues.ordinal(it) == ps }
                    ?: throw com.five_corp.ad.internal.exception.a_2(ErrorCode.ENUM_UNKNOWN_CUSTOM_LAYOUT_PLAYBACK_CONDITION, ps)

                playbackCondition = playbackConditionType
            }
            return DisplayCondition(timeRange, soundCondition, playbackCondition)
        }


        @JvmStatic
        fun loadImage(imageView: AppCompatImageView, path: String?) {
            // Glide.with ties the request to the view's context. DiskCacheStrategy.ALL caches both
            // the source data and the center-cropped result on disk.
            val requestManager = Glide.with(imageView.context)
            requestManager.asDrawable()
                .load(path)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
        }

        @JvmStatic
        fun removeFromParent(view: View?) {
            // Nothing happens for a null view or for a parent that is missing or not a ViewGroup.
            view?.let {
                (it.parent as? ViewGroup)?.removeView(it)
            }
        }

        /**
         * Mirrors the close step of Kotlin's use: with no prior error, a failure in close
         * propagates. With a prior error, close failures are added as suppressed so the first
         * error stays primary. The prior error is never rethrown here.
         */
        @JvmStatic
        fun closeFinally(closable: Closeable?, thrown: Throwable?) {
            var innerThrown = thrown
            if (closable != null) {
                if (innerThrown == null) {
                    closable.close()
                    return
                }
                try {
                    closable.close()
                } catch (th2: Throwable) {
                    innerThrown.addSuppressed(th2)
                }
            }
        }


        @JvmStatic
        suspend fun <T> await(suspendFuture: ListenableFuture<T>): T {
            try {
                // Fast path: a finished future is read without suspending or being interrupted. A
                // failed future rethrows its cause, or KotlinNullPointerException when the cause
                // is null.
                if (suspendFuture.isDone) {
                    return Uninterruptibles.getUninterruptibly(suspendFuture)
                }
            } catch (e: ExecutionException) {
                throw e.cause ?: KotlinNullPointerException()
            }
            // DirectExecutor runs the listener on whichever thread completes the future. The
            // FutureCanceller is registered to run when the suspended coroutine is cancelled.
            return suspendCancellableCoroutine { continuation ->
                suspendFuture.addListener(ContinuationListener(suspendFuture, continuation, 1), DirectExecutor.INSTANCE)
                continuation.invokeOnCancellation(FutureCanceller(suspendFuture, 3))
            }
        }

        @JvmStatic
        suspend fun execute(
            runner: KeyedTaskRunner,
            handlerId: String
        ) {
            // Passes handlerId to runner.execute with Unit as the second argument.
            runner.execute(handlerId, Unit)
        }

        @JvmField
        var b: Int = 10

        @JvmField
        var c: Int = 10

        @JvmField
        var d: Int = 10

        @JvmField
        var e: Int = 10

        /**
         * a_5 stays null until some caller assigns it, so readers must handle null.
         */
        @JvmField
        var a_5: SharedConfig? = null

    }

    /**
     * Implementations decode size bytes starting at index and may throw
     * InvalidProtocolBufferException.
     */
    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeUtf8(bytes: ByteArray, index: Int, size: Int): String

    abstract fun encodeUtf8(offset: Int, length: Int, text: String, buffer: ByteArray): Int

    abstract fun o(target: Any?): Float

    abstract fun v(target: Any?, value: Float)
}
