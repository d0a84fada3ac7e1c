/*
 * Bundles many unrelated zero-argument producers into one Function0, with type choosing the branch
 * that invoke runs. Depending on the branch, the result is a log string, a view model store, a
 * certificate list, a fragment, a file, a new array or Unit. Branches 0 to 21 and 25 only read
 * from value. Branches 22, 23, 24 and 26 act on files, handles or the work database, and every
 * type above 26 resets bindings.
 */
package lambdas

import app.downloads.DownloadsFragment
import app.downloads.DownloadListFragment
import app.downloads.PreviewFragment
import app.downloads.PlayerFragment
import app.downloads.VideoPlayerFragment
import binding.BindingMap
import connection.SecureConnection
import context.ActionContext
import kotlinx.coroutines.DisposableHandle
import database.TransactionBlock
import flow.ValueFlow
import model.FlowValue
import org.koin.core.parameter.ParametersHolder
import producer.FileProducer
import storage.FileStore
import tasks.TaskLambda
import ui.dialog.RewardDialogFragment
import ui.dialog.LoadingDialogFragment
import ui.dialog.AdDialogFragment
import ui.dialog.DownloadDialogFragment
import tiktok.downloader.nowatermark.save.video.view.activity.MainActivity
import tiktok.downloader.nowatermark.save.video.view.activity.PlayerActivity
import work.WorkRuntime
import work.WorkScheduling
import java.io.File
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda

/**
 * type selects what is produced, and value must have the type that branch casts to.
 */
class ProviderLambda : Lambda<Any?>, Function0<Any?> {
    val value: Any?
    val type: Int

    constructor(value: Any?, type: Int) : super(0) {
        this.value = value
        this.type = type
    }

    override fun invoke(): Any? {
        return when (type) {
            // as binds tighter than +, so only value is cast before concatenation.
            0 -> "| put parameters on stack " + value as ParametersHolder + " "
            1 -> (value as MainActivity).viewModelStore
            2 -> (value as PlayerActivity).viewModelStore
            // certificateSource must be non-null or !! throws NullPointerException. Each
            // certificate is then cast to X509Certificate, so an entry of another certificate type
            // throws ClassCastException.
            3 -> ((value as SecureConnection).certificateSource!!.certificates() as Iterable<Certificate>)
                .map { it as X509Certificate }
            4 -> (value as RewardDialogFragment)
            // In the odd branches from 5 to 21, value is another ProviderLambda whose own value holds the
            // fragment. The even branches return the fragment itself.
            5 -> ((value as ProviderLambda).value as RewardDialogFragment).viewModelStore
            6 -> (value as LoadingDialogFragment)
            7 -> ((value as ProviderLambda).value as LoadingDialogFragment).viewModelStore
            8 -> (value as AdDialogFragment)
            9 -> ((value as ProviderLambda).value as AdDialogFragment).viewModelStore
            10 -> (value as DownloadDialogFragment)
            11 -> ((value as ProviderLambda).value as DownloadDialogFragment).viewModelStore
            12 -> (value as DownloadsFragment)
            13 -> ((value as ProviderLambda).value as DownloadsFragment).viewModelStore
            14 -> (value as DownloadListFragment)
            15 -> ((value as ProviderLambda).value as DownloadListFragment).viewModelStore
            16 -> (value as PreviewFragment)
            17 -> ((value as ProviderLambda).value as PreviewFragment).viewModelStore
            18 -> (value as PlayerFragment)
            19 -> ((value as ProviderLambda).value as PlayerFragment).viewModelStore
            20 -> (value as VideoPlayerFragment)
            21 -> ((value as ProviderLambda).value as VideoPlayerFragment).viewModelStore
            22 -> {
                val file = (value as File)
                // The path is removed while holding FileStore.activeFilesLock, so it cannot
                // interleave with other blocks synchronized on that lock. A file that is not in
                // activeFiles leaves the collection unchanged.
                synchronized(FileStore.activeFilesLock) {
                    FileStore.activeFiles
                        .remove(file.getAbsolutePath())
                }
                Unit
            }
            23 -> {
                val it = (value as DisposableHandle)
                it.dispose()
                Unit
            }
            24 -> {
                val file = (value as FileProducer).invoke() as File
                // The producer's file must end in preferences_pb. For example, data.preferences_pb
                // passes, while data.json makes check throw IllegalStateException with the message
                // below.
                check(file.extension == "preferences_pb") {
                    "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                }
                // The file is returned in absolute form, so a relative path from the producer is
                // resolved against the working directory.
                file.absoluteFile
            }
            25 -> {
                val it = value as Array<ValueFlow>
                // The result is a new FlowValue array as long as the ValueFlow array, with every
                // slot null. Three flows give [null, null, null], and an empty input gives an
                // empty array.
                it.size.let { size ->
                    arrayOfNulls<FlowValue>(
                        size
                    )
                }
            }
            26 -> {
                val it = value as WorkRuntime
                val workDatabase = it.workDatabase
                val task = TaskLambda(9, workDatabase, it)
                // The database work of TaskLambda 9 runs inside one transaction. Scheduling runs
                // only after that call returns, using the runtime's configuration, database and
                // schedulers.
                workDatabase.runTransaction(TransactionBlock(task, 0))
                WorkScheduling.schedule(it.configuration, it.workDatabase, it.schedulers)
                Unit
            }
            else -> {
                ((value as ActionContext).bindings as BindingMap).reset()
                // Every type outside 0 to 26, including negative ones, comes here after resetting
                // the action context's bindings, which must be a BindingMap.
                Unit
            }
        }
    }

}
