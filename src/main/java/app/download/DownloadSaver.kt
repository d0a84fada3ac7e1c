/*
 * Moves one finished download from app-private storage into the public Download folder and records
 * the result, all inside the constructor. The init block resolves the target folder from settings
 * and picks an extension by media type. It then calls copyToMediaStore once per file, which checks
 * free space and either writes through MediaStore (Android R and later) or copies the file
 * directly and triggers a media scan. On success it moves the cover, deletes the private folder,
 * stores a finished record and removes the download row, then posts ActivityUpdateTask to the main
 * thread. On failure it drops the model, marks the row with status 3 and shows an error.
 */
package app.download

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.provider.MediaStore
import app.database.DownloadQuery
import app.database.DownloadStatusUpdate
import app.download.model.DownloadDBModel
import app.download.model.FinishedDBModel
import app.file.FileUtils
import com.google.gson.Gson
import tiktok.downloader.nowatermark.save.video.R
import app.callback.DispatchCallback
import app.callback.SaveCallback
import app.util.KeyHelper
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Building an instance performs the whole save. id names the private source folder, and
 * provider.model and provider.manager must be a DownloadDBModel and a DownloadManager, or the
 * casts in init throw.
 */
class DownloadSaver(id: Long, val mediaType: Short, val frameCount: Int, val application: Application, val provider: SaveCallback) {

    /**
     * Path stored with the finished record: one file path, or for type 7 a JSON array of frame
     * paths. Set only when saving succeeds, so reading it after a failed save throws.
     */
    lateinit var savePath: String
    /**
     * Cover location after the move, named by the same timestamp as the media; set only on
     * success.
     */
    lateinit var coverSavePath: String
    /**
     * Absolute public folder taken from settings; the MediaStore branches cut a relative path out
     * of it.
     */
    lateinit var externalDownloadPath: String

    init {

        val saveFlag: Boolean

        // One timestamp T names every output, so a save yields T.jpg or T(0).jpg, T(1).jpg, ...
        // and a cover file named T.
        val fileTime = System.currentTimeMillis()
        // Private source folder holding parts named 0, 1, ... and a cover named C.
        val files = File(application.filesDir.absolutePath, application.getString(R.string.download) + "/" + id)
        val cover = File(application.filesDir.absolutePath, application.getString(R.string.cover))
        if (!cover.exists()) cover.mkdirs()


        // An empty stored path means none was chosen yet, so the default Downloads/<app name> is
        // written back and later saves reuse it.
        application.getSharedPreferences(application.getString(R.string.settings), Context.MODE_PRIVATE).run {
            externalDownloadPath = getString(application.getString(R.string.save_path), "") ?: ""
            if (externalDownloadPath == "") {
                externalDownloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path + "/" + application.getString(R.string.app_name)
                edit().run {
                    putString(application.getString(R.string.save_path), externalDownloadPath)
                    apply()
                }
            }
        }

        // Before R the direct-copy branch writes into this folder itself, so it has to exist; from
        // R on MediaStore creates the relative path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val downloadPath = File(externalDownloadPath)
            if (!downloadPath.exists()) downloadPath.mkdirs()

        }
        // The media type decides the extension of the saved file
        if (mediaType.toInt() == 1 || mediaType.toInt() == 6) {
            // Types 1 and 6 save part 0 as a JPEG.
            val svPh = File(files, "0")
            saveFlag = copyToMediaStore(svPh, fileTime.toString(), "jpg")
            if (saveFlag) savePath = "$externalDownloadPath/$fileTime.jpg"
        } else if (mediaType.toInt() == 7) {
            // Type 7 saves frames 0 to frameCount-1; the loop stops at the first failed copy,
            // leaving already written frames in place while saveFlag becomes false.
            val linkArr = mutableListOf<String>()
            var allSaved = true
            for (i in 0 until frameCount) {
                val svPh = File(files, i.toString())
                allSaved = copyToMediaStore(svPh, "$fileTime($i)", "jpg")
                if (!allSaved) break
                linkArr.add("$externalDownloadPath/$fileTime($i).jpg")
                // savePath is set after the last frame, so with frameCount 3 it holds a JSON list
                // of three paths.
                if (i == frameCount - 1) savePath = Gson().toJson(linkArr)
            }
            saveFlag = allSaved

        } else if (mediaType.toInt() == 2) {
            // Type 2 saves part 0 as a GIF.
            val svPh = File(files, "0")
            saveFlag = copyToMediaStore(svPh, fileTime.toString(), "gif")
            if (saveFlag) savePath = "$externalDownloadPath/$fileTime.gif"
        } else if (mediaType.toInt() != 3 && mediaType.toInt() != 4) {
            // Any type other than 1, 2, 3, 4, 6 and 7 is saved as MP3, while 3 and 4 fall through
            // to the MP4 branch.
            val svPh = File(files, "0")
            saveFlag = copyToMediaStore(svPh, fileTime.toString(), "mp3")
            if (saveFlag) savePath = "$externalDownloadPath/$fileTime.mp3"
        } else {
            val svPh = File(files, "0")
            saveFlag = copyToMediaStore(svPh, fileTime.toString(), "mp4")
            if (saveFlag) savePath = "$externalDownloadPath/$fileTime.mp4"
        }
        val model = provider.model as DownloadDBModel
        val downloadManager = provider.manager as DownloadManager
        if (saveFlag) {
            // The cover is moved out before the source folder is deleted, otherwise it would be
            // lost with it.
            File(files.absoluteFile, "C").renameTo(File(cover.absolutePath, fileTime.toString()))
            coverSavePath = "$cover/$fileTime"
            FileUtils.deleteDirectory(files)
            val finishedFile = FinishedDBModel(model.name, model.caption, model.shareLink, model.contentType, coverSavePath, savePath)
            val finishedDao = downloadManager.notifier
            // The result of runOnDatabase is read as a Number and used as the finished record's id
            // for the UI task below.
            val finishId = (KeyHelper.runOnDatabase(finishedDao.database, false, true, DispatchCallback(2, finishedDao, finishedFile)) as Number).toLong()
            val downloadDao = downloadManager.repository
            KeyHelper.runOnDatabase(downloadDao.database, false, true, DownloadQuery(model.id, 0))
            // Posting to the main looper runs the UI update on the main thread, whatever thread
            // built this saver.
            Handler(Looper.getMainLooper()).post(ActivityUpdateTask(downloadManager, model.id, finishId))
        } else {
            // Failure path: the model is dropped from the manager, its row gets status 3 and the
            // user sees the cannot-save message.
            DownloadManager.removeModel(model.id)
            val downloadDao = downloadManager.repository
            KeyHelper.runOnDatabase(downloadDao.database, false, true, DownloadStatusUpdate(3, model.id, 0))
            downloadManager.uiHandler.showMessage(R.string.fileCannotBeSaved, model.id)
        }
    }

    /**
     * Re-encodes an image through Bitmap into a pending MediaStore Downloads entry and then clears
     * IS_PENDING to publish it. The extension "jpg" gives JPEG at quality 100, and any other
     * extension gives lossless WebP.
     */
    fun saveToGallery(file: File, fileName: String, ext: String) {

        val resolver = application.contentResolver
        // RELATIVE_PATH must be relative to the volume, so the absolute path is cut from
        // "Download" onward. For example, /storage/emulated/0/Download/App becomes Download/App.
        // copyToMediaStore makes sure the path has a "Download".
        val path: String = externalDownloadPath.substring(externalDownloadPath.indexOf("Download"))
        val collection = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val values = ContentValues().apply {
            put(MediaStore.Downloads.RELATIVE_PATH, path)
        }.apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "${fileName}.${ext}")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/$ext")
            // IS_PENDING keeps the entry hidden from other apps while bytes are written.
            put(MediaStore.MediaColumns.IS_PENDING, true)
        }
        val uri = resolver.insert(collection, values)
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
        val stream = resolver.openOutputStream(uri!!)
        if (ext == "jpg") {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream!!)

        } else {
            bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 100, stream!!)
        }
        stream.close()
        // The same values are sent again, so path, name and type are repeated along with
        // IS_PENDING false.
        values.put(MediaStore.MediaColumns.IS_PENDING, false)
        resolver.update(uri, values, null, null)
    }

    /**
     * Returns false when free space on primary external storage is not strictly greater than the
     * file size, when from R on the save path is outside the Download folder, or when MediaStore
     * gives no entry or stream for a GIF or audio file. Otherwise it returns true once the copy
     * path finishes.
     */
    fun copyToMediaStore(file: File, fileName: String, ext: String):Boolean {
        val length = file.length()
        // Free bytes are available blocks times block size, e.g. 1000 blocks of 4096 bytes give
        // 4096000.
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        val blockSize = stat.blockSizeLong
        val availableSize = stat.availableBlocksLong * blockSize
        // The check is strict: a 5000-byte file with exactly 5000 bytes free is refused.
        return if (availableSize > length) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The guard keeps every later indexOf("Download") from returning -1, which would
                // make substring throw.
                if (!externalDownloadPath.contains("Download")) return false
                // Image types are re-encoded through saveToGallery rather than copied byte for
                // byte.
                if (mediaType.toInt() == 1 || mediaType.toInt() == 6 || mediaType.toInt() == 7) {
                    saveToGallery(file, fileName, ext)
                    return true
                } else if (mediaType.toInt() == 2) {
                    // The init block passes "gif" for type 2, so it takes the byte copy below;
                    // other extensions are re-encoded.
                    if (ext != "gif") {
                        saveToGallery(file, fileName, ext)
                        return true
                    }

                    val resolver = application.contentResolver
                    val values = ContentValues().apply {
                        put(
                            MediaStore.Downloads.RELATIVE_PATH,
                            externalDownloadPath.substring(externalDownloadPath.indexOf("Download"))
                        )
                        put(MediaStore.Downloads.DISPLAY_NAME, "${fileName}.gif")
                        put(MediaStore.Downloads.MIME_TYPE, "image/gif")
                        put(MediaStore.Downloads.IS_PENDING, 1)
                    }
                    val collection = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    // If MediaStore returns no entry, the save counts as failed.
                    val uri = resolver.insert(collection, values) ?: return false
                    uri?.let {
                        resolver.openOutputStream(it)?.use { outputStream ->
                            FileInputStream(file).use { inputStream ->
                                inputStream.copyTo(outputStream)
                            }
                        } ?: return false
                        // values is cleared so the update only flips IS_PENDING to 0.
                        values.clear()
                        values.put(MediaStore.Downloads.IS_PENDING, 0)
                        resolver.update(uri, values, null, null)
                    }
                } else if (mediaType.toInt() != 3 && mediaType.toInt() != 4) {
                    // The audio branch stores the bytes as audio/mpeg, with the timestamp as the
                    // title.
                    val resolver = application.contentResolver
                    val values = ContentValues().apply {
                        put(
                            MediaStore.Downloads.RELATIVE_PATH,
                            externalDownloadPath.substring(externalDownloadPath.indexOf("Download"))
                        )
                        put(MediaStore.Downloads.DISPLAY_NAME, "${fileName}.mp3")
                        put(MediaStore.Downloads.TITLE, "${fileName}")
                        put(MediaStore.Downloads.MIME_TYPE, "audio/mpeg")
                        put(MediaStore.Downloads.IS_PENDING, true)
                    }
                    val collection = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    val uri = resolver.insert(collection, values) ?: return false
                    uri?.let {
                        // The whole file is read into memory before it is written, so peak memory
                        // grows with the file size.
                        val inputStream = FileInputStream(file)
                        val fileContent = inputStream.readBytes()
                        inputStream.close()
                        resolver.openOutputStream(it)?.use { stream ->
                            stream.write(fileContent)
                            stream.close()
                        } ?: return false
                        values.clear()
                        values.put(MediaStore.Downloads.IS_PENDING, 0)
                        resolver.update(uri, values, null, null)
                        val cursor = resolver.query(uri, null, null, null, null)
                        if (cursor != null && cursor.moveToFirst()) {
                            val column_index = cursor.getColumnIndex(MediaStore.Audio.Media.DATA)
                            val songPath: String = cursor.getString(column_index)
                            cursor.close()
                        }

                    }

                } else {
                    // Video is written through a file descriptor opened in write mode, in
                    // 8192-byte chunks, and then published by clearing IS_PENDING.
                    val resolver = application.contentResolver
                    val values = ContentValues().apply {
                        put(
                            MediaStore.Downloads.RELATIVE_PATH,
                            externalDownloadPath.substring(externalDownloadPath.indexOf("Download"))
                        )
                        put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                        put(MediaStore.Downloads.MIME_TYPE, "video/mp4")
                        put(MediaStore.Downloads.IS_PENDING, true)
                    }
                    val collection = MediaStore.Downloads.getContentUri(
                        MediaStore.VOLUME_EXTERNAL_PRIMARY
                    )
                    val uri = resolver.insert(collection, values)
                    val pfd = application.contentResolver.openFileDescriptor(uri!!, "w")!!
                    val outputStream = FileOutputStream(pfd.fileDescriptor)

                    val inputStream = file.inputStream()
                    val buffer = ByteArray(8192)
                    var bytesRead: Int
                    // read returns -1 at end of file, and the loop also stops on a read of 0.
                    while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                    outputStream.close()
                    inputStream.close()
                    pfd.close()

                    values.clear()
                    values.put(MediaStore.Downloads.IS_PENDING, false)
                    resolver.update(uri, values, null, null)

                }
            } else {
                // Before R, the file is copied straight into the public folder in 1024-byte
                // chunks. A media scan then registers it so gallery and file apps list it.
                val outputFile = File(externalDownloadPath, "$fileName.$ext")
                val inputStream = FileInputStream(file)
                val outputStream = FileOutputStream(outputFile)
                val buffer = ByteArray(1024)
                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.close()
                inputStream.close()
                MediaScannerConnection.scanFile(
                    application, arrayOf(outputFile.absolutePath), null, null
                )
            }
            // Every branch that did not return early counts as a success.
            return true
        } else {
            // Not enough free space means nothing is written and the caller takes its failure
            // path.
            return false
        }
    }
}
