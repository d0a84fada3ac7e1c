/*
 * Exercises TaggedDelegate in four separately constructed forms. They cover turning an event
 * Bundle into a JSON string and feeding a long option into a MessageDigest. They also cover
 * counting version bumps per table in a MutableStateFlow and copying an InputStream into a file.
 */
package app.wrapper

import android.os.Bundle
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import java.io.ByteArrayInputStream
import java.nio.file.Files
import java.security.MessageDigest
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaggedDelegateTest {
    @Test
    fun anEventBundleBecomesJsonWithItsNameAndParameters() {
        val bundle = Bundle().apply { putString("item", "clip"); putInt("count", 3) }
        val json = JSONObject(TaggedDelegate.bundleToJson(bundle, "download"))
        // Values keep their types inside parameters: the int 3 stays a number rather than becoming
        // a string.
        assertEquals("download", json.getString("name"))
        val parameters = json.getJSONObject("parameters")
        assertEquals(listOf("clip", 3), listOf(parameters.get("item"), parameters.get("count")))
    }

    @Test
    fun aLongOptionAddsItsKeyAndEightBigEndianBytesToTheDigest() {
        val updater = TaggedDelegate(0.toByte(), 8)
        val digest = MessageDigest.getInstance("MD5")
        // Each update adds the key bytes, then the value as eight big-endian bytes. 258 is 0x0102,
        // so its bytes end in 1, 2.
        updater.update("frame".toByteArray(), 1L, digest)
        updater.update("frame".toByteArray(), 258L, digest)
        val expected = MessageDigest.getInstance("MD5").apply {
            update("frame".toByteArray()); update(byteArrayOf(0, 0, 0, 0, 0, 0, 0, 1))
            update("frame".toByteArray()); update(byteArrayOf(0, 0, 0, 0, 0, 0, 1, 2))
        }
        assertArrayEquals(expected.digest(), digest.digest())
    }

    @Test
    fun tableVersionsGoUpOnlyForTheTablesNamed() {
        val versions = TaggedDelegate(3)
        versions.extractDescriptors(setOf(1, 7))
        // Index 1 is bumped twice and index 2 once. 7 lies outside the three slots and is ignored,
        // and the empty set changes nothing, giving 0, 2, 1.
        versions.extractDescriptors(setOf(1, 2))
        versions.extractDescriptors(emptySet())
        @Suppress("UNCHECKED_CAST")
        assertArrayEquals(intArrayOf(0, 2, 1), (versions.delegate as MutableStateFlow<IntArray>).value)
    }

    @Test
    fun aStreamIsCopiedIntoTheFileOrReportsFailure() {
        val encoder = TaggedDelegate(LruArrayPool(1 shl 17), 5)
        val dir = Files.createTempDirectory("encoder").toFile()
        val file = dir.resolve("frame.bin")
        val data = ByteArray(70000) { it.toByte() }
        assertTrue(encoder.encode(ByteArrayInputStream(data), file, Options()))
        assertArrayEquals(data, file.readBytes())
        // Pointing the copy at the directory itself makes it fail, which is reported as false
        // rather than thrown.
        assertFalse(encoder.encode(ByteArrayInputStream(data), dir, Options()))
        dir.deleteRecursively()
    }
}
