package com.bumptech.glide

import android.graphics.Color
import java.io.File
import java.io.IOException
import java.nio.file.Files
import okhttp3.Protocol
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class D2HelpersTest {
    @Test
    fun protocolNamesParseAndOthersAreRejected() {
        assertEquals(Protocol.HTTP_2, d_2.l("h2"))
        assertEquals(Protocol.HTTP_1_1, d_2.l("http/1.1"))
        val e = assertThrows(IOException::class.java) { d_2.l("HTTP/1.1") }
        assertEquals("Unexpected protocol: HTTP/1.1", e.message)
    }

    @Test
    fun coloursParseWithOrWithoutHashAndFallBackToBlack() {
        assertEquals(Color.RED, d_2.a("ff0000"))
        assertEquals(Color.GREEN, d_2.a("#00ff00"))
        assertEquals(Color.BLACK, d_2.a("not a colour"))
        assertEquals(Color.BLACK, d_2.a(null))
    }

    @Test
    fun tempFileSitsInTheCreatedDirectoryWithATempSuffix() {
        val root = Files.createTempDirectory("d2").toFile()
        val dir = File(root, "downloads")
        dir.writeText("a plain file in the way")

        val temp = d_2.r(dir.path, "clip.mp4")

        assertEquals(File(dir, "clip.mp4.temp"), temp)
        assertTrue(dir.isDirectory)
        root.deleteRecursively()
    }
}
