package lambdas

import app.downloads.DownloadsFragment
import app.downloads.DownloadListFragment
import app.downloads.PreviewFragment
import app.downloads.PlayerFragment
import app.downloads.VideoPlayerFragment
import binding.BindingMap
import connection.SecureConnection
import context.ActionContext
import coroutines.CompletionHandle
import database.TransactionBlock
import flow.ValueFlow
import model.FlowValue
import parameters.InjectedParameters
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
 * type selects the value produced, and i must have the type that branch casts to.
 */
class ProviderLambda : Lambda<Any?>, Function0<Any?> {
    val i: Any?
    val type: Int

    constructor(_i: Any?, _type: Int) : super(0) {
        this.i = _i
        this.type = _type
    }

    override fun invoke(): Any? {
        return when (type) {
            // as binds tighter than +, so only i is cast before concatenation.
            0 -> "| put parameters on stack " + i as InjectedParameters + " "
            1 -> (i as MainActivity).viewModelStore
            2 -> (i as PlayerActivity).viewModelStore
            // Throws if certificateSource is null or if any certificate is not an X509Certificate.
            3 -> ((i as SecureConnection).certificateSource!!.certificates() as Iterable<Certificate>)
                .map { it as X509Certificate }
            4 -> (i as RewardDialogFragment)
            // In the odd branches from 5 to 21, i is another ProviderLambda whose own i holds the
            // fragment. The even branches return the fragment itself.
            5 -> ((i as ProviderLambda).i as RewardDialogFragment).viewModelStore
            6 -> (i as LoadingDialogFragment)
            7 -> ((i as ProviderLambda).i as LoadingDialogFragment).viewModelStore
            8 -> (i as AdDialogFragment)
            9 -> ((i as ProviderLambda).i as AdDialogFragment).viewModelStore
            10 -> (i as DownloadDialogFragment)
            11 -> ((i as ProviderLambda).i as DownloadDialogFragment).viewModelStore
            12 -> (i as DownloadsFragment)
            13 -> ((i as ProviderLambda).i as DownloadsFragment).viewModelStore
            14 -> (i as DownloadListFragment)
            15 -> ((i as ProviderLambda).i as DownloadListFragment).viewModelStore
            16 -> (i as PreviewFragment)
            17 -> ((i as ProviderLambda).i as PreviewFragment).viewModelStore
            18 -> (i as PlayerFragment)
            19 -> ((i as ProviderLambda).i as PlayerFragment).viewModelStore
            20 -> (i as VideoPlayerFragment)
            21 -> ((i as ProviderLambda).i as VideoPlayerFragment).viewModelStore
            22 -> {
                val file = (i as File)
                // Removal happens under FileStore.activeFilesLock, so it cannot interleave with
                // other locked access to activeFiles. The key is the absolute path.
                synchronized(FileStore.activeFilesLock) {
                    FileStore.activeFiles
                        .remove(file.getAbsolutePath())
                }
                Unit
            }
            23 -> {
                val it = (i as CompletionHandle)
                it.dispose()
                Unit
            }
            24 -> {
                val file = (i as FileProducer).invoke() as File
                // extension is the text after the last dot. For example, "settings.preferences_pb"
                // passes, while "settings.pb" throws IllegalStateException.
                check(file.extension == "preferences_pb") {
                    "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                }
                file.absoluteFile
            }
            25 -> {
                val it = i as Array<ValueFlow>
                // Returns one null slot per input flow, so 3 flows produce an array of 3 nulls.
                it.size.let { size ->
                    arrayOfNulls<FlowValue>(
                        size
                    )
                }
            }
            26 -> {
                val it = i as WorkRuntime
                val workDatabase = it.workDatabase
                val task = TaskLambda(9, workDatabase, it)
                // runTransaction returns before scheduling starts, so the schedule call comes
                // after the transaction block.
                workDatabase.runTransaction(TransactionBlock(task, 0))
                WorkScheduling.schedule(it.configuration, it.workDatabase, it.schedulers)
                Unit
            }
            else -> {
                ((i as ActionContext).bindings as BindingMap).reset()
                Unit
            }
        }
    }

}
