package app.download

import android.app.Application
import android.os.Build
import android.os.Environment
import app.bridge.WrapperAdapter
import app.viewmodel.ResultViewModel
import java.io.File
import tiktok.downloader.nowatermark.save.video.R

class SaveController(val application: Application) {
    lateinit var myInterface: WrapperAdapter
    var videoUrl: String? = null
    var videoTitle: String? = null
    var isSaving: Boolean = false
    var progress: Short = 0

    /**
     * Resolved once on first use. API 29 and later use the app's own external files directory;
     * older versions use the shared public Downloads directory.
     */
    private val saveDir: File by lazy {
        if (Build.VERSION.SDK_INT >= 29) {
            File(application.getExternalFilesDir(null), "Instagram")
        } else {
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Instagram")
        }
    }

    /**
     * The preview's temp folder, filesDir/<temp_folder>/<videoTitle> (the dialog's temp name):
     * DownloadTask takes its "0" as the item's cover, and the ad dialogs delete it when they close.
     * It has its own JVM name, as the unused saveDir above compiles to a getSaveDir() too.
     */
    @JvmName("tempFolder")
    fun getSaveDir(): File = File(application.filesDir, application.getString(R.string.temp_folder) + "/" + videoTitle)

    fun startSaving() {
        // Checks only this controller's isSaving. The view model gets its own flag set below.
        if (!isSaving) {
            val adapter = myInterface
            val savePath = "${getSaveDir()}/0"
            val viewModel = adapter.target as ResultViewModel
            viewModel.isSaving = true
            viewModel.loadingState.setValue(false)
            viewModel.savePath.setValue(savePath)
        }
    }
}
