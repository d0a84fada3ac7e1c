// Stands in for the media API server (not available here): a small HTTP server on this machine that answers
// POST /getData {"link": "..."} with the media of the post the link names, taken from a local catalogue folder,
// and serves those files (with byte ranges, so paused downloads resume) under /media/<post id>/<file>.
// Catalogue: <root>/<post id>/ holds files named after the reply's fields (video.mp4, wmVide.mp4, cover.jpg,
// liveCover.webp, music.mp3, musicCover.jpg, avatar.jpg, an images/ folder) and name.txt, caption.txt,
// musicCaption.txt. The post id is the link's last run of digits.
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.RandomAccessFile
import java.net.InetSocketAddress

class MediaApiServer(private val root: File, port: Int = 8080) {

    private val http: HttpServer = HttpServer.create(InetSocketAddress("localhost", port), 0)
    private val base = "http://localhost:$port"

    init {
        http.createContext("/getData") { exchange -> exchange.use { getData(it) } }
        http.createContext("/media/") { exchange -> exchange.use { media(it) } }
    }

    fun start(): MediaApiServer = apply { http.start() }

    fun stop() = http.stop(0)

    private fun getData(exchange: HttpExchange) {
        val link = runCatching {
            Gson().fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java).get("link").asString
        }.getOrNull()
        if (exchange.requestMethod != "POST" || link == null) return exchange.reply(400, "{}")
        val id = Regex("\\d+").findAll(link).lastOrNull()?.value
        val post = id?.let { File(root, it) }
        if (post == null || !post.isDirectory) return exchange.reply(404, "{}")
        val data = JsonObject()
        for (field in listOf("name", "caption", "musicCaption")) {
            File(post, "$field.txt").takeIf { it.isFile }?.let { data.addProperty(field, it.readText().trim()) }
        }
        for (field in listOf("video", "wmVide", "cover", "liveCover", "music", "musicCover", "avatar")) {
            post.listFiles { f -> f.isFile && f.nameWithoutExtension == field }?.firstOrNull()
                ?.let { data.addProperty(field, "$base/media/$id/${it.name}") }
        }
        File(post, "images").listFiles()?.sorted()?.takeIf { it.isNotEmpty() }?.let { images ->
            data.addProperty("images", Gson().toJson(images.map { "$base/media/$id/images/${it.name}" }))
        }
        exchange.reply(200, JsonObject().apply { add("data", data) }.toString())
    }

    private fun media(exchange: HttpExchange) {
        val file = File(root, exchange.requestURI.path.removePrefix("/media/"))
        if (!file.isFile) return exchange.reply(404, "")
        val from = Regex("bytes=(\\d+)-").find(exchange.requestHeaders.getFirst("Range") ?: "")
            ?.groupValues?.get(1)?.toLong()?.coerceAtMost(file.length()) ?: 0L
        if (from > 0) {
            exchange.responseHeaders.add("Content-Range", "bytes $from-${file.length() - 1}/${file.length()}")
        }
        exchange.sendResponseHeaders(if (from > 0) 206 else 200, file.length() - from)
        RandomAccessFile(file, "r").use { input ->
            input.seek(from)
            val buffer = ByteArray(8192)
            while (true) {
                val count = input.read(buffer)
                if (count < 0) break
                exchange.responseBody.write(buffer, 0, count)
            }
        }
    }

    private fun HttpExchange.reply(code: Int, body: String) {
        val bytes = body.toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        responseBody.write(bytes)
    }
}
