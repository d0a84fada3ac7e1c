package app.downloads

import app.download.list.DeleteModel
import app.download.DownloadIDModel
import app.ui.binding.ListContainerBinding

// Members the download pages call by other names than their declarations.

val ListContainerBinding.container get() = emptyLayout

val DeleteModel.itemId: Long get() = id

val DownloadIDModel.modelId: Long get() = id
