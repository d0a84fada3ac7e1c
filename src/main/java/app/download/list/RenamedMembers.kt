package app.download.list

import app.dataclass.adapter.FinishedAModel
import app.model.DownloadItem
import app.ui.binding.ProgressCardBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

// Members the list adapters and their listeners call by other names than their declarations.

val DownloadItem.subtitle: String get() = name

val DownloadItem.description: String get() = caption

/** The download status: 1 running, 2 paused, 3 failed. */
val DownloadItem.statusCode: Short get() = status

val DownloadItem.coverUrl: String? get() = coverPath

val FinishedAModel.title: String? get() = name

val FinishedAModel.copyLink: String? get() = caption

/** The item's type, which picks its icon. */
val FinishedAModel.status: Short? get() = contentType

val ProgressCardBinding.toggleButton get() = badge

val ProgressCardBinding.progressIndicator get() = progress

fun ProgressCardBinding.setDescription(description: String?) = setCaption(description)

/** The confirm dialog's message and icon, set through the builder. */
class ConfirmParams(private val builder: MaterialAlertDialogBuilder) {
    var message: CharSequence? = null
        set(value) {
            field = value
            builder.setMessage(value)
        }
    var iconId = 0
        set(value) {
            field = value
            builder.setIcon(value)
        }
}

val MaterialAlertDialogBuilder.params get() = ConfirmParams(this)
