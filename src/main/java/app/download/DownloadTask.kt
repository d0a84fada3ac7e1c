/*
 * Downloads one stored item, which may span several URLs, into filesDir/<download_folder>/<id>.
 * Construction reads the row on the calling thread, then gets the cover, either copied from the
 * preview's temp folder or fetched from coverUrl. After that, resume either uses the cover itself
 * as the result or submits the first URL to the shared download executor. Each file's progress
 * fills an equal share of 0 to 100, and DownloadCallbackTask moves urlIndex on until
 * DownloadManager.retry takes over. Both resume and the next-file step check activeModels, so a
 * removed id stops the task there.
 */
package app.download

import tiktok.downloader.nowatermark.save.video.R
import android.app.Application
import android.os.Handler
import android.os.Looper
import app.bridge.WrapperAdapter
import app.database.CoverPathUpdate
import app.database.DownloadDao
import app.database.DownloadQuery
import app.database.DownloadStatusUpdate
import app.file.FileUtils
import app.network.DownloadRunnable
import app.network.DownloaderSettings
import app.network.RequestHolder
import app.session.Session
import androidx.room.util.performBlocking
import app.dispatch.StringHelpers
import app.wrapper.TaggedDelegate
import app.wrapper.TaskFuture
import app.wrapper.WrapperExecutor
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

class DownloadTask(
    val downloadId: Long,
    val application: Application,
    val database: DownloadDao,
    val myInterface: DownloadCallback
) {

    /**
     * Holds the cover as C and each URL's file, named by its index (0, 1, ...).
     */
    val taskDir: File = File(
        application.filesDir.absolutePath,
        "${application.getString(R.string.download_folder)}/${downloadId}"
    )
    /**
     * The hash of the last submitted session, which is also its key in RequestHolder's requestMap.
     */
    var taskHash: Int = 0
    var lastProgress: Short = 0
    /**
     * The last percentage reported; ActivityUpdateTask posts a new value only when it differs from
     * this one.
     */
    var progress: Short = 0
    var paused: Boolean = false
    var urlIndex = 0
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A blocking read-only query on the constructing thread; a missing row throws, so a task never
     * exists without its row.
     */
    val handleDownloadModel: HandleDownloadModel = performBlocking(
        database.db,
        true,
        false,
        DownloadQuery(downloadId, 2)
    ) as HandleDownloadModel? ?: throw UninitializedPropertyAccessException("handleDownloadModel")
    /**
     * Content type 7 keeps several URLs in one string; every other type downloads the single url.
     */
    val urlList = if (handleDownloadModel.contentType == 7.toShort()) StringHelpers.parseList(handleDownloadModel.url)
    else listOf(handleDownloadModel.url)

    /**
     * Three URLs give a step of 33, so the last file tops out at 33 + 2 * 33 = 99; one URL gives
     * 100.
     */
    val progressStep = if (urlList.size > 1) (100 / urlList.size).toShort() else 100.toShort()

    /**
     * An existing cover path skips straight to resume; type 6 always fetches coverUrl; for other
     * types the preview's temp file 0 is copied when it exists, else coverUrl is fetched.
     */
    init {
        if (handleDownloadModel.coverPath == null) {
            if (handleDownloadModel.contentType == 6.toShort()) {
                downloadCover()
            } else if (handleDownloadModel.tempName != null) {
                val tempFile = File(
                    application.filesDir.absolutePath,
                    application.getString(R.string.temp_folder) + "/" + handleDownloadModel.tempName + "/0"
                )

                if (tempFile.exists()) {
                    FileUtils.copyFile(
                        tempFile,
                        File(taskDir.absoluteFile, "C"),
                        6
                    )
                    // The cover is stored and shown before resume, so it appears even when resume
                    // returns early for an inactive task.
                    postCoverUpdate()
                    resume()
                } else {
                    downloadCover()
                }
            } else {
                downloadCover()
            }
        } else {
            resume()
        }
    }

    /**
     * Deletes the whole temp folder named by tempName, not only its 0 file.
     */
    fun deleteTempFile() {
        val tempFile = File(
            application.filesDir.absolutePath,
            application.getString(R.string.temp_folder) + "/" + handleDownloadModel.tempName
        )
        if (tempFile.exists()) {
            FileUtils.deleteFile(tempFile)
        }
    }

    fun downloadCover() {
        val taskDir = taskDir
        try {
            if (!taskDir.exists()) {
                taskDir.mkdirs()
            }

            // A link without a scheme makes URL throw an IOException whose message holds "no
            // protocol" (matched case-sensitively below), which cancels with bad_link; any other
            // I/O failure cancels with generic_error.
            val url = URL(handleDownloadModel.coverUrl)
            url.openConnection().connect()

            // Download with 8KB buffer
            val inputStream = BufferedInputStream(url.openStream(), 8192)
            val outputStream = FileOutputStream("$taskDir/C")

            val data = ByteArray(1024)
            var count: Int
            // Copies in 1 KB chunks until read returns -1 at the end of the stream.
            while ((inputStream.read(data).also { count = it }) != -1) {
                outputStream.write(data, 0, count)
            }

            outputStream.flush()
            outputStream.close()
            inputStream.close()
        } catch (e: IOException) {
            val message = e.message
            if (message?.contains("no protocol", false) == true) {
                (myInterface as DownloadManager).cancel(
                    R.string.bad_link,
                    downloadId
                )
                return
            }
            (myInterface as DownloadManager).cancel(
                R.string.generic_error,
                downloadId
            )
            return
        }
        // Reached only after a full copy; both cancel paths return before this point.
        postCoverUpdate()
        resume()
    }

    /**
     * Builds a session for urlList[urlIndex] that is saved as taskDir/<urlIndex>, registers it in
     * RequestHolder and submits it; TaskListener carries progress and errors back to this task.
     */
    fun startDownload() {
        val url = urlList[urlIndex]
        val directory = taskDir.absolutePath
        val fileName = urlIndex.toString()
        val sessionId = Session()
        sessionId.url = url
        sessionId.directory = directory
        sessionId.fileName = fileName
        val settings = DownloaderSettings.instance
        // Double-checked under the class lock, so that only one thread sets the 20000 ms fallback.
        if (settings.connectTimeout == 0) {
            synchronized(DownloaderSettings::class.java) {
                if (settings.connectTimeout == 0) {
                    settings.connectTimeout = 20000
                }
            }
        }
        sessionId.timeout = settings.connectTimeout
        sessionId.flags = Session.defaultFlags()
        sessionId.headers = null
        sessionId.progressListener = TaskListener(this)
        sessionId.errorListener = TaskListener(this)
        sessionId.finishListener = WrapperAdapter(
            this, 9
        )
        // Joins the url, directory and file name with the path separator, so each file of each
        // task gets its own key.
        val linksStringKey = "${sessionId.url}${File.separator}$directory${File.separator}$fileName"
        val md = try {
            MessageDigest.getInstance("MD5").digest(linksStringKey.toByteArray(charset("UTF-8")))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("NoSuchAlgorithmException", e)
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException("UnsupportedEncodingException", e)
        }
        // Hex-encodes the MD5 digest and pads bytes below 0x10 with a 0, so every byte gives two
        // digits; 0x0a becomes 0a.
        val sb = StringBuilder(md.size * 2)
        for (b in md) {
            val i: Int = b.toInt() and 0xFF
            if (i < 0x10)
                sb.append("0")
            sb.append(Integer.toHexString(i))
        }
        // The map key is the String hashCode of the 32-character hex text, not the digest itself.
        sessionId.hash = sb.toString().hashCode()
        val sessionManager = RequestHolder.getInstance()
        (sessionManager.requestMap as ConcurrentHashMap<Int, Session>)[sessionId.hash] = sessionId
        sessionId.status = 1
        // Status 1 and a fresh sequence number are set before the runnable is submitted.
        sessionId.sequenceNumber = (sessionManager.sequence as AtomicInteger).incrementAndGet()
        val downloadFuture =
            (TaggedDelegate.getInstance().executorSupplier as WrapperExecutor).downloadExecutor
                .submit(DownloadRunnable(sessionId)) as TaskFuture
        sessionId.future = downloadFuture
        taskHash = sessionId.hash
    }

    fun resume() {
        if (!isActive()) {
            return
        }
        // Types 1 and 6 need no download: the cover C is copied to 0 as the result, progress goes
        // to 100, and retry(1, id) saves it.
        if (handleDownloadModel.contentType == 1.toShort() || handleDownloadModel.contentType == 6.toShort()) {

            // A task re-created for a resumed download finds "0" from its earlier run.
            FileUtils.copyFile(
                File(taskDir.absoluteFile, "C"),
                File(taskDir.absoluteFile, "0"), true
            )
            progress = 100
            updateProgress(progress)
            deleteTempFile()
            (myInterface as DownloadManager).retry(1, downloadId)
        } else {
            startDownload()
        }
    }

    /**
     * A linear scan of the shared list, so a task becomes inactive as soon as DownloadManager
     * removes its id.
     */
    fun isActive(): Boolean {
        for (i in DownloadManager.activeModels.indices) {
            if (DownloadManager.activeModels[i].id == downloadId) {
                return true
            }
        }
        return false
    }

    /**
     * Writes the cover path in a blocking write transaction, then posts mode 0 so the list item
     * picks it up on the main thread.
     */
    fun postCoverUpdate() {
        performBlocking(
            database.db, false, true, CoverPathUpdate(
                "${taskDir}/C", downloadId
            )
        )
        mainHandler.post(DownloadCallbackTask(this, 0))
    }

    /**
     * Posts the UI update first, then writes the progress with status 1 on the calling thread.
     */
    fun updateProgress(progress: Short) {
        mainHandler.post(ProgressUpdateTask(this, progress))
        performBlocking(
            database.db, false, true, DownloadStatusUpdate(
                progress,
                downloadId, 1
            )
        )
    }
}
