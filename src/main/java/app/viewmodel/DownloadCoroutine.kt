/*
 * Downloads the cover image of a ResultViewModel's response into a freshly emptied save directory
 * of the repository's saveController, as a file named 0, and reports progress through the model's
 * progressPercent. DownloadCoroutine wraps the extension function as a suspend lambda so it can be
 * handed to a coroutine launch. The function configures the controller, recreates the directory,
 * streams the file, and calls startSaving once every byte is written. The controller's saving flag
 * is checked for each chunk and stops the copy. A zero content length, or an IOException while the
 * controller is not saving, marks the model as failed and resets progress to 0. The I/O is
 * blocking and runs on whichever dispatcher launched it.
 */
package app.viewmodel

import app.bridge.WrapperAdapter
import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The cover download as a launch block. */
class DownloadCoroutine(private val viewModel: ResultViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; each call runs the download for the wrapped view model.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.downloadCoroutine()
}

suspend fun ResultViewModel.downloadCoroutine() {

    val picUrl = response.cover
    val downloadManager =  repository.saveController
    val tempName = this.tempName
    // The wrapper's target is this view model, and the progress and error paths below cast it back
    // to ResultViewModel.
    val downloadDialogHost =
        WrapperAdapter(
            this,
            16
        )
    downloadManager.picUrl = picUrl
    downloadManager.videoTitle = tempName

    downloadManager.myInterface = downloadDialogHost

    // recreate the dir for download files
    val saveDir = downloadManager.getSaveDir()
    // Deleting the directory removes files from an earlier run, so afterwards it holds only this
    // download's file once mkdirs recreates it.
    if (saveDir.exists()) {
        saveDir.deleteRecursively()
    }

    if (!downloadManager.getSaveDir()!!.exists()) downloadManager.getSaveDir()!!.mkdirs()
    try {
        val url = URL(downloadManager.picUrl)

        // check file size
        val connection = url.openConnection()

        connection.connect()

        var lengthOfFile: Int
        // Only a length of exactly 0 counts as failure. An unknown length of -1 still downloads,
        // but progress stays 0 because of the positive-length guard.
        if ((connection.getContentLength().also { lengthOfFile = it }) != 0) {
            // download the file input
            val input: InputStream = url.openStream()
            // input stream to read files
            val bufferedInput = BufferedInputStream(input, 8 * 1024)
            // lengthOfFile is used for calculating download progress

            val output: OutputStream = FileOutputStream("${downloadManager.getSaveDir()}/" + "0")

            val data = ByteArray(1024)
            var total = 0
            var count: Int
            // Each pass reads up to 1024 bytes, and read returns -1 at the end of the stream.
            while ((bufferedInput.read(data).also { count = it }) != -1) {
                if (!downloadManager.saving) {
                    total += count
                    // writing the data to the file
                    output.write(data, 0, count)
                    // calculate progress
                    val currentProgress = (if (lengthOfFile > 0) total * 100L / lengthOfFile else 0L).toShort()
                    // publish progress only when it changes to a multiple of 10
                    if ((currentProgress != downloadManager.progress) && ((currentProgress % 10).toInt() == 0)) {
                        // Progress is published only when it moves to a new multiple of 10. For
                        // example, with lengthOfFile 50000: total 5120 gives 5120 * 100 / 50000 =
                        // 10 and is published, while total 6144 gives 12 and is skipped. The Long
                        // multiply avoids Int overflow on large files.
                        downloadManager.progress = currentProgress
                        val myDLViewModel =
                            downloadManager.myInterface.target as ResultViewModel
                        val tempShort = myDLViewModel.progressPercent
                        val unboxInt = currentProgress
                        if (unboxInt != tempShort.get()) {
                            tempShort.set(unboxInt)
                        }

                    }
                } else {
                    // When saving is set, the streams are closed and the function returns without
                    // startSaving, leaving whatever was written so far.
                    output.close()
                    bufferedInput.close()
                    return
                }
            }

            // flushing output
            output.flush()
            // closing streams
            output.close()
            bufferedInput.close()

            // The hand-off happens only after the file has been flushed and closed.
            downloadManager.startSaving()
        } else {
            val myDLViewModel =
                downloadManager.myInterface.target as ResultViewModel
            myDLViewModel.run {
                hasError.set(true)
                isDownloading.set(false)
                val tempShort = myDLViewModel.progressPercent
                val unboxInt: Short = 0
                if (unboxInt != tempShort.get()) {
                    tempShort.set(unboxInt)
                }
            }
        }
    } catch (ignored: IOException) {
        // An IOException here also covers a malformed URL and connect failures. The error state is
        // set only when the controller is not already saving.
        if (!downloadManager.saving) {
            val myDLViewModel =
                downloadManager.myInterface.target as ResultViewModel
            myDLViewModel.run {
                hasError.set(true)
                isDownloading.set(false)
                val tempShort = myDLViewModel.progressPercent
                val unboxInt: Short = 0
                if (unboxInt != tempShort.get()) {
                    tempShort.set(unboxInt)
                }
            }
        }
    }
}
