package app.downloads

import androidx.recyclerview.widget.RecyclerView
import app.download.list.DeleteModel
import app.download.DownloadIDModel
import app.ui.binding.ListContainerBinding

// Members the download pages call by other names than their declarations.

val ListContainerBinding.container get() = emptyLayout

fun RecyclerView.d0(position: Int) = scrollToPosition(position)

val DeleteModel.itemId: Long get() = id

val DownloadIDModel.modelId: Long get() = id
