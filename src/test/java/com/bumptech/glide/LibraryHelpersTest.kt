/*
 * Calls LibraryHelpers' static helpers directly, one area per test, and checks either the value
 * returned or the exception type and message raised. Several tests use Robolectric's application
 * context or Android classes. The await test runs inside runBlocking.
 */
package com.bumptech.glide

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.components.DependencyCycleException
import components.ComponentSpec
import components.ComponentSpec.Dependency
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import okhttp3.Protocol
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryHelpersTest {
    @Test
    fun protocolNamesParseAndOthersAreRejected() {
        assertEquals(Protocol.HTTP_2, LibraryHelpers.parseProtocol("h2"))
        assertEquals(Protocol.HTTP_1_1, LibraryHelpers.parseProtocol("http/1.1"))
        // Matching is case-sensitive: the upper-case name is rejected with an IOException that
        // names it.
        val e = assertThrows(IOException::class.java) { LibraryHelpers.parseProtocol("HTTP/1.1") }
        assertEquals("Unexpected protocol: HTTP/1.1", e.message)
    }

    @Test
    fun coloursParseWithOrWithoutHashAndFallBackToBlack() {
        assertEquals(Color.RED, LibraryHelpers.parseColor("ff0000"))
        assertEquals(Color.GREEN, LibraryHelpers.parseColor("#00ff00"))
        // Text that won't parse and null both fall back to black instead of throwing.
        assertEquals(Color.BLACK, LibraryHelpers.parseColor("not a colour"))
        assertEquals(Color.BLACK, LibraryHelpers.parseColor(null))
    }

    @Test
    fun tempFileSitsInTheCreatedDirectoryWithATempSuffix() {
        val root = Files.createTempDirectory("d2").toFile()
        val dir = File(root, "downloads")
        // A plain file already sits where the directory should be.
        dir.writeText("a plain file in the way")

        val temp = LibraryHelpers.getTempFile(dir.path, "clip.mp4")

        // The result is the name plus .temp inside that path, and the path ends up a directory in
        // place of the file.
        assertEquals(File(dir, "clip.mp4.temp"), temp)
        assertTrue(dir.isDirectory)
        root.deleteRecursively()
    }

    /**
     * Each spec provides one type, with the given kind and set of dependencies.
     */
    private fun component(type: String, kind: Int, vararg needs: Dependency) = ComponentSpec(setOf(type), kind, needs.toSet())

    @Test
    fun componentCyclesAreReportedAndASecondSingleProviderIsRejected() {
        val a = component("A", 0, Dependency("B", 0, 0))
        val b = component("B", 0, Dependency("A", 0, 0))
        val c = component("C", 0, Dependency("A", 0, 0))
        // A and B need each other. C only needs A, so it lies outside the cycle and is left out of
        // the message.
        val e = assertThrows(DependencyCycleException::class.java) { LibraryHelpers.detectCycles(arrayListOf(a, b, c)) }
        assertTrue(e.message!!.startsWith("Dependency cycle detected: ["))
        assertTrue("Component[A]" in e.message!! && "Component[B]" in e.message!! && "Component[C]" !in e.message!!)

        val lazyA = component("A", 0, Dependency("B", 0, 1))
        // No exception here. With the A-to-B dependency's third argument at 1, the A–B loop is not
        // reported. Two kind-1 providers of S are both allowed.
        LibraryHelpers.detectCycles(arrayListOf(lazyA, b, component("S", 1), component("S", 1), component("U", 0, Dependency("S", 2, 0))))
        // A second provider of A among kind-0 components is rejected, and the message names A.
        val twice = assertThrows(IllegalArgumentException::class.java) { LibraryHelpers.detectCycles(arrayListOf(a, component("A", 0))) }
        assertEquals("Multiple components provide A.", twice.message)
    }

    @Test
    fun nullsAreWrittenAsJsonNull() {
        @Suppress("UNCHECKED_CAST")
        val strings = String.serializer() as SerializationStrategy<Any?>
        val nullable = object : SerializationStrategy<Any?> {
            override val descriptor = strings.descriptor
            override fun serialize(encoder: Encoder, value: Any?) = LibraryHelpers.encodeNullableSerializableValue(encoder, strings, value)
        }
        assertEquals("null", Json.encodeToString(nullable, null))
        assertEquals("\"x\"", Json.encodeToString(nullable, "x"))
        // Null arguments to putString and putBoolean become JSON null, and keys keep the order
        // they were put in.
        val json = buildJsonObject { LibraryHelpers.putString(this, "name", null); LibraryHelpers.putBoolean(this, "ok", true); LibraryHelpers.putBoolean(this, "gone", null) }
        assertEquals("{\"name\":null,\"ok\":true,\"gone\":null}", json.toString())
    }

    @Test
    fun savedStateIsFoundUnderItsKeyOrFails() {
        val form = Bundle()
        val saved = Bundle().apply { putBundle("form", form); putString("text", "not a bundle") }
        assertSame(form, LibraryHelpers.getSavedState(saved, "form"))
        // A key holding anything other than a Bundle fails with IllegalArgumentException.
        val e = assertThrows(IllegalArgumentException::class.java) { LibraryHelpers.getSavedState(saved, "text") }
        assertTrue(e.message!!.startsWith("No valid saved state was found for the key 'text'."))
    }

    @Test
    fun aFailedCloseIsThrownOrKeptBesideTheFirstFailure() {
        val failing = Closeable { throw IOException("close") }
        // With no earlier failure, the close exception is thrown.
        assertThrows(IOException::class.java) { LibraryHelpers.closeFinally(failing, null) }
        val first = IllegalStateException("first")
        // Given an earlier failure, nothing is thrown and the close exception is attached to it as
        // suppressed.
        LibraryHelpers.closeFinally(failing, first)
        assertEquals("close", first.suppressed.single().message)
    }

    @Test
    fun contextHelpersDetachAViewAndOpenTheDefaultPreferences() {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)
        val child = View(context).also { parent.addView(it) }
        LibraryHelpers.removeFromParent(child)
        // Null is accepted without an exception.
        LibraryHelpers.removeFromParent(null)
        assertEquals(0, parent.childCount)
        @Suppress("DEPRECATION")
        assertSame(android.preference.PreferenceManager.getDefaultSharedPreferences(context), LibraryHelpers.getDefaultSharedPreferences(context))
    }

    @Test
    fun futuresAreAwaitedForTheirValueOrTheirOwnFailure() = runBlocking {
        assertEquals("done", LibraryHelpers.await(Futures.immediateFuture("done")))
        val failure = IOException("failed")
        // The failure comes back as the same exception object, not wrapped in another one.
        assertSame(failure, runCatching { LibraryHelpers.await(Futures.immediateFailedFuture<String>(failure)) }.exceptionOrNull())
        val later = SettableFuture.create<String>()
        // The value is set 50 ms later from another thread, so await must wait for completion.
        Thread { Thread.sleep(50); later.set("later") }.start()
        assertEquals("later", LibraryHelpers.await(later))
    }

    @Test
    fun aCustomLayoutIsReadWithItsObjectsAndClickAreas() {
        val json = JSONObject(
            """{"w":320,"h":50,"ls":[{"o":{"o":1,"t":{"t":"Install","c":"#ffffff","bg":"#000000","s":12}},""" +
                """"x":1,"y":2,"z":3,"w":100,"h":40,"cn":{"tr":{"t":1,"s":500}}},""" +
                """{"o":{"o":4,"h":{"w":300,"h":250,"s":"<p>ad</p>"}},"x":0,"y":0,"z":1,"w":300,"h":250}],""" +
                """"cs":[{"t":0,"x":0,"y":0,"z":9,"w":320,"h":50,"url":"https://example.com/app"}]}"""
        )
        // Objects come back in the order of ls. The first has text content and the second a
        // holder, whose w, h and s land in a, d and c.
        val layout = LibraryHelpers.parseCustomLayout(json)
        assertEquals(listOf(320, 50), listOf(layout.width, layout.height))
        val (button, page) = layout.objects
        assertEquals(listOf(300, 250, "<p>ad</p>"), page.content.holder!!.let { listOf(it.a, it.d, it.c) })
        assertEquals(listOf(1, 2, 3, 100, 40), listOf(button.x, button.y, button.z, button.width, button.height))
        val text = button.content.text!!
        assertEquals(listOf("Install", "#ffffff", "#000000", 12), listOf(text.text, text.color, text.background, text.size))
        // The tr condition's s value lands in timeRange.b.
        assertEquals(500, button.condition!!.timeRange.b)
        assertEquals("https://example.com/app", layout.clickAreas.single().url)
        json.remove("cs")
        // Without cs the parse throws JSONException, so click areas are required.
        assertThrows(JSONException::class.java) { LibraryHelpers.parseCustomLayout(json) }
    }
}
